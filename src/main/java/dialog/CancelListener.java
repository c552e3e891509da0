/*
 * On cancel, it only clears the shared RatePrompt.dialogShown flag. The stored callback is kept
 * but never called here.
 */
package dialog;

import android.content.DialogInterface;

import app.rating.RatePrompt;

/** The rate dialog was cancelled without a rating. */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final RatePrompt.RateCallback callback;

    public CancelListener(RatePrompt.RateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        RatePrompt.dialogShown = false;
    }
}
