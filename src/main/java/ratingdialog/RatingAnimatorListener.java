package ratingdialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import ratecontrol.StarRatingController;

/** Ends a run of the stars' opening animation once the last star has swung. */
public final class RatingAnimatorListener extends AnimatorListenerAdapter {
    public final StarRatingController.RateEndListener listener;

    public RatingAnimatorListener(StarRatingController.RateEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        StarRatingController controller = listener.outer;
        // Cleared even when cancelled, so animating never stays on.
        controller.animating = false;
        // A rating by the user sets isCancelled, so the stars they picked stay lit.
        if (!controller.isCancelled) {
            controller.reset();
        }
    }
}
