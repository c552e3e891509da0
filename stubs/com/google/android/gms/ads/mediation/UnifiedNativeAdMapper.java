// Stand-in for Google Mobile Ads' UnifiedNativeAdMapper: the assets of a native ad handed to mediation.
package com.google.android.gms.ads.mediation;

public class UnifiedNativeAdMapper {
    private String headline;
    private String body;
    private String callToAction;
    private Double starRating;

    public void setHeadline(String headline) { this.headline = headline; }
    public void setBody(String body) { this.body = body; }
    public void setCallToAction(String callToAction) { this.callToAction = callToAction; }
    public void setStarRating(Double starRating) { this.starRating = starRating; }
}
