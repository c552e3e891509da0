/*
 * Mediation adapter that turns each load request into a call on a newly created BaseCEAd object of
 * the matching format: banner, interstitial, native or rewarded. Every request builds its own
 * anonymous subclass, so two loads share no per-ad state through the adapter. Each subclass
 * overrides getTag() to return the adapter's tag. Logs written by the format object and its
 * callbacks therefore carry the adapter's class name. Configuration and callback go through
 * untouched, and the format object reports the result back through the callback.
 */
package com.meta.ads.mediation;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.meta.ads.internal.BaseCEAdBanner;
import com.meta.ads.internal.BaseCEAdInterstitial;
import com.meta.ads.internal.BaseCEAdNative;
import com.meta.ads.internal.BaseCEAdRewarded;
import com.meta.ads.internal.BaseCEAdapter;

public class AdmobAdapter extends BaseCEAdapter {
    @Override
    public String getTag() {
        // Uses the runtime class, so a subclass of this adapter logs under its own simple name
        // instead of AdmobAdapter.
        return this.getClass().getSimpleName();
    }

    @Override
    public void loadBannerAd(MediationBannerAdConfiguration mediationBannerAdConfiguration, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
        // An anonymous class has no simple name of its own, so getTag() refers to the enclosing
        // adapter to keep log tags meaningful.
        BaseCEAdBanner admobAdImpl = new BaseCEAdBanner() {
            @Override
            public String getTag() {
                return AdmobAdapter.this.getTag();
            }
        };
        // The adapter keeps no reference to the banner object; whatever it registers through the
        // load keeps it reachable after this method returns.
        admobAdImpl.loadBannerAd(mediationBannerAdConfiguration, callback);
    }

    @Override
    public void loadInterstitialAd(MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback) {
        // A separate instance per call means concurrent interstitial loads do not overwrite each
        // other's state.
        BaseCEAdInterstitial admobAdImpl = new BaseCEAdInterstitial() {
            @Override
            public String getTag() {
                return AdmobAdapter.this.getTag();
            }
        };
        admobAdImpl.loadInterstitialAd(mediationInterstitialAdConfiguration, callback);
    }

    @Override
    public void loadNativeAd(MediationNativeAdConfiguration mediationNativeAdConfiguration, MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> callback) {
        // Same tag delegation as the banner path; the callback is typed to UnifiedNativeAdMapper,
        // the result type native loads report.
        BaseCEAdNative admobAdImpl = new BaseCEAdNative() {
            @Override
            public String getTag() {
                return AdmobAdapter.this.getTag();
            }
        };
        admobAdImpl.loadNativeAd(mediationNativeAdConfiguration, callback);
    }

    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        // Rewarded loads go through BaseCEAdRewarded, whose events reach the listener through
        // RewardedFullScreenCallback.
        BaseCEAdRewarded admobAdImpl = new BaseCEAdRewarded() {
            @Override
            public String getTag() {
                return AdmobAdapter.this.getTag();
            }
        };
        admobAdImpl.loadRewardedAd(mediationRewardedAdConfiguration, callback);
    }
}
