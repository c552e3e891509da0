/*
 * When the rate dialog is dismissed, it marks the star controller as cancelled, stops its
 * animation and clears RatePrompt.dialogShown.
 */
package dialog;

import android.content.DialogInterface;

import app.rate.dialog.RateDialogBuilder;
import app.rating.RatePrompt;

/** Stops the stars' animation when the rate dialog goes. */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final RateDialogBuilder views;
    public final RatePrompt.RateCallback callback;

    public DismissListener(RateDialogBuilder views, RatePrompt.RateCallback callback) {
        this.views = views;
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        views.starController.isCancelled = true;
        views.starController.cancelAnimation();
        // The cancel listener clears the same flag, so either way of closing resets it.
        RatePrompt.dialogShown = false;
    }
}
