/*
 * Switches an ImageDecoder to the low-RAM memory size policy.
 */
package app.imagedecode;

import android.graphics.ImageDecoder;

public final class ImageDecoderHelper {
    public static void applyLowRamPolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }
}
