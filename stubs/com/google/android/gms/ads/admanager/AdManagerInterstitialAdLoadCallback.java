// Stand-in for Google Ad Manager's AdManagerInterstitialAdLoadCallback (the loaded ad comes as Object).
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.LoadAdError;

public abstract class AdManagerInterstitialAdLoadCallback {
    public void onAdLoaded(Object ad) {}
    public void onAdFailedToLoad(LoadAdError error) {}
}
