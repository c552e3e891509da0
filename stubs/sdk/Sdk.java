// Stand-in for an outside SDK that MyApplication and the language screen start (its identity is hidden in the code; not served here):
// there is nothing to start.
package sdk;

import android.app.Activity;
import android.app.Application;

public final class Sdk {
    public static void init(Application app) {
    }

    public static void initialize(Activity activity) {
    }
}
