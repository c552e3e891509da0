// Stand-in for Google Mobile Ads' AdLoader.Builder under the name the ad callbacks use: setListener =
// withAdListener.
package request;

import android.content.Context;

public class Loader {
    public static class Builder extends n5.e_2.a_2 {
        public Builder(Context context, String adUnitId) {
            super(context, adUnitId);
        }

        public Builder setListener(n5.c_2 listener) {
            c(listener);
            return this;
        }
    }
}
