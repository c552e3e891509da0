/*
 * Handles the rate dialog's button. A click with no rating is ignored. Otherwise the rating is
 * recorded through RatePrompt, ratings of 4 or more call the callback's onRequest, and the dialog
 * is dismissed if it is still showing.
 */
package dialog;

import android.app.Activity;
import android.view.View;

import app.analytics.StringDecoder;
import app.rate.dialog.RateDialogBuilder;
import app.rating.RatePrompt;
import ratecontrol.RateDialogConfig;

/** The rate dialog's button: records the rating, asks a high one for a review, and closes. */
public final class ClickListener implements View.OnClickListener {
    public final RateDialogBuilder views;
    public final RateDialogConfig params;
    public final Activity activity;
    public final RatePrompt.RateCallback callback;

    public ClickListener(RateDialogBuilder views, RateDialogConfig params, Activity activity, RatePrompt.RateCallback callback) {
        this.views = views;
        this.params = params;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // A rating of 0 means no star is chosen, so the dialog stays open and nothing is recorded.
        if (views.rating == 0) return;
        RatePrompt.recordEvent(activity, views.rating);
        // For example, 4 or 5 stars send the request, while 3 only records the rating and closes.
        if (views.rating >= 4) {
            callback.onRequest(StringDecoder.decode("", ""));
        }
        if (views.dialog != null && views.dialog.isShowing()) {
            views.dialog.dismiss();
        }
    }
}
