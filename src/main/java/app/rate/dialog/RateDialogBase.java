/*
 * Holds the rating dialog's views and the chosen star count, and keeps them in step as stars are
 * tapped. RateStarClickListener sends each star click to onStarClicked, which works out a new
 * rating from the tapped view id and the layout direction, sets each star's checked state, then
 * calls updateRateView to restyle the title, tip, emoji, action button and star controller.
 * RateDialogBuilder fills the view fields before any click can arrive, and rating starts at 0,
 * meaning no stars. When the config asks for it, a five-star choice logs an event, notifies the
 * callback and closes the dialog. Two static helpers test whether a locale matches a decoded
 * country or a decoded language prefix.
 */
package app.rate.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import app.analytics.StringDecoder;
import androidx.appcompat.app.AppCompatDialog;
import app.rating.RatePrompt;
import app.rating.UriLauncher;
import ratecontrol.RateCompletionListener;
import ratecontrol.RateDialogConfig;
import ratecontrol.RateEventLogger;
import ratecontrol.StarRatingController;
import app.util.ViewRunnable;
import remote.control.ac.air.conditioner.universal.R;
import remote.control.ac.air.conditioner.universal.rate.StarCheckView1;
import remote.control.ac.air.conditioner.universal.rate.common.roundview.DJRoundLinearLayout;

/**
 * Base of the rating dialog: holds its views and updates them when a star is clicked.
 */
public abstract class RateDialogBase {
    /**
     * Selected star count, kept between 0 and 5 by onStarClicked; 0 means nothing is chosen and
     * puts updateRateView into its disabled prompt state.
     */
    public int rating = 0;
    public TextView tipText;
    public TextView titleText;
    public StarCheckView1 ratingStar1;
    public StarCheckView1 ratingStar2;
    public StarCheckView1 ratingStar3;
    public StarCheckView1 ratingStar4;
    public StarCheckView1 ratingStar5;
    public ImageView emojiImage;
    public TextView actionButton;
    public DJRoundLinearLayout buttonBackground;
    public View topRatingView;
    public View handView;
    /**
     * Given rating minus one (0 to 4) by updateRateView whenever a star is chosen.
     */
    public StarRatingController starController;
    /**
     * Closed after a qualifying five-star choice; it is null-checked first, so leaving it unset
     * just skips the dismiss.
     */
    public AppCompatDialog dialog;

