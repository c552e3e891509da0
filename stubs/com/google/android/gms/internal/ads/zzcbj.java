// Stand-in for a Google Mobile Ads internal (not served here): logs a failed background task.
package com.google.android.gms.internal.ads;

import android.util.Log;
import java.util.concurrent.Future;

public final class zzcbj {
    public static void zza(Future<?> future, String name) {
        if (future.isDone()) {
            try {
                future.get();
            } catch (Exception e) {
                Log.w("Ads", name, e);
            }
        }
    }
}
