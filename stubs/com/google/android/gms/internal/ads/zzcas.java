// Stand-in for a Google Mobile Ads internal (not served here): whether ad debug logging is already on.
package com.google.android.gms.internal.ads;

public final class zzcas {
    private static volatile boolean debugLogging;

    public static boolean zzl() {
        return debugLogging;
    }
}
