/*
 * Switches a text view between marquee scrolling and end ellipsis. It reports focus from the
 * marqueeEnabled flag instead of real focus, and passes that flag on to the focus callbacks.
 */
package remote.control.ac.air.conditioner.universal.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView
extends AppCompatTextView {
    public boolean marqueeEnabled = false;

    public MarqueeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Reports focus only while the marquee is enabled, so it keeps scrolling.
    @Override
    public final boolean isFocused() {
        return this.marqueeEnabled;
    }

    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Real focus changes are replaced by the flag, so losing focus does not stop an enabled
        // marquee and gaining focus does not start a disabled one.
        super.onFocusChanged(this.marqueeEnabled, direction, previouslyFocusedRect);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(this.marqueeEnabled);
    }

    public void setMarqueeEnable(boolean enable) {
        if (this.marqueeEnabled != enable) {
            this.marqueeEnabled = enable;
            if (this.marqueeEnabled) {
                this.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            } else {
                this.setEllipsize(TextUtils.TruncateAt.END);
            }
            // The new flag goes through the override above, so the marquee starts or stops right
            // away instead of waiting for a window focus change.
            this.onWindowFocusChanged(enable);
        }
    }
}
