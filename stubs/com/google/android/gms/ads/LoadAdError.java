// Stand-in for Google Mobile Ads' LoadAdError: what every load on this stand-in reports (no fill).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain, null);
    }

    /** Nothing is served here: a load ends, on the main thread as the SDK's would, with "no fill" (code 3). */
    public static void noFill(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }
}
