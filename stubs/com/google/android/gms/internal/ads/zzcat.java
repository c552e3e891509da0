// Stand-in for the Google Mobile Ads client logger (not served here): writes to the Android log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzcat {
    public static void zzi(String message) {
        Log.i("Ads", message);
    }

    public static void zzk(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
