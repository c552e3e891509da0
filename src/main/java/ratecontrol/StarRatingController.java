package ratecontrol;

import android.animation.ObjectAnimator;
import android.view.View;

import java.util.List;

import remote.control.ac.air.conditioner.universal.rate.StarCheckView1;

/**
 * Plays the rate dialog's opening animation: the stars light up one after another, the last one
 * swings, and all go dark again. A rating of the user's own stops it.
 */
public final class StarRatingController {
    public final List<StarCheckView1> stars;
    /**
     * -1 means no star is lit.
     */
    public int currentIndex = -1;
    public boolean animating;
    public boolean isCancelled;
    public ObjectAnimator shakeAnimator;

    public StarRatingController(List<StarCheckView1> stars) {
        this.stars = stars;
    }

    /** The listener of the last star of a run: it swings its target when the star is lit. */
    public static final class RateEndListener implements StarCheckView1.OnAnimationEndListener {
        public final StarRatingController outer;
        public final boolean animate;
        public final View target;

        public RateEndListener(StarRatingController outer, boolean animate, View target) {
            this.outer = outer;
            this.animate = animate;
            this.target = target;
        }
    }

    public void setRating(int index) {
        // Queued star steps check this flag and skip once it is set.
        isCancelled = true;
        cancelAnimation();
        currentIndex = index;
    }

    public void reset() {
        for (StarCheckView1 star : stars) {
            // Clears the last-star listener so a later check of that star won't swing it.
            star.setOnAnimationEnd(null);
            star.setCheck(false);
        }
        currentIndex = -1;
    }

    public void animateRange(int from, int to, boolean animate) {
        animating = true;
        // from and to are inclusive and must be valid indexes into stars.
        for (int i = from; i <= to; i++) {
            StarCheckView1 star = stars.get(i);
            // Copied because the lambda needs an effectively final value.
            int index = i;
            star.postDelayed(() -> {
                if (isCancelled) return;
                currentIndex = index;
                // Only the last star of the run gets the end listener.
                if (index == to) {
                    star.setOnAnimationEnd(new RateEndListener(this, animate, star));
                }
                // Star i starts 200 ms after from: from 0 to 4 light at 0, 200, 400, 600 and 800
                // ms.
                star.animateCheck(true, true);
            }, 200L * (i - from));
        }
    }

    public void cancelAnimation() {
        if (shakeAnimator != null) {
            shakeAnimator.cancel();
            // Cleared so a second call finds nothing to cancel.
            shakeAnimator = null;
        }
    }
}
