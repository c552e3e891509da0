/*
 * Loads a native ad through an AdLoader for the placement ID under the server parameter
 * "parameter". The loaded ad is wrapped in a NativeAdMapper and handed to the mediation load
 * callback. The callback that onSuccess returns is stored and then receives the AdListener's
 * impression, click, open and close events. An empty ID, a load error or any thrown Throwable goes
 * to onFailure with the adapter tag. The listener and the native-ad handler are both set on the
 * builder before the load starts.
 */
package com.meta.ads.internal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.internal.ads.zzbfc;

import analytics.Analytics;
import client.RequestParams;
import client.RequestParamsBuilder;
import mapper.NativeAdMapper;

/**
 * AdMob twin of BaseCEAdxNative: the same flow on an AdLoader.
 */
public abstract class BaseCEAdNative extends BaseCEAdapter {
    /**
     * Null until the forNativeAd handler runs. Every AdListener event checks it, so events before
     * that are only logged and not forwarded.
     */
    private MediationNativeAdCallback mediationNativeAdCallback;

    @Override
    public void loadNativeAd(MediationNativeAdConfiguration mediationNativeConfig, MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> mediationNativeLoadCallback) {
        Context context = mediationNativeConfig.context;

        try {
            Bundle serverParameters = mediationNativeConfig.serverParameters;
            String placementID = serverParameters.getString("parameter");
            // For example, an empty or missing "parameter" fails at once with code 1 and builds no
            // loader.
            if (TextUtils.isEmpty(placementID)) {
                mediationNativeLoadCallback.onFailure(new AdError(1, getTag() + ": Invalid serverParameter", getTag(), null));
                return;
            }

            Analytics.getInstance().log(getTag() + ":load " + placementID);

            // The loader is given the application context, not the context from the request.
            AdLoader.Builder builder = new AdLoader.Builder(context.getApplicationContext(), placementID);
            // The native ad options come from the mediation request instead of being built here.
            builder.withNativeAdOptions(zzbfc.zza(mediationNativeConfig.nativeAdOptions));
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Analytics.getInstance().log(getTag() + ":onAdFailedToLoad");
                    mediationNativeLoadCallback.onFailure(new AdError(loadAdError.code, getTag() + ":" + loadAdError.message, getTag(), null));
                }

                @Override
                public void onAdImpression() {
                    Analytics.getInstance().log(getTag() + ":onAdImpression");
                    if (mediationNativeAdCallback != null) {
                        mediationNativeAdCallback.reportAdImpression();
                    }
                }

                @Override
                public void onAdClicked() {
                    Analytics.getInstance().log(getTag() + ":onAdClicked");
                    if (mediationNativeAdCallback != null) {
                        mediationNativeAdCallback.reportAdClicked();
                    }
                }

                @Override
                public void onAdOpened() {
                    Analytics.getInstance().log(getTag() + ":onAdOpened");
                    if (mediationNativeAdCallback != null) {
                        // One open event makes two calls on the mediation callback: opened, then
                        // left application.
                        mediationNativeAdCallback.onAdOpened();
                        mediationNativeAdCallback.onAdLeftApplication();
                    }
                }

                @Override
                public void onAdClosed() {
                    Analytics.getInstance().log(getTag() + ":onAdClosed");
                    if (mediationNativeAdCallback != null) {
                        mediationNativeAdCallback.onAdClosed();
                    }
                }
            });
            builder.forNativeAd(nativeAd -> {
                Analytics.getInstance().log(getTag() + ":onNativeAdLoaded");
                // Each ad passed to this handler replaces the stored callback with the one its
                // onSuccess returns.
                mediationNativeAdCallback = mediationNativeLoadCallback.onSuccess(new NativeAdMapper(nativeAd));
            });
            // The load starts only after the builder has both its listener and its native-ad
            // handler.
            builder.build().loadAd(new RequestParams(new RequestParamsBuilder()));
        } catch (Throwable e) {
            Analytics.getInstance().log(getTag() + ":load error:" + e.getMessage());
            // Catching Throwable turns any exception or Error during setup into a code-1 failure.
            mediationNativeLoadCallback.onFailure(new AdError(1, getTag() + ":load error:" + e.getMessage(), getTag(), null));
        }
    }
}
