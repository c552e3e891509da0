/*
 * Loads an interstitial for the placement ID found under the server parameter "parameter" and
 * shows it later on request. loadInterstitialAd sends the ID to InterstitialAd.load. When the ad
 * loads, it stores the ad, gives this adapter to the mediation load callback's onSuccess, and
 * keeps the callback that onSuccess returns. showAd uses the stored ad and that callback, so it
 * only works after a successful load. An empty ID, a load error or any thrown Throwable is passed
 * to the load callback's onFailure. Each step is also logged through Analytics.
 */
package com.meta.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

import analytics.Analytics;

/**
 * AdMob twin of BaseCEAdxInterstitial: the same flow on an InterstitialAd.
 */
public abstract class BaseCEAdInterstitial extends BaseCEAdapter implements MediationInterstitialAd {
    /**
     * Set only in onAdLoaded. While it is null, showAd reports error code 9 instead of showing.
     */
    private InterstitialAd interstitialAd;
    /**
     * Returned by onSuccess and null until then. While it is null, showAd's failure reports are
     * silently skipped.
     */
    private MediationInterstitialAdCallback mediationInterstitialAdCallback;

    // Lets the full-screen content callback reach the mediation callback.
    public static MediationInterstitialAdCallback mediationCallbackOf(BaseCEAdInterstitial interstitial) {
        // A static accessor, because the field is private. It returns null before a successful
        // load.
        return interstitial.mediationInterstitialAdCallback;
    }

    // The load callback, named so the full-screen callback can reach this adapter.
    public abstract class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        /**
         * Lets a callback that holds only this load callback reach the adapter that started the
         * load.
         */
        public final BaseCEAdInterstitial adapter = BaseCEAdInterstitial.this;
    }

    @Override
    public void loadInterstitialAd(MediationInterstitialAdConfiguration mediationInterstitialConfig, MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationInterstitialLoadCallback) {
        Context context = mediationInterstitialConfig.context;

        try {
            Bundle serverParameters = mediationInterstitialConfig.serverParameters;
            String placementID = serverParameters.getString("parameter");
            // For example, a bundle without "parameter", or with an empty value, fails with code 1
            // and no request is sent.
            if (TextUtils.isEmpty(placementID)) {
                mediationInterstitialLoadCallback.onFailure(new AdError(1, getTag() + ": Invalid serverParameter", getTag(), null));
                return;
            }

            Analytics.getInstance().log(getTag() + ":load " + placementID);

            InterstitialAd.load(context, placementID, new AdRequest(new AdRequest.Builder()), new InterstitialLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Analytics.getInstance().log(getTag() + ":onAdFailedToLoad");
                    // Keeps the SDK's own error code and puts the adapter tag before its message.
                    mediationInterstitialLoadCallback.onFailure(new AdError(loadAdError.code, getTag() + ":" + loadAdError.message, getTag(), null));
                }

                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    Analytics.getInstance().log(getTag() + ":onAdLoaded");
                    interstitialAd = ad;
                    // The ad is stored before onSuccess, and the full-screen callback is attached
                    // after it. This way both fields are set before any full-screen event can
                    // arrive.
                    mediationInterstitialAdCallback = mediationInterstitialLoadCallback.onSuccess(BaseCEAdInterstitial.this);
                    // Here this is the load callback, not the adapter; its adapter field leads
                    // back to the adapter.
                    interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));
                }
            });
        } catch (Throwable e) {
            Analytics.getInstance().log(getTag() + ":load error:" + e.getMessage());
            // Catching Throwable also turns Errors into a code-1 failure instead of letting them
            // reach the caller.
            mediationInterstitialLoadCallback.onFailure(new AdError(1, getTag() + ":load error:" + e.getMessage(), getTag(), null));
        }
    }

    @Override
    public void showAd(Context context) {
        Analytics.getInstance().log(getTag() + ":showAd");

        // A non-Activity context gives code 0, and an Activity with no loaded ad gives code 9.
        // Either is reported only once a mediation callback exists.
        if (context instanceof Activity) {
            if (interstitialAd != null) {
                interstitialAd.show((Activity) context);
            } else if (mediationInterstitialAdCallback != null) {
                mediationInterstitialAdCallback.onAdFailedToShow(new AdError(9, getTag() + ": interstitialAd = null", getTag(), null));
            }
        } else if (mediationInterstitialAdCallback != null) {
            mediationInterstitialAdCallback.onAdFailedToShow(new AdError(0, getTag() + ": context is not activity", getTag(), null));
        }
    }
}
