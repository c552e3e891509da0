// Stand-in for the consent-tracking SDK the splash starts; no tracking service is here.
package ab;

import android.app.Activity;

public class ConsentTracker {
    public static void track(Activity activity) {
    }
}
