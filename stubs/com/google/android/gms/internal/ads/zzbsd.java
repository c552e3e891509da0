// Stand-in for Google Mobile Ads' internal native-ad class (the type a loaded native ad has); none is loaded here.
package com.google.android.gms.internal.ads;

public abstract class zzbsd extends com.google.android.gms.ads.nativead.NativeAd {}
