// Stand-in for Google Mobile Ads' MediationAdCallback: the events an adapter forwards for a loaded ad.
package com.google.android.gms.ads.mediation;

public interface MediationAdCallback {
    void reportAdClicked();
    void reportAdImpression();
    void onAdOpened();
    void onAdClosed();
}
