// Stand-in for Google Mobile Ads' AdLoader (e_2) and its Builder (a_2) under their obfuscated names: b(l) =
// forNativeAd, c(l) = withAdListener, field b = the options sink, a() = build, and the loader's a(request) =
// loadAd, which reports "no fill" to the ad listener.
package n5;

import android.content.Context;
import android.os.RemoteException;

public class e_2 {
    private final c_2 listener;

    e_2(c_2 listener) { this.listener = listener; }

    public void a(v5.o2_2 request) { m_2.noFill(listener); }

    public static class a_2 {
        public final Options b = new Options();
        private c_2 listener;

        public a_2(Context context, String adUnitId) {}

        public a_2 b(com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener l) { return this; }

        public a_2 c(c_2 l) { listener = l; return this; }

        public e_2 a() { return new e_2(listener); }
    }

    public static class Options {
        public void zzo(com.google.android.gms.internal.ads.zzbfc options) throws RemoteException {}
    }
}
