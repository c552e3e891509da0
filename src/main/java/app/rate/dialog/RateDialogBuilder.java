/*
 * Inflates, wires and shows the rating dialog, filling the fields inherited from RateDialogBase so
 * its star-click logic can drive the views. The layout is chosen from the config's rtl and ltr
 * flags, then theme and cancel behaviour are applied, all five stars share one
 * RateStarClickListener, and the window is pinned to the bottom with a transparent background. The
 * returned dialog is already showing, and a delayed runnable can start the star animation
 * afterwards.
 */
package app.rate.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import baselib.BaseLibInitializer;
import androidx.appcompat.app.AppCompatDialog;
import listeners.AdsStartClickListener;
import app.rating.RatePrompt;
import ratecontrol.RateDialogConfig;
import ratecontrol.StarRatingController;
import sync.RemoteSyncHelper;
import remote.control.ac.air.conditioner.universal.R;
import remote.control.ac.air.conditioner.universal.rate.StarCheckView1;
import remote.control.ac.air.conditioner.universal.rate.common.roundview.DJRoundLinearLayout;

/**
 * Builds and shows the rating dialog.
 */
public final class RateDialogBuilder extends RateDialogBase {

    /**
     * Creates and shows a dialog for this app to get rating for the app.
     *
     * @param dialogConfig  configuration for this dialog
     * @param starController rating animation config
     */
    public final AppCompatDialog showRateDialog(Context context, RateDialogConfig dialogConfig, StarRatingController starController, RatePrompt.RateCallback resultListener) {

        BaseLibInitializer.initialize(context);
        RemoteSyncHelper.initialize(context);
        AppCompatDialog dialog = new AppCompatDialog(context, 0);
        View contentView;

        // Only rtl without ltr picks the mirrored layout. rtl together with ltr keeps the normal
        // layout but flips the hand and shining images horizontally.
        if (dialogConfig.rtl && !dialogConfig.ltr) {
            contentView = LayoutInflater.from(context).inflate(R.layout.lib_rate_dialog_rtl, null);
        } else {
            contentView = LayoutInflater.from(context).inflate(R.layout.lib_rate_dialog, null);
            if (dialogConfig.rtl) {
                ((ImageView) contentView.findViewById(R.id.rate_hand)).setScaleX(-1f);
                contentView.findViewById(R.id.lib_rate_shining_view).setScaleX(-1f);
            }
        }

        View mainLayout = contentView.findViewById(R.id.main_layout);

        // A cancelable dialog closes on taps outside the window and on the backdrop content view.
        // Making main_layout clickable stops taps inside the card from reaching the backdrop
        // listener.
        if (dialogConfig.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
            contentView.setOnClickListener(new DismissDialogClickListener(dialog));
            mainLayout.setClickable(true);
        }

        contentView.findViewById(R.id.ivClose).setOnClickListener(new AdsStartClickListener(dialog, 6));

        emojiImage = (ImageView) contentView.findViewById(R.id.rate_emoji);
        buttonBackground = (DJRoundLinearLayout) contentView.findViewById(R.id.lib_rate_button_bg);
        actionButton = (TextView) contentView.findViewById(R.id.lib_rate_button);
        titleText = (TextView) contentView.findViewById(R.id.rate_result_title);
        tipText = (TextView) contentView.findViewById(R.id.rate_result_tip);
        topRatingView = contentView.findViewById(R.id.rate_top_rating);
        handView = contentView.findViewById(R.id.rate_hand);

        // The dark theme swaps the card background and turns the title and tip text white;
        // otherwise the layout's colours stay.
        if (dialogConfig.darkTheme) {
            mainLayout.setBackgroundResource(R.drawable.lib_rate_dialog_bg_dark);
            titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
            tipText.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        // Emoji icon
        emojiImage.setImageResource(R.drawable.lib_rate_emoji_star_0);
        // The no-op listener makes the emoji consume its taps.
        emojiImage.setOnClickListener(new NoOpClickListener());
        // Stays disabled until updateRateView sees a nonzero rating.
        actionButton.setEnabled(false);

        ratingStar1 = (StarCheckView1) contentView.findViewById(R.id.rate_star_1);
        ratingStar2 = (StarCheckView1) contentView.findViewById(R.id.rate_star_2);
        ratingStar3 = (StarCheckView1) contentView.findViewById(R.id.rate_star_3);
        ratingStar4 = (StarCheckView1) contentView.findViewById(R.id.rate_star_4);
        ratingStar5 = (StarCheckView1) contentView.findViewById(R.id.rate_star_5);

        // One listener serves every star, and onStarClicked tells them apart by view id.
        RateStarClickListener listener = new RateStarClickListener(dialogConfig, resultListener);
        ratingStar1.setOnClickListener(listener);
        ratingStar2.setOnClickListener(listener);
        ratingStar3.setOnClickListener(listener);
        ratingStar4.setOnClickListener(listener);
        ratingStar5.setOnClickListener(listener);

        ratingStar5.setDefaultOnStartDrawableRes(R.drawable.lib_rate_starlight);

        // No-title is requested on both the delegate and the window before setContentView, since
        // window features must be requested before content is set.
        dialog.getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        if (dialog.getWindow() != null) {
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Anchors the dialog window to the bottom of the screen.
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
            dialog.getWindow();
        }
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow();
        }
        // The dim amount, transparent background and full-width, content-height size are applied
        // after show(). The transparent window leaves only the layout's own backgrounds visible.
        dialog.getWindow().getAttributes().dimAmount = 0.69f;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With animateAfterDelay, the star animation is queued on the content view to run 1200 ms
        // after this call.
        if (dialogConfig.animateAfterDelay) {
            contentView.postDelayed(new StarAnimationRunnable(starController), 1200L);
        }
        return dialog;
    }
}
