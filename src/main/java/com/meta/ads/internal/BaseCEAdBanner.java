/*
 * A mediation adapter that loads an AdMob banner for the placement id in the server parameter
 * "parameter" and reports its life to the mediation SDK. The load callback hears a single success
 * or failure once the AdView answers. The banner callback returned by onSuccess then receives
 * clicks, impressions, opens and closes. Each event is also logged through Analytics, with
 * getTag() as the prefix.
 */
package com.meta.ads.internal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

import analytics.Analytics;

/**
 * AdMob twin of BaseCEAdxBanner: the same flow on an AdView.
 */
public abstract class BaseCEAdBanner extends BaseCEAdapter implements MediationBannerAd {
    private AdView adView;
    /**
     * Null until the first onAdLoaded; it also tells whether the load has already been reported as
     * a success.
     */
    private MediationBannerAdCallback mediationBannerAdCallback;

    @Override
    public View getView() {
        // Null before loadBannerAd has built the view.
        return this.adView;
    }

    @Override
    public void loadBannerAd(MediationBannerAdConfiguration mediationBannerConfig, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {
        Context context = mediationBannerConfig.context;

        try {
            Bundle serverParameters = mediationBannerConfig.serverParameters;
            String placementID = serverParameters.getString("parameter");
            // A missing or empty placement id fails at once with code 1, and no request is made.
            if (TextUtils.isEmpty(placementID)) {
                mediationAdLoadCallback.onFailure(new AdError(1, getTag() + ": Invalid serverParameter", getTag(), null));
                return;
            }

            Analytics.getInstance().log(getTag() + ":load " + placementID);

            adView = new AdView(context);
            adView.setAdSize(mediationBannerConfig.adSize);
            adView.setAdUnitId(placementID);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    Analytics.getInstance().log(getTag() + ":onAdClicked");
                    // Clicks, closes and impressions are forwarded only after success; earlier
                    // ones are only logged.
                    if (mediationBannerAdCallback != null) {
                        mediationBannerAdCallback.reportAdClicked();
                    }
                }

                @Override
                public void onAdClosed() {
                    Analytics.getInstance().log(getTag() + ":onAdClosed");
                    if (mediationBannerAdCallback != null) {
                        mediationBannerAdCallback.onAdClosed();
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Analytics.getInstance().log(getTag() + ":onAdFailedToLoad");
                    // A failure is reported only while there has been no success; after a banner
                    // has loaded, a later load failure is only logged.
                    if (mediationBannerAdCallback == null) {
                        mediationAdLoadCallback.onFailure(new AdError(adError.code, getTag() + ":" + adError.message, getTag(), null));
                    }
                }

                @Override
                public void onAdImpression() {
                    Analytics.getInstance().log(getTag() + ":onAdImpression");
                    if (mediationBannerAdCallback != null) {
                        mediationBannerAdCallback.reportAdImpression();
                    }
                }

                @Override
                public void onAdLoaded() {
                    Analytics.getInstance().log(getTag() + ":onAdLoaded");
                    // onSuccess is called once; later loads of the same AdView only log.
                    if (mediationBannerAdCallback == null) {
                        mediationBannerAdCallback = mediationAdLoadCallback.onSuccess(BaseCEAdBanner.this);
                    }
                }

                @Override
                public void onAdOpened() {
                    Analytics.getInstance().log(getTag() + ":onAdOpened");
                    if (mediationBannerAdCallback != null) {
                        mediationBannerAdCallback.onAdOpened();
                        // Both reports follow every open once the banner has succeeded; before
                        // that neither is sent.
                        mediationBannerAdCallback.onAdLeftApplication();
                    }
                }
            });
            adView.loadAd(new AdRequest(new AdRequest.Builder()));
        } catch (Throwable e) {
            Analytics.getInstance().log(getTag() + ":load error:" + e.getMessage());
            mediationAdLoadCallback.onFailure(new AdError(1, getTag() + ":load error:" + e.getMessage(), getTag(), null));
        }
    }
}