    /**
     * Turns a tapped star into a new rating and syncs all five checked states. In the mirrored
     * layout (rtl set, ltr unset) tapping rate_star_k gives rating 6 - k; otherwise it gives
     * rating k. Tapping the star that already matches the rating lowers it by one and unchecks
     * only that star. For example, in the normal order with rating 3, tapping star 3 gives rating
     * 2, and stars 1 and 2 stay checked.
     */
    private void onStarClicked(View starView, RateDialogConfig dialogConfig, RateCompletionListener resultListener) {
        // Mirrored branch: rating r checks rate_star_(6-r) through rate_star_5. For example,
        // rating 2 checks stars 4 and 5 and unchecks 1 to 3.
        if (dialogConfig.rtl && !dialogConfig.ltr) {
            // In this layout star 1 carries the five-star slot, so it is the star reset before any
            // checked state changes.
            ratingStar1.resetBitmap();
            int starViewId = starView.getId();
            if (starViewId == R.id.rate_star_1) {
                // Tapping the top slot while already at 5 drops to 4. From any other rating it
                // jumps straight to 5 and checks every star.
                if (rating == 5) {
                    rating = 4;
                    ratingStar1.setCheck(false);
                } else {
                    rating = 5;
                    ratingStar1.setCheck(true);
                    ratingStar2.setCheck(true);
                    ratingStar3.setCheck(true);
                    ratingStar4.setCheck(true);
                    ratingStar5.setCheck(true);
                }
                // Each recognised star id leads to updateRateView after the checks change; a click
                // from any other view id changes nothing.
                updateRateView(starView.getContext(), dialogConfig, resultListener);
            } else if (starViewId == R.id.rate_star_2) {
                if (rating == 4) {
                    rating = 3;
                    ratingStar2.setCheck(false);
                } else {
                    rating = 4;
                    ratingStar1.setCheck(false);
                    ratingStar2.setCheck(true);
                    ratingStar3.setCheck(true);
                    ratingStar4.setCheck(true);
                    ratingStar5.setCheck(true);
                }
                updateRateView(starView.getContext(), dialogConfig, resultListener);
            } else if (starViewId == R.id.rate_star_3) {
                if (rating == 3) {
                    rating = 2;
                    ratingStar3.setCheck(false);
                } else {
                    rating = 3;
                    ratingStar1.setCheck(false);
                    ratingStar2.setCheck(false);
                    ratingStar3.setCheck(true);
                    ratingStar4.setCheck(true);
                    ratingStar5.setCheck(true);
                }
                updateRateView(starView.getContext(), dialogConfig, resultListener);
            } else if (starViewId == R.id.rate_star_4) {
                if (rating == 2) {
                    rating = 1;
                    ratingStar4.setCheck(false);
                } else {
                    rating = 2;
                    ratingStar1.setCheck(false);
                    ratingStar2.setCheck(false);
                    ratingStar3.setCheck(false);
                    ratingStar4.setCheck(true);
                    ratingStar5.setCheck(true);
                }
                updateRateView(starView.getContext(), dialogConfig, resultListener);
            } else if (starViewId == R.id.rate_star_5) {
                // At rating 1, tapping the one-star slot clears the choice to 0, which sends
                // updateRateView into its empty state.
                if (rating == 1) {
                    rating = 0;
                    ratingStar5.setCheck(false);
                } else {
                    rating = 1;
                    ratingStar1.setCheck(false);
                    ratingStar2.setCheck(false);
                    ratingStar3.setCheck(false);
                    ratingStar4.setCheck(false);
                    ratingStar5.setCheck(true);
                }
                updateRateView(starView.getContext(), dialogConfig, resultListener);
            }
        } else {
            // Points star 5 back at its plain star bitmap while holding that view's monitor, then
            // schedules a redraw with postInvalidate, which may be called from any thread.
            StarCheckView1 lastStar = ratingStar5;
            synchronized (lastStar) {
                lastStar.currentBitmap = lastStar.starBitmap;
                lastStar.postInvalidate();
            }
            int starViewId = starView.getId();
            // Normal order: rating k checks stars 1 to k and unchecks the rest, so tapping star 4
            // at rating 2 checks 1 to 4 and unchecks 5.
            if (starViewId == R.id.rate_star_1) {
                if (rating == 1) {
                    rating = 0;
                    ratingStar1.setCheck(false);
                } else {
                    rating = 1;
                    ratingStar1.setCheck(true);
                    ratingStar2.setCheck(false);
                    ratingStar3.setCheck(false);
                    ratingStar4.setCheck(false);
                    ratingStar5.setCheck(false);
                }
                updateRateView(starView.getContext(), dialogConfig, resultListener);
            } else if (starViewId == R.id.rate_star_2) {
                if (rating == 2) {
                    rating = 1;
                    ratingStar2.setCheck(false);
                } else {
                    rating = 2;
                    ratingStar1.setCheck(true);
                    ratingStar2.setCheck(true);
                    ratingStar3.setCheck(false);
                    ratingStar4.setCheck(false);
                    ratingStar5.setCheck(false);
                }
                updateRateView(starView.getContext(), dialogConfig, resultListener);
            } else if (starViewId == R.id.rate_star_3) {
                if (rating == 3) {
                    rating = 2;
                    ratingStar3.setCheck(false);
                } else {
                    rating = 3;
                    ratingStar1.setCheck(true);
                    ratingStar2.setCheck(true);
                    ratingStar3.setCheck(true);
                    ratingStar4.setCheck(false);
                    ratingStar5.setCheck(false);
                }
                updateRateView(starView.getContext(), dialogConfig, resultListener);
            } else if (starViewId == R.id.rate_star_4) {
                if (rating == 4) {
                    rating = 3;
                    ratingStar4.setCheck(false);
                } else {
                    rating = 4;
                    ratingStar1.setCheck(true);
                    ratingStar2.setCheck(true);
                    ratingStar3.setCheck(true);
                    ratingStar4.setCheck(true);
                    ratingStar5.setCheck(false);
                }
                updateRateView(starView.getContext(), dialogConfig, resultListener);
            } else if (starViewId == R.id.rate_star_5) {
                // At rating 5, tapping star 5 unchecks only star 5 and leaves rating 4.
                if (rating == 5) {
                    rating = 4;
                    ratingStar5.setCheck(false);
                } else {
                    rating = 5;
                    ratingStar1.setCheck(true);
                    ratingStar2.setCheck(true);
                    ratingStar3.setCheck(true);
                    ratingStar4.setCheck(true);
                    ratingStar5.setCheck(true);
                }
                updateRateView(starView.getContext(), dialogConfig, resultListener);
            }
        }
    }

