/*
 * Delayed task that replays the controller's star animation over every star, but only when stars
 * exist and currentIndex is negative.
 */
package app.rate.dialog;

import ratecontrol.StarRatingController;

public final class StarAnimationRunnable implements Runnable {

    public final StarRatingController controller;

    public StarAnimationRunnable(StarRatingController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        StarRatingController controller = this.controller;
        if (controller.stars == null) return;
        // A non-negative index is left alone; otherwise reset runs before animating from index 0
        // to the last star.
        if (controller.currentIndex < 0) {
            controller.animating = false;
            controller.reset();
            controller.animateRange(0, controller.stars.size() - 1, true);
        }
    }
}
