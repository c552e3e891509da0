// Stand-in for Google Mobile Ads' AdLoader (native ads): a load reports "no fill" to the ad listener. The builder's
// optionsSink is the SDK's internal sink for native ad options.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final AdListener listener;

    AdLoader(AdListener listener) { this.listener = listener; }

    public void loadAd(client.RequestParams request) {
        LoadAdError.noFill(() -> { if (listener != null) listener.onAdFailedToLoad(LoadAdError.noFill()); });
    }

    public void loadAd(v5.o2_2 request) {
        loadAd((client.RequestParams) null);
    }

    public static class Builder {
        public final OptionsSink optionsSink = new OptionsSink();
        private AdListener listener;

        public Builder(Context context, String adUnitId) {}

        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }

        public Builder withAdListener(AdListener l) { listener = l; return this; }

        /**
         * The listener is dropped here; the SDK calls it with each loaded native ad.
         */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener l) { return this; }

        public AdLoader build() { return new AdLoader(listener); }
    }

    /** The SDK's internal sink that withNativeAdOptions hands the native ad options to. */
    public static class OptionsSink {
        public void zzo(com.google.android.gms.internal.ads.zzbfc options) throws RemoteException {}
    }
}
