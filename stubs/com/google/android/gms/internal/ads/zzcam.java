// Stand-in for Google Mobile Ads' internal ad-size helper: zzc gives the anchored adaptive size for a width
// in dp (the height given is the banner's, 50 dp).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzcam {
    public static n5.g_2 zzc(Context context, int width, int height, int orientation) {
        return new n5.g_2(width, height);
    }
}
