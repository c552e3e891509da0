// Stand-in for a Google Mobile Ads internal flag holder (not served here): the ad debug-log flag, off.
package com.google.android.gms.internal.ads;

public final class zzbdx {
    public static final Flag zza = new Flag(Boolean.FALSE);

    public static final class Flag {
        private final Object value;

        Flag(Object value) {
            this.value = value;
        }

        public Object zze() {
            return value;
        }
    }
}
