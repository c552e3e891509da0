// Stand-in for Google Mobile Ads' MediaView under its obfuscated name: shows nothing.
package c6;

import android.content.Context;
import android.widget.FrameLayout;

public class b_2 extends FrameLayout {
    public b_2(Context context) {
        super(context);
    }

    public void setMediaContent(com.google.android.gms.ads.MediaContent content) {}
}
