/*
 * Animator listener that, when an animation finishes, sets the star view's scaleUpAnimator field
 * back to null.
 */
package app.rate.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import remote.control.ac.air.conditioner.universal.rate.StarCheckView1;

public final class ClearHighlightListener extends AnimatorListenerAdapter {
    public final StarCheckView1 view;

    public ClearHighlightListener(StarCheckView1 view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Only the field is cleared here; the view is not redrawn.
        this.view.scaleUpAnimator = null;
    }
}
