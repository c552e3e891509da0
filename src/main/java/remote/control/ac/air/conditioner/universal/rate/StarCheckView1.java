/*
 * Draws one rating star that switches between an unchecked bitmap and a checked bitmap, with an
 * optional check animation. animateCheck starts three value animators together. On each frame
 * onDraw reads their current values to scale and fade the stars and to draw a growing glow circle
 * behind them. The glow animator's end listener clears that animator's field and hands off to the
 * rating controller. The constructor loads bitmaps and paints through initResources, which must
 * run before any drawing because it creates the paints.
 */
package remote.control.ac.air.conditioner.universal.rate;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import app.rate.dialog.ClearHighlightListener;
import app.rate.dialog.ClearPulseListener;
import app.rate.dialog.InvalidateOnUpdateListener;

import remote.control.ac.air.conditioner.universal.R;

public class StarCheckView1 extends View {
   public boolean checked = false;
   public int starSize = 0;
   /**
    * This is decoded while fields initialize, before the constructor body runs, so
    * lastStarOnBitmap can copy it there; setDefaultOnStartDrawableRes later replaces this field
    * but never lastStarOnBitmap.
    */
   public Bitmap defaultStartBitmap = BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.lib_rate_star_last_on);
   /**
    * Non-null only while the glow runs; onDraw draws the glow circle only when this is set.
    */
   public ValueAnimator glowAnimator;
   public final Bitmap lastStarOnBitmap;
   public android.graphics.Bitmap lastStarBitmap;
   public android.graphics.Bitmap starBitmap;
   /**
    * Bitmap drawn while unchecked; resetBitmap and setInitStarDrawable switch it between
    * starBitmap and initStarBitmap.
    */
   public android.graphics.Bitmap currentBitmap;
   public android.graphics.Bitmap initStarBitmap;
   public Paint bitmapPaint;
   public Paint shaderPaint;
   public ValueAnimator shrinkAnimator;
   public ValueAnimator scaleUpAnimator;
   public OnAnimationEndListener animationEndListener;

   public StarCheckView1(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.lastStarOnBitmap = this.defaultStartBitmap;
      boolean isLastStar = false;
      if (attrs != null) {
         // Reads the lastStar flag; without XML attributes the view is treated as a regular star.
         TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.StarCheckView1);
         isLastStar = typedArray.getBoolean(R.styleable.StarCheckView1_lastStar, false);
         typedArray.recycle();
      }

      this.initResources(isLastStar);
   }

   /**
    * Only when check and animate are both true does it create and start all three animators. Any
    * other call cancels and drops them and just redraws, so setCheck shows the final state at
    * once.
    */
   public final void animateCheck(boolean check, boolean animate) {
      this.checked = check;
      if (check && animate) {
         // The checked star grows from 40% to full size over 1.2 s, and the overshoot interpolator
         // briefly takes the value past 1.0 before settling.
         this.scaleUpAnimator = ValueAnimator.ofFloat(0.4F, 1.0F);
         this.scaleUpAnimator.addUpdateListener(new InvalidateOnUpdateListener(this));
         this.scaleUpAnimator.setDuration(1200L);
         this.scaleUpAnimator.addListener(new ClearHighlightListener(this));
         this.scaleUpAnimator.setInterpolator(new OvershootInterpolator(2.0F));
         this.scaleUpAnimator.start();
         // At the same time the unchecked star shrinks from full size to 40% over 0.4 s.
         this.shrinkAnimator = ValueAnimator.ofFloat(1.0F, 0.4F);
         this.shrinkAnimator.setDuration(400L);
         this.shrinkAnimator.addListener(new ClearPulseListener(this));
         this.shrinkAnimator.setInterpolator(new OvershootInterpolator(2.0F));
         this.shrinkAnimator.start();
         // The glow radius factor runs from 0.4 to 1.2 over 1.2 s; no update listener is added to
         // this animator.
         this.glowAnimator = ValueAnimator.ofFloat(0.4F, 1.2F);
         this.glowAnimator.setDuration(1200L);
         this.glowAnimator.addListener(new StarAnimationEndListener(this));
         this.glowAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
         this.glowAnimator.start();
      } else {
         if (this.scaleUpAnimator != null) {
            this.scaleUpAnimator.cancel();
            this.scaleUpAnimator = null;
         }

         if (this.shrinkAnimator != null) {
            this.shrinkAnimator.cancel();
            this.shrinkAnimator = null;
         }

         if (this.glowAnimator != null) {
            this.glowAnimator.cancel();
            this.glowAnimator = null;
         }

         this.postInvalidate();
      }
   }

   // Draws the bitmap centered in a starSize square with the given alpha.
   public final void drawStar(Canvas canvas, Bitmap bitmap, int alpha) {
      if (bitmap != null && canvas != null) {
         // The overshoot can push scale times 255 past 255, so it is clamped; for example a scale
         // of 1.1 gives 280, which is drawn as 255.
         if (alpha > 255) {
            alpha = 255;
         }

         // Integer division centers the square, and a view narrower than starSize gets a negative
         // offset: width 100 and starSize 126 give -13.
         int starX = (this.getWidth() - this.starSize) / 2;
         int starY = (this.getHeight() - this.starSize) / 2;
         this.bitmapPaint.setAlpha(alpha);
         RectF rectF = new RectF();
         rectF.set(starX, starY, starX + this.starSize, starY + this.starSize);
         canvas.drawBitmap(bitmap, null, rectF, this.bitmapPaint);
      }
   }

   public final void initResources(boolean isLastStar) {
      // Every star is drawn in a dp_42 square whatever size the view has.
      this.starSize = this.getContext().getResources().getDimensionPixelSize(R.dimen.dp_42);
      // The last star gets its own unchecked bitmap and keeps the bitmap decoded at construction
      // for its checked state. Other stars use defaultStartBitmap, which starts as the same bitmap
      // but can be replaced later.
      if (isLastStar) {
         this.starBitmap = BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.lib_rate_star_last);
         this.lastStarBitmap = this.lastStarOnBitmap;
      } else {
         this.starBitmap = BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.lib_rate_star);
         this.lastStarBitmap = this.defaultStartBitmap;
      }

      this.currentBitmap = this.starBitmap;
      this.bitmapPaint = new Paint();
      this.shaderPaint = new Paint();
      this.shaderPaint.setAntiAlias(true);
      this.shaderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
   }

   public final synchronized void resetBitmap() {
      this.currentBitmap = this.starBitmap;
      this.postInvalidate();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // Nothing is drawn until layout has given the view a size.
      if (this.getWidth() > 0 && this.getHeight() > 0) {
         float centerX = (float) this.getWidth() / 2.0F;
         float centerY = (float) this.getHeight() / 2.0F;
         // Expanding glow circle that fades out as it grows
         if (this.glowAnimator != null) {
            float scale = (Float)this.glowAnimator.getAnimatedValue();
            // The radius is the animated factor times half the shorter side, so at 1.2 the glow
            // reaches past the view edge: a 100×80 view gives a maximum radius of 40 and a final
            // radius of 48.
            float maxRadius = (this.getWidth() > this.getHeight() ? this.getHeight() : this.getWidth()) / 2.0F;
            float radius = maxRadius * scale;
            // Alpha fades as the glow grows: a scale of 0.6 gives (0.6/1.2)*255 = 127, doubled to
            // 254; a scale of 0.9 gives 63*2 = 126; at 1.2 it reaches 0.
            int glowAlpha = Math.min(255, (int)((1.2F - scale) / 1.2F * 255.0F) * 2);
            this.shaderPaint.setAlpha(glowAlpha);
            // The gradient is rebuilt every frame because its radius changes.
            this.shaderPaint.setShader(new RadialGradient(centerX, centerY, radius, new int[]{1728043553, 1728043553, -855647711}, null, Shader.TileMode.CLAMP));
            canvas.drawCircle((float)this.getWidth() / 2.0F, (float)this.getHeight() / 2.0F, radius, this.shaderPaint);
         }

         boolean isShrinking = false;
         int bitmapAlpha = 255;
         if (this.shrinkAnimator != null) {
            isShrinking = true;
            float scale = (Float)this.shrinkAnimator.getAnimatedValue();
            bitmapAlpha = (int)(scale * 255.0F);
            // The save limits the shrink scale to the unchecked star, and the restore below undoes
            // it before the checked star is drawn.
            canvas.save();
            canvas.scale(scale, scale, centerX, centerY);
         }

         if (!this.checked) {
            this.drawStar(canvas, this.currentBitmap, bitmapAlpha);
         }

         if (isShrinking) {
            canvas.restore();
         }

         int checkedAlpha = 255;
         if (this.scaleUpAnimator != null) {
            float scale = (Float)this.scaleUpAnimator.getAnimatedValue();
            checkedAlpha = (int)(scale * 255.0F);
            // This scale is left in place because the checked star is the last thing drawn; alpha
            // from the overshoot above 1.0 is clamped in drawStar.
            canvas.scale(scale, scale, centerX, centerY);
         }

         if (this.checked) {
            this.drawStar(canvas, this.lastStarBitmap, checkedAlpha);
         }
      }

   }

   public void setCheck(boolean checked) {
      this.animateCheck(checked, false);
   }

   /**
    * This changes the checked bitmap even for the last star, replacing the one chosen in
    * initResources.
    */
   public void setDefaultOnStartDrawableRes(int resId) {
      this.defaultStartBitmap = BitmapFactory.decodeResource(this.getContext().getResources(), resId);
      this.lastStarBitmap = this.defaultStartBitmap;
      this.postInvalidate();
   }

   public void setPosition(int position) {
   }

   public synchronized void setInitStarDrawable(int resId) {
      // The bitmap is decoded only once; later calls reuse it and ignore resId unless the cached
      // bitmap was recycled.
      if (this.initStarBitmap == null || this.initStarBitmap.isRecycled()) {
         this.initStarBitmap = BitmapFactory.decodeResource(this.getContext().getResources(), resId);
      }

      this.currentBitmap = this.initStarBitmap;
      this.postInvalidate();
   }

   public void setOnAnimationEnd(OnAnimationEndListener listener) {
      this.animationEndListener = listener;
   }

   /**
    * This interface has no methods; StarAnimationEndListener casts it to reach the rating
    * controller's state.
    */
   public interface OnAnimationEndListener {
   }
}
