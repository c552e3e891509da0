// Stand-in for Google Mobile Ads' MobileAds (obfuscated initialize as a): there is nothing to start, so
// initialisation completes at once.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context) {
        a(context, null);
    }

    public static void a(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) listener.onInitializationComplete();
    }
}
