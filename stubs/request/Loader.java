// Stand-in for Google Mobile Ads' AdLoader.Builder under the name the ad callbacks use: setListener =
// withAdListener.
package request;

import android.content.Context;

public class Loader {
    public static class Builder extends com.google.android.gms.ads.AdLoader.Builder {
        public Builder(Context context, String adUnitId) {
            super(context, adUnitId);
        }

        public Builder setListener(com.google.android.gms.ads.AdListener listener) {
            withAdListener(listener);
            return this;
        }
    }
}
