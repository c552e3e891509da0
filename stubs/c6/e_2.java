// Stand-in for Google Mobile Ads' NativeAdView under its obfuscated name: a frame that holds the asset views.
package c6;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class e_2 extends FrameLayout {
    private View headlineView, bodyView, callToActionView, iconView, starRatingView;
    private b_2 mediaView;

    public e_2(Context context) {
        super(context);
    }

    public View getHeadlineView() { return headlineView; }
    public void setHeadlineView(View v) { headlineView = v; }
    public View getBodyView() { return bodyView; }
    public void setBodyView(View v) { bodyView = v; }
    public View getCallToActionView() { return callToActionView; }
    public void setCallToActionView(View v) { callToActionView = v; }
    public View getIconView() { return iconView; }
    public void setIconView(View v) { iconView = v; }
    public View getStarRatingView() { return starRatingView; }
    public void setStarRatingView(View v) { starRatingView = v; }
    public b_2 getMediaView() { return mediaView; }
    public void setMediaView(b_2 v) { mediaView = v; }

    public void setNativeAd(c_2 ad) {}
}
