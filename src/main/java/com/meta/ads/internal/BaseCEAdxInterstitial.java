/*
 * Loads an Ad Manager interstitial and shows it through mediation. loadInterstitialAd reads the
 * placement and calls the static load with an empty request and a LoadCallback. On load, the
 * callback stores the ad and takes the event callback from onSuccess. It then attaches an
 * AdxInterstitialFullScreenCallback, which reaches that event callback through this adapter.
 * showAd expects a prior successful load; otherwise it reports a show failure, but only if an
 * event callback exists.
 */
package com.meta.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import analytics.Analytics;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

public abstract class BaseCEAdxInterstitial extends BaseCEAdapter implements MediationInterstitialAd {
    /**
     * This stays null until a load succeeds, and showAd checks it before showing.
     */
    private AdManagerInterstitialAd interstitialAd;
    /**
     * It is null until onSuccess returns, so showAd and both accessors may see null.
     */
    private MediationInterstitialAdCallback mediationInterstitialAdCallback;

    // Lets the full-screen content callback reach the mediation callback.
    public static MediationInterstitialAdCallback mediationCallbackOf(BaseCEAdxInterstitial interstitial) {
        // The field is read at each call, so callers get the current value rather than one
        // captured earlier.
        return interstitial.mediationInterstitialAdCallback;
    }

    // The load callback, named so the full-screen callback can reach this adapter and its listener.
    abstract class LoadCallback extends AdManagerInterstitialAdLoadCallback {
        public final BaseCEAdxInterstitial outer = BaseCEAdxInterstitial.this;
    }

    /**
     * It returns the same value as mediationCallbackOf, as an instance method.
     */
    public MediationInterstitialAdCallback getListener() {
        return mediationInterstitialAdCallback;
    }

    @Override
    public void loadInterstitialAd(MediationInterstitialAdConfiguration mediationInterstitialConfig, MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationInterstitialLoadCallback) {
        Context context = mediationInterstitialConfig.context;

        try {
            Bundle serverParameters = mediationInterstitialConfig.serverParameters;
            String placementID = serverParameters.getString("parameter");
            // An absent or empty placement fails at once with code 1, and no load is started.
            if (TextUtils.isEmpty(placementID)) {
                mediationInterstitialLoadCallback.onFailure(new AdError(1, getTag() + ": Invalid serverParameter", getTag(), null));
                return;
            }

            Analytics.getInstance().log(getTag() + ":load " + placementID);

            AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
            AdManagerInterstitialAd.load(context, placementID, new AdManagerAdRequest(builder), new LoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Analytics.getInstance().log(getTag() + ":onAdFailedToLoad");
                    AdError loadError = new AdError(loadAdError.code, getTag() + ":" + loadAdError.message, getTag(), null);
                    // Each load failure is forwarded with the SDK code and a tag-prefixed message,
                    // with no guard like the banner's.
                    mediationInterstitialLoadCallback.onFailure(loadError);
                }

                @Override
                public void onAdLoaded(Object ad) {
                    // The ad arrives typed as Object and is cast back here; any other type throws
                    // ClassCastException.
                    AdManagerInterstitialAd loadedAd = (AdManagerInterstitialAd) ad;
                    super.onAdLoaded(loadedAd);
                    Analytics.getInstance().log(getTag() + ":onAdLoaded");
                    interstitialAd = loadedAd;
                    // The event callback is stored before the full-screen callback is attached, so
                    // full-screen events arriving after the attach find it set.
                    mediationInterstitialAdCallback = mediationInterstitialLoadCallback.onSuccess(BaseCEAdxInterstitial.this);

                    // Passing this, the LoadCallback, lets the full-screen callback reach the
                    // adapter through outer.
                    interstitialAd.setFullScreenContentCallback(new AdxInterstitialFullScreenCallback(this));
                }
            });
        } catch (Throwable e) {
            Analytics.getInstance().log(getTag() + ":load error:" + e.getMessage());
            mediationInterstitialLoadCallback.onFailure(new AdError(1, getTag() + ":load error:" + e.getMessage(), getTag(), null));
        }

    }

    @Override
    public void showAd(Context context) {
        Analytics.getInstance().log(getTag() + ":showAd");

        // show needs an Activity. A non-Activity context gives code 0 and a missing ad gives code
        // 9, and both are dropped silently when no event callback exists.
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
