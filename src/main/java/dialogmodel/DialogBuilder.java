package dialogmodel;

import android.app.Activity;
import android.view.View;

import ratecontrol.RateDialogConfig;

/** The rate dialog's settings for an activity: right-to-left when its layout is. */
public final class DialogBuilder {
    public final RateDialogConfig params = new RateDialogConfig();

    public DialogBuilder(Activity activity) {
        // Read once from the current configuration; ltr stays false here.
        params.rtl = activity.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
