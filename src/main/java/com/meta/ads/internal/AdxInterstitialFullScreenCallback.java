/*
 * Forwards full-screen events from the Google Mobile Ads SDK for an interstitial to the mediation
 * listener of the outer ad object, reached through owner.outer. Each override first runs the
 * superclass method, then logs the outer tag joined with the event name through the Analytics
 * singleton. It then passes the event on only when getListener() returns non-null, so events are
 * just logged while no listener is set.
 */
package com.meta.ads.internal;

import analytics.Analytics;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdxInterstitialFullScreenCallback extends FullScreenContentCallback {
    /**
     * Load callback that supplies the tag and the listener; a null owner or outer would throw
     * NullPointerException at the first event.
     */
    public final BaseCEAdxInterstitial.LoadCallback owner;

    public AdxInterstitialFullScreenCallback(BaseCEAdxInterstitial.LoadCallback owner) {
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
        // Dismissal is reported to the listener as onAdClosed.
        if (owner.outer.getListener() != null) {
            owner.outer.getListener().onAdClosed();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Analytics.getInstance().log(owner.outer.getTag() + ":onAdFailedToShowFullScreenContent");
        // The SDK's AdError is passed through unchanged, so its code and message reach the
        // listener as-is.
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
        }
    }
}
