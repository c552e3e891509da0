package app.rating;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

import app.analytics.StringDecoder;

public final class UriLauncher {
    public static UriLauncher uriLauncher;
    public static final String preferredPackage = StringDecoder.decode("", "");

    static {
        StringDecoder.decode("",
                "");
    }

    public static synchronized UriLauncher getInstance() {
        UriLauncher launcher;
        synchronized (UriLauncher.class) {
            if (uriLauncher == null) {
                uriLauncher = new UriLauncher();
            }
            launcher = uriLauncher;
        }
        return launcher;
    }

    public static void openUri(Activity activity, String str) {
        try {
            Intent intent = new Intent(StringDecoder.decode("", ""));
            intent.setData(Uri.parse(str));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (isPreferredAppAvailable(activity)) {
                intent.setPackage(preferredPackage);
            }
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static boolean isPreferredAppAvailable(Activity activity) {
        try {
            return activity.getPackageManager().getLaunchIntentForPackage(preferredPackage) != null;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                int unused = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
                if (GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(activity, GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) {
                    return true;
                }
                return false;
            } catch (Exception e2) {
                e2.printStackTrace();
                return false;
            }
        }
    }
}
