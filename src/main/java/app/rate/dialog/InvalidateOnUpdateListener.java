/*
 * Animator update listener that asks the star view to redraw on every animation frame.
 */
package app.rate.dialog;

import android.animation.ValueAnimator;

import remote.control.ac.air.conditioner.universal.rate.StarCheckView1;

public final class InvalidateOnUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final StarCheckView1 view;

    public InvalidateOnUpdateListener(StarCheckView1 view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // invalidate must be called on the UI thread, where animator updates are delivered.
        this.view.invalidate();
    }
}
