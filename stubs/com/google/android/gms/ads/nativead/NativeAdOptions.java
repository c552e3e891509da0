// Stand-in for Google Mobile Ads' NativeAdOptions (nothing to set here).
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {}
