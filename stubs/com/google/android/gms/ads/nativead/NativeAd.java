// Stand-in for Google Mobile Ads' NativeAd: the assets of a loaded native ad (none is ever loaded here).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract String getHeadline();
    public abstract String getBody();
    public abstract String getCallToAction();
    public abstract Image getIcon();
    public abstract Double getStarRating();
    public abstract com.google.android.gms.ads.MediaContent getMediaContent();
    public abstract void destroy();
    public abstract com.google.android.gms.ads.ResponseInfo getResponseInfo();
    public abstract void setOnPaidEventListener(com.google.android.gms.ads.OnPaidEventListener listener);

    public interface Image {
        Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
