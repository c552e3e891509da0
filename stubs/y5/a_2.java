// Stand-in for Google Mobile Ads' InterstitialAd under its obfuscated name: a load reports "no fill", so none
// is ever shown.
package y5;

import android.app.Activity;
import android.content.Context;

public abstract class a_2 {
    public static void load(Context context, String adUnitId, com.google.android.gms.ads.AdRequest request, final b_2 callback) {
        com.google.android.gms.ads.LoadAdError.noFill(() -> callback.onAdFailedToLoad(new n5.m_2(3, "No fill.")));
    }

    public abstract com.google.android.gms.ads.FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(com.google.android.gms.ads.FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    public abstract void setOnPaidEventListener(n5.q_2 listener);

    public abstract com.google.android.gms.ads.ResponseInfo getResponseInfo();
}
