/*
 * Click listener that closes the given dialog, but only when that dialog exists and is currently
 * showing.
 */
package app.rate.dialog;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final AppCompatDialog dialog;

    public DismissDialogClickListener(AppCompatDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The guard means repeat clicks, or a dialog that is already closed, cause no dismiss
        // call.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
