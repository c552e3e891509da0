// Stand-in for Google Mobile Ads' internal ad-size helper: zzc gives the anchored adaptive size for a width
// in dp (the height given is the banner's, 50 dp).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzcam {
    public static com.google.android.gms.ads.AdSize zzc(Context context, int width, int height, int orientation) {
        return new com.google.android.gms.ads.AdSize(width, height);
    }
}
