// Stand-in for Google Mobile Ads' VersionInfo: major.minor.micro.
package com.google.android.gms.ads;

public class VersionInfo {
    /**
     * The values are dropped here; the SDK's VersionInfo returns them from its getters.
     */
    public VersionInfo(int major, int minor, int micro) {}
}
