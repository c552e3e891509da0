/*
 * Loads a rewarded ad for the placement ID under the server parameter "parameter" and shows it on
 * request. loadRewardedAd calls RewardedAd.load. On success it stores the ad, passes this adapter
 * to the load callback's onSuccess, and keeps the callback that onSuccess returns. showAd shows
 * the stored ad with a reward listener that passes each earned reward to that callback. Load
 * failures and thrown Throwables go to onFailure, and show failures go to onAdFailedToShow only
 * while a callback exists.
 */
package com.meta.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import analytics.Analytics;

/**
 * AdMob twin of BaseCEAdxRewarded: the same flow on a RewardedAd.
 */
public abstract class BaseCEAdRewarded extends BaseCEAdapter implements MediationRewardedAd {
    /**
     * Set only when a load succeeds. While it is null, showAd reports code 9.
     */
    private RewardedAd rewardedAd;
    /**
     * Null until onSuccess returns it, which also makes getListener return null until then.
     */
    private MediationRewardedAdCallback mediationRewardedAdCallback;

    // The load callback, named so the full-screen callback can reach this adapter and its listener.
    public abstract class LoadCallback extends RewardedAdLoadCallback {
        /**
         * Gives a callback that holds only this load callback a path back to the adapter and its
         * getListener.
         */
        public final BaseCEAdRewarded outer = BaseCEAdRewarded.this;
    }

    public MediationRewardedAdCallback getListener() {
        return mediationRewardedAdCallback;
    }

    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedConfig, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationRewardedLoadCallback) {
        Context context = mediationRewardedConfig.context;

        try {
            Bundle serverParameters = mediationRewardedConfig.serverParameters;
            String placementID = serverParameters.getString("parameter");
            if (TextUtils.isEmpty(placementID)) {
                mediationRewardedLoadCallback.onFailure(new AdError(1, getTag() + ": Invalid serverParameter", getTag(), null));
                return;
            }

            Analytics.getInstance().log(getTag() + ":load " + placementID);

            RewardedAd.load(context, placementID, new AdRequest(new AdRequest.Builder()), new LoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Analytics.getInstance().log(getTag() + ":onAdFailedToLoad");
                    mediationRewardedLoadCallback.onFailure(new AdError(loadAdError.code, getTag() + ":" + loadAdError.message, getTag(), null));
                }

                @Override
                public void onAdLoaded(Object ad) {
                    Analytics.getInstance().log(getTag() + ":onAdLoaded");
                    rewardedAd = (RewardedAd) ad;
                    // The ad is stored before onSuccess and the full-screen callback is attached
                    // after it, so both are set before any full-screen event.
                    mediationRewardedAdCallback = mediationRewardedLoadCallback.onSuccess(BaseCEAdRewarded.this);
                    rewardedAd.setFullScreenContentCallback(new RewardedFullScreenCallback(this));
                }
            });
        } catch (Throwable e) {
            Analytics.getInstance().log(getTag() + ":load error:" + e.getMessage());
            mediationRewardedLoadCallback.onFailure(new AdError(1, getTag() + ":load error:" + e.getMessage(), getTag(), null));
        }
    }

    @Override
    public void showAd(Context context) {
        Analytics.getInstance().log(getTag() + ":showAd");

        // A non-Activity context gives code 0, and a missing ad gives code 9. Neither is reported
        // before a successful load.
        if (context instanceof Activity) {
            if (rewardedAd != null) {
                // A reward is forwarded only if the mediation callback is set at the time the user
                // earns it.
                rewardedAd.show((Activity) context, rewardItem -> {
                    if (mediationRewardedAdCallback != null) {
                        mediationRewardedAdCallback.onUserEarnedReward(rewardItem);
                    }
                });
            } else if (mediationRewardedAdCallback != null) {
                mediationRewardedAdCallback.onAdFailedToShow(new AdError(9, getTag() + ": rewardedAd = null", getTag(), null));
            }
        } else if (mediationRewardedAdCallback != null) {
            mediationRewardedAdCallback.onAdFailedToShow(new AdError(0, getTag() + ": context is not activity", getTag(), null));
        }
    }
}
