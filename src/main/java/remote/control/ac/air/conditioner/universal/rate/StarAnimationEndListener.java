/*
 * Reacts to the end of a star view's glow animation. If the view has an end listener that asks for
 * animation and its controller is not cancelled, it stops the controller's current animation and
 * starts a two-second shake on the listener's target. In every case it then clears the view's glow
 * animator, so the view no longer draws the glow circle.
 */
package remote.control.ac.air.conditioner.universal.rate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import app.analytics.StringDecoder;

import ratingdialog.RatingAnimatorListener;
import ratecontrol.StarRatingController;

public final class StarAnimationEndListener extends AnimatorListenerAdapter {
   public final StarCheckView1 view;

   public StarAnimationEndListener(StarCheckView1 view) {
      this.view = view;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      super.onAnimationEnd(animator);
      StarCheckView1.OnAnimationEndListener animationEndListener = this.view.animationEndListener;
      if (animationEndListener != null) {
         // The cast is unchecked, so any listener set on the view must be a
         // StarRatingController.RateEndListener.
         StarRatingController.RateEndListener rateEndListener = (StarRatingController.RateEndListener)animationEndListener;
         StarRatingController controller = rateEndListener.outer;
         if (rateEndListener.animate) {
            if (!controller.isCancelled) {
               controller.cancelAnimation();
               // Swing the target back and forth after the star animation finished
               String str = StringDecoder.decodeToUtf8("", "");
               controller.shakeAnimator = ObjectAnimator.ofFloat(rateEndListener.target, str, 20.0F, -20.0F, 20.0F, -20.0F, 0.0F);
               controller.shakeAnimator.setDuration(2000L);
               controller.shakeAnimator.addListener(new RatingAnimatorListener(rateEndListener));
               controller.shakeAnimator.start();
            }
         }
      }

      this.view.glowAnimator = null;
   }
}
