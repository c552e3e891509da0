// Stand-in for Google Mobile Ads' internal native-ad options parcel; zza turns mediation options into it.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAdOptions;

public class zzbfc {
    public zzbfc(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
                 int adChoicesPlacement, Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
                 int swipeGestureDirection, boolean tapToAdvance) {}

    public static NativeAdOptions zza(NativeAdOptions options) {
        return options == null ? new NativeAdOptions() : options;
    }
}
