/*
 * Forwards full-screen events from the Google Mobile Ads SDK for a rewarded ad to the listener of
 * the outer rewarded object, logging each event through Analytics with the outer tag first. It
 * maps onto the listener as an interstitial callback would, with video events added. Showing
 * reports onAdOpened and then onVideoStart. Dismissal reports onVideoComplete and then onAdClosed.
 */
package com.meta.ads.internal;

import analytics.Analytics;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdxRewardedFullScreenCallback extends FullScreenContentCallback {
    /**
     * Gives access to the outer object whose getTag() and getListener() every event uses.
     */
    public final BaseCEAdxRewarded.LoadCallback owner;

    public AdxRewardedFullScreenCallback(BaseCEAdxRewarded.LoadCallback owner) {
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
        // The listener is looked up again on each event, so one attached after loading still
        // receives later events.
        if (owner.outer.getListener() != null) {
            // Dismissal is the only place onVideoComplete is sent, so it is reported whenever the
            // ad closes, placed before onAdClosed so the listener sees completion while the ad is
            // still open.
            owner.outer.getListener().onVideoComplete();
            owner.outer.getListener().onAdClosed();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Analytics.getInstance().log(owner.outer.getTag() + ":onAdFailedToShowFullScreenContent");
        if (owner.outer.getListener() != null) {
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
            owner.outer.getListener().onAdOpened();
            // onVideoStart follows onAdOpened, so the listener records the ad as open before
            // playback begins.
            owner.outer.getListener().onVideoStart();
        }
    }
}
