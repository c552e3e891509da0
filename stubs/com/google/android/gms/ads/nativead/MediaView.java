// Stand-in for Google Mobile Ads' MediaView: shows nothing.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    /**
     * Ignores the content; the real MediaView shows it.
     */
    public void setMediaContent(com.google.android.gms.ads.MediaContent content) {}
}
