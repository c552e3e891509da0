/*
 * Relays full-screen events from the Google Mobile Ads SDK for the rewarded type built by
 * BaseCEAdRewarded to that object's mediation listener. Each event is logged as "tag:eventName"
 * through Analytics after the superclass call. It is then forwarded only if a listener is present.
 * Opening is followed by onVideoStart, and closing is preceded by onVideoComplete.
 */
package com.meta.ads.internal;

import analytics.Analytics;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardedFullScreenCallback extends FullScreenContentCallback {
    /**
     * Load callback whose outer instance supplies the tag and listener; it is fixed at
     * construction.
     */
    public final BaseCEAdRewarded.LoadCallback owner;

    public RewardedFullScreenCallback(BaseCEAdRewarded.LoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        Analytics.getInstance().log(owner.outer.getTag() + ":onAdClicked");
        if (owner.outer.getListener() != null) {
            owner.outer.getListener().reportAdClicked();
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        Analytics.getInstance().log(owner.outer.getTag() + ":onAdDismissedFullScreenContent");
        if (owner.outer.getListener() != null) {
            // Sent on every dismissal, whether or not playback ran to the end, and before
            // onAdClosed.
            owner.outer.getListener().onVideoComplete();
            owner.outer.getListener().onAdClosed();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Analytics.getInstance().log(owner.outer.getTag() + ":onAdFailedToShowFullScreenContent");
        if (owner.outer.getListener() != null) {
            // A show failure goes only to onAdFailedToShow; no close or video event follows from
            // this callback.
            owner.outer.getListener().onAdFailedToShow(adError);
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        Analytics.getInstance().log(owner.outer.getTag() + ":onAdImpression");
        if (owner.outer.getListener() != null) {
            owner.outer.getListener().reportAdImpression();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        Analytics.getInstance().log(owner.outer.getTag() + ":onAdShowedFullScreenContent");
        if (owner.outer.getListener() != null) {
            // Opened is reported before video start, matching the order a listener would expect.
            owner.outer.getListener().onAdOpened();
            owner.outer.getListener().onVideoStart();
        }
    }
}
