// Stand-in for a Google Mobile Ads binder interface (not served here): no remote service here, so the binder itself.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class zzbkm {
    public static Object zzb(IBinder binder) {
        return binder;
    }
}
