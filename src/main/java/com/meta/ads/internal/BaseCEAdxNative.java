/*
 * Loads a native ad through AdLoader and hands it to mediation wrapped in a NativeAdMapper. The
 * listener forwards load failures at once. Impressions, clicks, opens and closes are forwarded
 * only after onNativeAdLoaded has stored the event callback returned by onSuccess. The listener's
 * own onAdLoaded only logs, because success is reported from the native-ad path. Any exception
 * during setup turns into a load failure with code 1.
 */
package com.meta.ads.internal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzbfc;
import com.google.android.gms.internal.ads.zzbsd;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;

import analytics.Analytics;

import client.RequestParams;
import client.RequestParamsBuilder;

import mapper.NativeAdMapper;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import com.google.android.gms.ads.nativead.NativeAd;

public abstract class BaseCEAdxNative extends BaseCEAdapter {
    /**
     * It is null until onNativeAdLoaded runs, and listener events before then are dropped.
     */
    private MediationNativeAdCallback mediationNativeAdCallback;

    @Override
    public void loadNativeAd(MediationNativeAdConfiguration mediationNativeConfig, MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> mediationNativeLoadCallback) {
        Context context = mediationNativeConfig.context;

        try {
            Bundle serverParameters = mediationNativeConfig.serverParameters;
            String placementID = serverParameters.getString("parameter");
            // An absent or empty placement fails at once with code 1, before any loader is built.
            if (TextUtils.isEmpty(placementID)) {
                mediationNativeLoadCallback.onFailure(new AdError(1, getTag() + ": Invalid serverParameter", getTag(), null));
                return;
            }

            Analytics.getInstance().log(getTag() + ":load " + placementID);

            // The loader is built with the application context derived from the configuration's
            // context, not that context itself.
            AdLoader.Builder builder = new AdLoader.Builder(context.getApplicationContext(), placementID);
            // The mediation configuration's native options go through zzbfc.zza before reaching
            // the builder.
            builder.withNativeAdOptions(zzbfc.zza(mediationNativeConfig.nativeAdOptions));
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Analytics.getInstance().log(getTag() + ":onAdFailedToLoad");
                    // The SDK's code is kept and its message gets the tag prefix, as in the other
                    // adapters.
                    AdError loadError = new AdError(loadAdError.code, getTag() + ":" + loadAdError.message, getTag(), null);
                    mediationNativeLoadCallback.onFailure(loadError);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    Analytics.getInstance().log(getTag() + ":onAdImpression");
                    if (mediationNativeAdCallback != null) {
                        mediationNativeAdCallback.reportAdImpression();
                    }
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Analytics.getInstance().log(getTag() + ":onAdClicked");
                    if (mediationNativeAdCallback != null) {
                        mediationNativeAdCallback.reportAdClicked();
                    }
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    Analytics.getInstance().log(getTag() + ":onAdOpened");
                    if (mediationNativeAdCallback != null) {
                        mediationNativeAdCallback.onAdOpened();
                        // Every open is also reported as leaving the application, right after
                        // onAdOpened.
                        mediationNativeAdCallback.onAdLeftApplication();
                    }
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Analytics.getInstance().log(getTag() + ":onAdClosed");
                    if (mediationNativeAdCallback != null) {
                        mediationNativeAdCallback.onAdClosed();
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // This only logs, since success is reported below, where the ad object itself
                    // is available.
                    Analytics.getInstance().log(getTag() + ":onAdLoaded");
                }
            });

            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    Analytics.getInstance().log(getTag() + ":onNativeAdLoaded");
                    // The cast to zzbsd throws ClassCastException for any other NativeAd type.
                    // Mediation receives the mapper, not the NativeAd.
                    NativeAdMapper ad = new NativeAdMapper((zzbsd) nativeAd);
                    // Each delivered ad calls onSuccess and replaces the stored event callback.
                    mediationNativeAdCallback = mediationNativeLoadCallback.onSuccess(ad);
                }
            });

            AdLoader adLoader = builder.build();

            // Only the test-device list is filled in, and the identifier is added exactly as
            // written.
            RequestParamsBuilder requestParams = new RequestParamsBuilder();
            requestParams.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            adLoader.loadAd(new RequestParams(requestParams));
        } catch (Throwable e) {
            Analytics.getInstance().log(getTag() + ":load error:" + e.getMessage());
            mediationNativeLoadCallback.onFailure(new AdError(1, getTag() + ":load error:" + e.getMessage(), getTag(), null));
        }

    }
}
