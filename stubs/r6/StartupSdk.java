// Stand-in for the start-up SDK helper that the splash calls after ConfigBootstrap: the application
// context it was started with, and its setup, which needs the configuration server that is not here.
package r6;

import android.content.Context;

import sc.ConfigBootstrap;

public class StartupSdk {
    public static Context appContext() {
        return ConfigBootstrap.context;
    }

    public static void setup(Context context) {
    }
}
