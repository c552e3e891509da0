// Stand-in for the SDK service the splash starts; no such service is here.
package wa;

import android.app.Activity;

public class ServiceStarter {
    public static void start(Activity activity) {
    }
}
