// Stand-in for Play services' availability check (play-services-basement, not served here):
// answers 0 (success) when the Play services package is installed, 1 (missing) otherwise.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class GooglePlayServicesUtilLight {
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;

    /**
     * Checks only that the package is installed and ignores minVersion, unlike Play services.
     */
    public static int isGooglePlayServicesAvailable(Context context, int minVersion) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
