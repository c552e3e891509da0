// Stand-in for a Google measurement internal flag (not served here): off.
package com.google.android.gms.internal.measurement;

public final class zzoj {
    public static Object zzo() {
        return Boolean.FALSE;
    }
}
