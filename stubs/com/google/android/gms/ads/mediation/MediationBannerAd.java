// Stand-in for Google Mobile Ads' MediationBannerAd: the view of a loaded banner.
package com.google.android.gms.ads.mediation;

public interface MediationBannerAd {
    android.view.View getView();
}