    /**
     * Restyles the dialog for the current rating. A nonzero rating hides the top prompt and hand,
     * enables the action button with a two-colour gradient and white text, and picks the emoji,
     * title and tip by rating. Ratings 1 to 3 share the low-rating title and tip and differ only
     * in emoji, 4 and 5 each have their own texts, and only 5 changes the button label. Rating 0
     * restores the prompt with a grey, disabled button.
     */
    public final void updateRateView(Context context, RateDialogConfig dialogConfig, RateCompletionListener resultListener) {
        if (rating != 0) {
            topRatingView.setVisibility(View.GONE);
            handView.setVisibility(View.GONE);
            ratingStar5.initResources(false);
            buttonBackground.getRoundDelegate().setGradient(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{context.getColor(R.color.color_FA418E), context.getColor(R.color.color_FF005C)});
            actionButton.setTextColor(context.getColor(R.color.white));
            // These are the defaults, and they stay in place if rating falls outside 1 to 5 and no
            // case matches.
            int rateTextId = R.string.rate;
            int emojiId = R.drawable.lib_rate_emoji_star_0;
            int normalTextId = R.string.pdf_reader3_grateful_you_rate;
            int starTextId = R.string.whatscan_rate_text;
            // Each case passes rating minus one to the controller; for example, rating 4 calls
            // setRating(3).
            switch (rating) {
                case 1:
                    starController.setRating(0);
                    emojiId = R.drawable.lib_rate_emoji_star_1;
                    normalTextId = R.string.rating_oh_no;
                    starTextId = R.string.docx_rate_low_text;
                    break;
                case 2:
                    starController.setRating(1);
                    emojiId = R.drawable.lib_rate_emoji_star_2;
                    normalTextId = R.string.rating_oh_no;
                    starTextId = R.string.docx_rate_low_text;
                    break;
                case 3:
                    starController.setRating(2);
                    emojiId = R.drawable.lib_rate_emoji_star_3;
                    normalTextId = R.string.rating_oh_no;
                    starTextId = R.string.docx_rate_low_text;
                    break;
                case 4:
                    starController.setRating(3);
                    emojiId = R.drawable.lib_rate_emoji_star_4;
                    normalTextId = R.string.lock2_four_star_thanks;
                    starTextId = R.string.localnews_4_star_rate;
                    break;
                case 5:
                    starController.setRating(4);
                    emojiId = R.drawable.lib_rate_emoji_star_5;
                    rateTextId = R.string.rate_on_google;
                    normalTextId = R.string.lock2_five_star_thanks;
                    starTextId = R.string.pdf_reader3_rating_satisfied;
                    break;
            }
            if (emojiImage != null) {
                emojiImage.setImageResource(emojiId);
            }
            titleText.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.VISIBLE);
            titleText.setText(normalTextId);
            tipText.setText(starTextId);
            // Posted to the tip view's queue, so it runs on a later UI-thread pass after this text
            // change instead of right away.
            tipText.post(new ViewRunnable(this, 3));
            actionButton.setText(rateTextId);
            actionButton.setEnabled(true);
            // The completion path needs both finishOnFiveStars and a rating of exactly 5; any
            // other rating leaves the dialog open.
            boolean shouldPerformAction = dialogConfig.finishOnFiveStars && rating == 5;
            if (shouldPerformAction) {
                // Logging has its own flag, separate from finishing.
                if (dialogConfig.logOnFiveStars) {
                    RateEventLogger.logRating(context, dialogConfig);
                }
                if (resultListener != null) {
                    int ratedStars = rating;
                    // RateStarClickListener's constructor only accepts a RatePrompt.RateCallback,
                    // so this cast holds for listeners passed in from there.
                    RatePrompt.RateCallback handler = (RatePrompt.RateCallback) resultListener;
                    Activity activity = handler.activity;
                    // Opening the decoded URI and recording the event both need an activity;
                    // without one, the callback still receives onRequest.
                    if (activity != null) {
                        UriLauncher.getInstance();
                        UriLauncher.openUri(activity, StringDecoder.decodeToUtf8("", ""));
                        RatePrompt.recordEvent(activity, ratedStars);
                    }
                    StringDecoder.decodeToUtf8("", "");
                    StringDecoder.decodeToUtf8("", "");
                    // The callback receives a decoded prefix followed by the rating, here always
                    // 5.
                    handler.onRequest(StringDecoder.decodeToUtf8("", "") + rating);
                }
                // Closing comes last, after logging and the callback, and only while the dialog is
                // still showing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } else {
            // Rating 0: the tip, emoji and title are reset to the prompt texts.
            int rateTextId = R.string.whatscan_rate_text;
            tipText.setText(rateTextId);
            tipText.post(new ViewRunnable(this, 3));
            if (emojiImage != null) {
                emojiImage.setImageResource(R.drawable.lib_rate_emoji_star_0);
            }
            int normalTextId = R.string.pdf_reader3_grateful_you_rate;
            titleText.setText(normalTextId);
            // The button stays disabled until a star brings the rating above 0.
            actionButton.setEnabled(false);
            topRatingView.setVisibility(View.VISIBLE);
            handView.setVisibility(View.VISIBLE);
            // Star 5 is set up with true here, the reverse of the false used when a rating is
            // chosen.
            ratingStar5.initResources(true);
            buttonBackground.getRoundDelegate().setGradient(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{context.getColor(R.color.color_E6E6E6), context.getColor(R.color.color_E6E6E6)});
            actionButton.setTextColor(context.getColor(R.color.color_969696));
        }
    }

