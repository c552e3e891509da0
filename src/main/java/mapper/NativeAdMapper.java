/*
 * Copies four assets of a loaded native ad into a mediation mapper: headline, body, call to action
 * and star rating.
 */
package mapper;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;

/** Hands a loaded native ad's assets to mediation. */
public class NativeAdMapper extends UnifiedNativeAdMapper {
    public NativeAdMapper(NativeAd ad) {
        setHeadline(ad.getHeadline());
        setBody(ad.getBody());
        setCallToAction(ad.getCallToAction());
        setStarRating(ad.getStarRating());
    }
}
