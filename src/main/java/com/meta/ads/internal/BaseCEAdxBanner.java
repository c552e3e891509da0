/*
 * Loads an Ad Manager banner and exposes it as a mediation banner. loadBannerAd reads the
 * placement from the "parameter" server value, builds an AdManagerAdView sized from the
 * configuration, attaches a listener and starts the load. The listener's first onAdLoaded hands
 * this adapter to the load callback. The event callback that onSuccess returns then receives
 * clicks, impressions, opens and closes. getView returns that same view for display, and any
 * exception during setup turns into a load failure with code 1.
 */
package com.meta.ads.internal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import analytics.Analytics;

import debug.AdDebugSettings;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

public abstract class BaseCEAdxBanner extends BaseCEAdapter implements MediationBannerAd {
    /**
     * This is the view from the latest loadBannerAd call. getView returns null before any load.
     */
    private AdManagerAdView adView;
    /**
     * It is set once, from the first successful load, and also serves as the marker for whether
     * the load callback has already been completed.
     */
    private MediationBannerAdCallback mediationBannerAdCallback;

    @Override
    public View getView() {
        if (AdDebugSettings.logEnabled) {
            Log.e("ad_log", "getView");
        }

        return this.adView;
    }

    @Override
    public void loadBannerAd(MediationBannerAdConfiguration mediationBannerConfig, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {
        Context context = mediationBannerConfig.context;

        try {
            Bundle serverParameters = mediationBannerConfig.serverParameters;
            String placementID = serverParameters.getString("parameter");
            // An absent or empty placement fails at once with code 1, before any view is created
            // or analytics are logged.
            if (TextUtils.isEmpty(placementID)) {
                mediationAdLoadCallback.onFailure(new AdError(1, getTag() + ": Invalid serverParameter", getTag(), null));
                return;
            }

            Analytics.getInstance().log(getTag() + ":load");

            // A new view replaces any earlier one, and the listener below belongs only to this new
            // view.
            adView = new AdManagerAdView(context);
            adView.setAdSize(mediationBannerConfig.adSize);
            adView.setAdUnitId(placementID);
            Analytics.getInstance().log(getTag() + ":" + adView.getAdUnitId());

            // Event callbacks check mediationBannerAdCallback for null. It stays null until
            // onAdLoaded has received it from onSuccess; a refresh's load or failure after that
            // does not complete the load callback again.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Analytics.getInstance().log(getTag() + ":onAdClicked");
                    if (mediationBannerAdCallback != null) {
                        mediationBannerAdCallback.reportAdClicked();
                    }
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Analytics.getInstance().log(getTag() + ":onAdClosed");
                    if (mediationBannerAdCallback != null) {
                        mediationBannerAdCallback.onAdClosed();
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    Analytics.getInstance().log(getTag() + ":onAdFailedToLoad");
                    // The SDK's error code is kept and its message gets the tag prefix. For
                    // example, code 3 with message "x" becomes code 3 with "<tag>:x", and the
                    // domain is the tag.
                    AdError loadError = new AdError(adError.code, getTag() + ":" + adError.message, getTag(), null);
                    if (mediationBannerAdCallback == null) {
                        mediationAdLoadCallback.onFailure(loadError);
                    }
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    Analytics.getInstance().log(getTag() + ":onAdImpression");
                    if (mediationBannerAdCallback != null) {
                        mediationBannerAdCallback.reportAdImpression();
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Analytics.getInstance().log(getTag() + ":onAdLoaded");
                    if (mediationBannerAdCallback == null) {
                        // The adapter itself is the MediationBannerAd, so getView will later
                        // return adView to whoever displays it.
                        mediationBannerAdCallback = mediationAdLoadCallback.onSuccess(BaseCEAdxBanner.this);
                    }
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    Analytics.getInstance().log(getTag() + ":onAdOpened");
                    if (mediationBannerAdCallback != null) {
                        mediationBannerAdCallback.onAdOpened();
                        // Every open is also reported as leaving the application, right after
                        // onAdOpened.
                        mediationBannerAdCallback.onAdLeftApplication();
                    }
                }
            });

            AdRequest.Builder builder = new AdRequest.Builder();
            // The request is built from an empty builder, so it carries no targeting or extras.
            AdRequest adRequest = new AdRequest(builder);
            adView.loadAd(adRequest);
        } catch (Throwable e) {
            Analytics.getInstance().log(getTag() + ":load error:" + e.getMessage());
            mediationAdLoadCallback.onFailure(new AdError(1, getTag() + ":load error:" + e.getMessage(), getTag(), null));
        }

    }
}
