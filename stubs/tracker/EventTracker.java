// Stand-in for the outside event-tracking SDK that MyApplication starts (not served here): there is nothing to start.
package tracker;

import android.app.Application;

public final class EventTracker {
    public static void prepare() {
    }

    public static void init(Application app) {
    }
}
