// Stand-in for the consent SDK's registry that the splash attaches to while the privacy policy is not
// accepted: it keeps the attached screen.
package ve;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ConfigRegistry {
    public static ConfigRegistry instance;
    public final int mode;
    public WeakReference<Activity> activity;

    public ConfigRegistry(int mode) {
        this.mode = mode;
    }

    public void attach(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
}
