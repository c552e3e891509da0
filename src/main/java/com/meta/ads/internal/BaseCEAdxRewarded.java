package com.meta.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import ads.AdError;
import ads.AdRequest;
import ads.LoadAdError;
import ads.OnUserEarnedRewardListener;

import analytics.Analytics;

import mediation.MediationAdLoadCallback;
import mediation.MediationRewardedAd;
import mediation.MediationRewardedAdCallback;
import mediation.MediationRewardedAdConfiguration;

import rewarded.RewardItem;
import rewarded.RewardedAd;
import rewarded.RewardedAdLoadCallback;

/**
 * Rewarded adapter. It loads a RewardedAd and forwards show, reward and full-screen events to the
 * mediation callback.
 */
public abstract class BaseCEAdxRewarded extends BaseCEAdapter implements MediationRewardedAd {
    private RewardedAd rewardedAd;
    private MediationRewardedAdCallback mediationRewardedAdCallback;

    // Lets the full-screen content callback reach the mediation callback.
    public static MediationRewardedAdCallback access$100(BaseCEAdxRewarded rewarded) {
        return rewarded.mediationRewardedAdCallback;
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

            AdRequest.Builder builder = new AdRequest.Builder();
            RewardedAd.load(context, placementID, new AdRequest(builder), new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Analytics.getInstance().log(getTag() + ":onAdFailedToLoad");
                    AdError loadError = new AdError(loadAdError.code, getTag() + ":" + loadAdError.message, getTag(), null);
                    mediationRewardedLoadCallback.onFailure(loadError);
                }

                @Override
                public void onAdLoaded(Object o) {
                    // The loaded ad arrives as Object and is cast. The callback is stored before
                    // the full-screen callback is attached.
                    RewardedAd ad = (RewardedAd) o;
                    super.onAdLoaded(ad);
                    Analytics.getInstance().log(getTag() + ":onAdLoaded");
                    rewardedAd = ad;
                    mediationRewardedAdCallback = mediationRewardedLoadCallback.onSuccess(BaseCEAdxRewarded.this);
                    ad.setFullScreenContentCallback(new AdxRewardedFullScreenCallback(this));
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

        if (context instanceof Activity) {
            if (rewardedAd != null) {
                rewardedAd.show((Activity) context, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        // A reward is forwarded only once the mediation callback exists, that is
                        // after onSuccess.
                        if (mediationRewardedAdCallback != null) {
                            mediationRewardedAdCallback.onUserEarnedReward(rewardItem);
                        }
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