    /**
     * The builder shares one instance across all five stars. Each click is forwarded with the
     * config and callback captured at build time, and because the class is an inner class it works
     * on this dialog's rating and star fields.
     */
    public final class RateStarClickListener implements View.OnClickListener {
        public final RateDialogConfig dialogConfig;
        public final RateCompletionListener resultListener;

        public RateStarClickListener(RateDialogConfig dialogConfig, RatePrompt.RateCallback resultListener) {
            this.dialogConfig = dialogConfig;
            this.resultListener = resultListener;
        }

        @Override
        public final void onClick(View v) {
            onStarClicked(v, dialogConfig, resultListener);
        }
    }

    /**
     * Returns true when the locale's country equals one decoded value (ignoring case), or when its
     * lowercased language starts with another. A null locale, empty fields, or an exception during
     * the checks all give false.
     */
    public static boolean isTargetLocale(Locale locale) {
        if (locale == null) {
            return false;
        }
        try {
            String country = locale.getCountry();
            String language = locale.getLanguage();
            // Country is checked first, and a match returns at once without looking at the
            // language.
            if (!TextUtils.isEmpty(country) && country.equalsIgnoreCase(StringDecoder.decodeToUtf8("", ""))) {
                return true;
            }
            return !TextUtils.isEmpty(language) && language.toLowerCase().startsWith(StringDecoder.decodeToUtf8("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Checks the process default locale first, then the locale in the context's resource
     * configuration; a match in either is enough. config.locale is the older single-locale field,
     * so only the primary locale is examined.
     */
    public static boolean isTargetLocaleInContext(Context context) {
        if (isTargetLocale(Locale.getDefault())) {
            return true;
        } else {
            Configuration config = context.getResources().getConfiguration();
            return config != null && isTargetLocale(config.locale);
        }
    }
}
