// Stand-in for Google Mobile Ads' AdView (and Ad Manager's, which extends it): a banner view that renders
// nothing; a load reports "no fill" to its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * The size is ignored here; the SDK's view keeps it.
     */
    public void setAdSize(AdSize size) {}

    public void setAdUnitId(String id) { adUnitId = id; }

    public String getAdUnitId() { return adUnitId; }

    public void setAdListener(AdListener l) { listener = l; }

    public void loadAd(AdRequest request) {
        LoadAdError.noFill(() -> { if (listener != null) listener.onAdFailedToLoad(LoadAdError.noFill()); });
    }

    public void setOnPaidEventListener(OnPaidEventListener l) {}

    public ResponseInfo getResponseInfo() { return null; }

    public void destroy() {}
}
