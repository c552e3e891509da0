/*
 * Centers a text view's text together with one vertical and one horizontal compound drawable. On
 * every draw it measures the content block, sets the padding to the space left over, and then
 * translates the canvas back by half of that space before the normal text drawing runs.
 */
package remote.control.ac.air.conditioner.universal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CenterTextView
extends AppCompatTextView {
    public CenterTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Centers the text together with its compound drawable inside the view.
    @Override
    public final void onDraw(Canvas canvas) {
        Drawable[] compoundDrawables = this.getCompoundDrawables();
        if (compoundDrawables != null) {
            // The top drawable is used before the bottom one, and the left before the right; only
            // one drawable from each pair is measured.
            Drawable verticalDrawable = compoundDrawables[1];
            if (verticalDrawable == null) {
                verticalDrawable = compoundDrawables[3];
            }
            Drawable horizontalDrawable = compoundDrawables[0];
            if (horizontalDrawable == null) {
                horizontalDrawable = compoundDrawables[2];
            }
            int paddingTop = 0;
            int paddingLeft = 0;
            float translateX = 0.0f;
            float translateY = 0.0f;
            float textSize = this.getPaint().getTextSize();
            int drawablePadding = this.getCompoundDrawablePadding();
            if (verticalDrawable != null) {
                // Content height is the text size plus the drawable, the drawable padding and a 5
                // dp gap rounded to pixels; at density 2 the gap is 10 px.
                float contentHeight = textSize + verticalDrawable.getIntrinsicHeight() + drawablePadding + (int)(this.getContext().getResources().getDisplayMetrics().density * 5.0f + 0.5f);
                // The padding pushes the content to the bottom and the translate pulls it back by
                // half the spare space: height 200 and content 120 give a padding of 80 and a
                // shift of -40.
                paddingTop = (int)((float)this.getHeight() - contentHeight);
                translateY = (contentHeight - (float)this.getHeight()) / 2.0f;
            }
            if (horizontalDrawable != null) {
                String text = this.getText().toString();
                float textWidth = this.getPaint().measureText(text);
                horizontalDrawable.setBounds(0, 0, horizontalDrawable.getIntrinsicWidth(), horizontalDrawable.getIntrinsicHeight());
                // Width works the same way with a 2 dp gap, and the whole text is measured as a
                // single line.
                float contentWidth = textWidth + horizontalDrawable.getIntrinsicWidth() + drawablePadding + (int)(this.getContext().getResources().getDisplayMetrics().density * 2.0f + 0.5f);
                paddingLeft = (int)((float)this.getWidth() - contentWidth);
                translateX = (contentWidth - (float)this.getWidth()) / 2.0f;
            }
            this.setPadding(paddingLeft, paddingTop, 0, 0);
            canvas.translate(translateX, translateY);
            // Flags 1 and 2 add up to 3, which turns on anti-aliasing and bitmap filtering for
            // this canvas.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        }
        super.onDraw(canvas);
    }
}
