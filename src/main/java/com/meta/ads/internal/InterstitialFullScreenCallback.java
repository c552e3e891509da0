/*
 * Maps a loaded interstitial's full-screen events onto its mediation event callback. Clicks and
 * impressions are reported as they are, the shown content becomes onAdOpened, dismissal becomes
 * onAdClosed, and a show failure passes its AdError through. Each event is first logged with the
 * adapter's tag, which is reached through the owning load callback's adapter field.
 */
package com.meta.ads.internal;

import analytics.Analytics;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Forwards full-screen events to the interstitial adapter's mediation callback. That callback is
 * read through mediationCallbackOf each time, so a null before onSuccess is skipped.
 */
public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    /**
     * It is set once by the constructor, and every event reaches the adapter through it.
     */
    public final BaseCEAdInterstitial.InterstitialLoadCallback interstitialOwner;

    public InterstitialFullScreenCallback(BaseCEAdInterstitial.InterstitialLoadCallback owner) {
        this.interstitialOwner = owner;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Analytics.getInstance().log(this.interstitialOwner.adapter.getTag() + ":onAdClicked");
        if (BaseCEAdInterstitial.mediationCallbackOf(this.interstitialOwner.adapter) != null) {
            BaseCEAdInterstitial.mediationCallbackOf(this.interstitialOwner.adapter).reportAdClicked();
        }

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        Analytics.getInstance().log(this.interstitialOwner.adapter.getTag() + ":onAdDismissedFullScreenContent");
        if (BaseCEAdInterstitial.mediationCallbackOf(this.interstitialOwner.adapter) != null) {
            // Dismissal is reported as onAdClosed on the event callback.
            BaseCEAdInterstitial.mediationCallbackOf(this.interstitialOwner.adapter).onAdClosed();
        }

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Analytics.getInstance().log(this.interstitialOwner.adapter.getTag() + ":onAdFailedToShowFullScreenContent");
        if (BaseCEAdInterstitial.mediationCallbackOf(this.interstitialOwner.adapter) != null) {
            // The SDK's AdError is passed as received, without the tag prefix that load errors
            // get.
            BaseCEAdInterstitial.mediationCallbackOf(this.interstitialOwner.adapter).onAdFailedToShow(adError);
        }

    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        Analytics.getInstance().log(this.interstitialOwner.adapter.getTag() + ":onAdImpression");
        if (BaseCEAdInterstitial.mediationCallbackOf(this.interstitialOwner.adapter) != null) {
            BaseCEAdInterstitial.mediationCallbackOf(this.interstitialOwner.adapter).reportAdImpression();
        }

    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        Analytics.getInstance().log(this.interstitialOwner.adapter.getTag() + ":onAdShowedFullScreenContent");
        if (BaseCEAdInterstitial.mediationCallbackOf(this.interstitialOwner.adapter) != null) {
            // Showing is reported as onAdOpened only, without the onAdLeftApplication that banner
            // and native opens add.
            BaseCEAdInterstitial.mediationCallbackOf(this.interstitialOwner.adapter).onAdOpened();
        }

    }
}
