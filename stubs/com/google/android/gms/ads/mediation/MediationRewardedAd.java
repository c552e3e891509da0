// Stand-in for Google Mobile Ads' MediationRewardedAd: a loaded full-screen ad that mediation shows.
package com.google.android.gms.ads.mediation;

public interface MediationRewardedAd {
    void showAd(android.content.Context context);
}
