// Stand-in for the remote start-up configuration SDK that the splash starts (its server is not here):
// start() keeps the options and the application context; with no server answering, it stays disabled.
package sc;

import android.app.Activity;
import android.content.Context;

public class ConfigBootstrap {
    public static boolean enabled;
    public static Context context;
    public static Options options;

    public static class Options {
        public String url;
        public int retries;
    }

    public static void start(Activity activity, Options options) {
        context = activity.getApplicationContext();
        ConfigBootstrap.options = options;
    }
}
