// Stand-in for a Google Play services internal marker interface (not served here); it has no members that are called.
package com.google.android.gms.common.api.internal;

public interface r_2 {
}
