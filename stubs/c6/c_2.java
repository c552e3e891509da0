// Stand-in for Google Mobile Ads' NativeAd under its obfuscated name (c_3 = OnNativeAdLoadedListener).
package c6;

public abstract class c_2 extends com.google.android.gms.ads.nativead.NativeAd {
    public abstract void destroy();

    public abstract n5.ResponseInfo getResponseInfo();

    public abstract void setOnPaidEventListener(n5.q_2 listener);

    public interface c_3 {
        void onNativeAdLoaded(c_2 ad);
    }

    public interface OnNativeAdLoadedListener extends c_3 {}
}
