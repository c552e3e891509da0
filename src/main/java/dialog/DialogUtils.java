package dialog;

import android.app.Activity;

/** Whether a dialog can't be shown over the activity any more. */
public final class DialogUtils {
    public static boolean shouldSkip(Activity activity) {
        // A null activity counts as gone; isDestroyed needs API 17 or later.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
