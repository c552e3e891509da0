/*
 * Mediation adapter for the Adx family of format objects that follows AdmobAdapter closely. Each
 * load method creates a new anonymous BaseCEAdx subclass and hands it the configuration and
 * callback. Only that format object decides how the ad loads and when the callback is completed.
 * The override of getTag() returns the adapter's runtime class name. Full-screen callbacks such as
 * AdxInterstitialFullScreenCallback then log under the adapter's name, not under the format
 * object's.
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
import com.meta.ads.internal.BaseCEAdapter;
import com.meta.ads.internal.BaseCEAdxBanner;
import com.meta.ads.internal.BaseCEAdxInterstitial;
import com.meta.ads.internal.BaseCEAdxNative;
import com.meta.ads.internal.BaseCEAdxRewarded;

public class AdxAdapter extends BaseCEAdapter {
    @Override
    public String getTag() {
        // Runtime simple name, so subclasses of this adapter appear under their own name in
        // Analytics logs.
        return this.getClass().getSimpleName();
    }

    @Override
    public void loadBannerAd(MediationBannerAdConfiguration mediationBannerAdConfiguration, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
        // Fresh object per request; getTag() delegates outward because the anonymous class itself
        // has no simple name.
        BaseCEAdxBanner adxAdImpl = new BaseCEAdxBanner() {
            @Override
            public String getTag() {
                return AdxAdapter.this.getTag();
            }
        };
        // Returns right after delegating; load success or failure is reported later through
        // callback by the banner object.
        adxAdImpl.loadBannerAd(mediationBannerAdConfiguration, callback);
    }

    @Override
    public void loadInterstitialAd(MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback) {
        // Interstitial events for this object are logged by AdxInterstitialFullScreenCallback
        // using the tag delegated here.
        BaseCEAdxInterstitial adxAdImpl = new BaseCEAdxInterstitial() {
            @Override
            public String getTag() {
                return AdxAdapter.this.getTag();
            }
        };
        adxAdImpl.loadInterstitialAd(mediationInterstitialAdConfiguration, callback);
    }

    @Override
    public void loadNativeAd(MediationNativeAdConfiguration mediationNativeAdConfiguration, MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> callback) {
        // Native requests follow the same pattern; the adapter only supplies the tag.
        BaseCEAdxNative adxAdImpl = new BaseCEAdxNative() {
            @Override
            public String getTag() {
                return AdxAdapter.this.getTag();
            }
        };
        adxAdImpl.loadNativeAd(mediationNativeAdConfiguration, callback);
    }

    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        // Rewarded events reach the listener through AdxRewardedFullScreenCallback, which adds
        // onVideoStart and onVideoComplete around opening and closing.
        BaseCEAdxRewarded adxAdImpl = new BaseCEAdxRewarded() {
            @Override
            public String getTag() {
                return AdxAdapter.this.getTag();
            }
        };
        adxAdImpl.loadRewardedAd(mediationRewardedAdConfiguration, callback);
    }
}
