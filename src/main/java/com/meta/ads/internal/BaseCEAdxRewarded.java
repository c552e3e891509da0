/*
 * Loads a rewarded ad and shows it through mediation. loadRewardedAd reads the placement and calls
 * the static load with an empty request and a LoadCallback. On load, the callback stores the ad
 * and takes the event callback from onSuccess. It then attaches an AdxRewardedFullScreenCallback,
 * which reaches that event callback through this adapter. showAd shows the stored ad with a
 * listener that forwards the earned reward; without an ad or an Activity it reports a show failure
 * instead.
 */
package com.meta.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import analytics.Analytics;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public abstract class BaseCEAdxRewarded extends BaseCEAdapter implements MediationRewardedAd {
    /**
     * This stays null until a load succeeds, and showAd checks it before showing.
     */
    private RewardedAd rewardedAd;
    /**
     * It is null until onSuccess returns, so reward and show-failure reports are skipped before
     * then.
     */
    private MediationRewardedAdCallback mediationRewardedAdCallback;

    // Lets the full-screen content callback reach the mediation callback.
    public static MediationRewardedAdCallback mediationCallbackOf(BaseCEAdxRewarded rewarded) {
        // The field is read at each call, so callers get the current value rather than one
        // captured earlier.
        return rewarded.mediationRewardedAdCallback;
    }

    // The load callback, named so the full-screen callback can reach this adapter and its listener.
    abstract class LoadCallback extends RewardedAdLoadCallback {
        public final BaseCEAdxRewarded outer = BaseCEAdxRewarded.this;
    }

    /**
     * It returns the same value as mediationCallbackOf, as an instance method.
     */
    public MediationRewardedAdCallback getListener() {
        return mediationRewardedAdCallback;
    }

    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedConfig, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationRewardedLoadCallback) {
        Context context = mediationRewardedConfig.context;

        try {
            Bundle serverParameters = mediationRewardedConfig.serverParameters;
            String placementID = serverParameters.getString("parameter");
            // An absent or empty placement fails at once with code 1, and no load is started.
            if (TextUtils.isEmpty(placementID)) {
                mediationRewardedLoadCallback.onFailure(new AdError(1, getTag() + ": Invalid serverParameter", getTag(), null));
                return;
            }

            Analytics.getInstance().log(getTag() + ":load " + placementID);

            AdRequest.Builder builder = new AdRequest.Builder();
            RewardedAd.load(context, placementID, new AdRequest(builder), new LoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Analytics.getInstance().log(getTag() + ":onAdFailedToLoad");
                    AdError loadError = new AdError(loadAdError.code, getTag() + ":" + loadAdError.message, getTag(), null);
                    // Each load failure is forwarded with the SDK code and a tag-prefixed message.
                    mediationRewardedLoadCallback.onFailure(loadError);
                }

                @Override
                public void onAdLoaded(Object ad) {
                    // The ad arrives typed as Object and is cast back here; any other type throws
                    // ClassCastException.
                    RewardedAd loadedAd = (RewardedAd) ad;
                    super.onAdLoaded(loadedAd);
                    Analytics.getInstance().log(getTag() + ":onAdLoaded");
                    rewardedAd = loadedAd;
                    // The event callback is stored before the full-screen callback is attached,
                    // and passing this lets that callback reach the adapter through outer.
                    mediationRewardedAdCallback = mediationRewardedLoadCallback.onSuccess(BaseCEAdxRewarded.this);
                    loadedAd.setFullScreenContentCallback(new AdxRewardedFullScreenCallback(this));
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

        // show needs an Activity. A non-Activity context gives code 0 and a missing ad gives code
        // 9, and both are dropped when no event callback exists.
        if (context instanceof Activity) {
            if (rewardedAd != null) {
                rewardedAd.show((Activity) context, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        // The RewardItem is passed through unchanged, and it is dropped if no
                        // event callback exists.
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
