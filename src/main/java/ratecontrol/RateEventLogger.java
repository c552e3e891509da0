package ratecontrol;

import android.content.Context;
import android.util.Log;

/** Logs a five-star rating of the rate dialog. */
public final class RateEventLogger {
    public static void logRating(Context context, RateDialogConfig config) {
        // The context is unused; only the theme flag goes into the line.
        Log.i("RateEventLogger", "five stars, dark theme " + config.darkTheme);
    }
}
