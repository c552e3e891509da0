/*
 * Hands each decoded image header, with its decoder, info and source, to FlutterJNI.a along with
 * the native handle given at construction.
 */
package app.imagedecode;

import android.graphics.ImageDecoder;

import io.flutter.embedding.engine.FlutterJNI;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    public final long nativeHandle;

    public HeaderDecodedListener(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        FlutterJNI.a(nativeHandle, decoder, info, source);
    }
}
