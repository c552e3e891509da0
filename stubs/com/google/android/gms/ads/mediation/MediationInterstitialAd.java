// Stand-in for Google Mobile Ads' MediationInterstitialAd: a loaded full-screen ad that mediation shows.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAd {
    void showAd(android.content.Context context);
}
