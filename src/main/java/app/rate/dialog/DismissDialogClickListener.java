package app.rate.dialog;

import android.view.View;

import dialogs.ThemedDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final ThemedDialog dialog;

    public DismissDialogClickListener(ThemedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
