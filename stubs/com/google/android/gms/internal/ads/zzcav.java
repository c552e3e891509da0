// Stand-in for a Google Mobile Ads internal function interface (not served here).
package com.google.android.gms.internal.ads;

public interface zzcav {
    Object zza(Object input);
}
