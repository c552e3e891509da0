/*
 * Builds an index sidebar by inflating a layout that holds a sort view of index labels and a tip
 * text and image, which it styles from XML attributes with defaults. It also registers itself as
 * the sort view's index-change listener. scrollToLetter moves the highlighted label to a given
 * letter, but only once a SideBarLayoutListener is set. requestLayout is passed on to the sort
 * view so it re-measures whenever this layout does.
 */
package remote.control.ac.air.conditioner.universal.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.analytics.StringDecoder;

import remote.control.ac.air.conditioner.universal.R;

public class SideBarLayout
extends RelativeLayout
implements SideBarSortView.OnIndexChangedListener {
    public Context context;
    public Drawable tipsBackground;
    public TextView tipsText;
    public ImageView tipsImage;
    public float tipsTextSize;
    public RelativeLayout.LayoutParams tipsLayoutParams;
    public SideBarSortView sortView;
    public View rootView;
    public SideBarLayoutListener sideBarListener;
    public int sortTextColor;
    public float sortTextSize;
    public int sortTextColorChoose;
    public int sortBgColorChoose;
    public float sortTextSizeChoose;
    public int tipsTextColorInt;
    /**
     * Holds the last letter passed to scrollToLetter; it starts empty.
     */
    public String scrollText = "";

    public SideBarLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        // Without attributes, every color and size field keeps its Java default of 0 and
        // tipsBackground stays null, and those values are still pushed to the views below.
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SideBarLayout);
            // The attribute indexes are raw positions in the SideBarLayout styleable array.
            this.sortTextColor = typedArray.getColor(5, Color.parseColor(StringDecoder.decodeToUtf8("", "")));
            this.sortTextColorChoose = typedArray.getColor(2, Color.parseColor(StringDecoder.decodeToUtf8("", "")));
            this.sortBgColorChoose = typedArray.getColor(4, Color.parseColor(StringDecoder.decodeToUtf8("", "")));
            // Size defaults are dp converted to whole pixels with rounding; at density 3, 12 dp
            // becomes 36 px and 10 dp becomes 30 px.
            this.sortTextSizeChoose = typedArray.getDimension(3, (int)(12.0f * this.context.getResources().getDisplayMetrics().density + 0.5f));
            this.sortTextSize = typedArray.getDimension(6, (int)(10.0f * this.context.getResources().getDisplayMetrics().density + 0.5f));
            // The tip size default uses scaledDensity, so it follows the user's font scale: 45 sp
            // at scale 2 gives 90 px.
            this.tipsTextSize = typedArray.getDimension(9, (int)(45.0f * this.context.getResources().getDisplayMetrics().scaledDensity + 0.5f));
            this.tipsTextColorInt = typedArray.getColor(8, Color.parseColor(StringDecoder.decodeToUtf8("", "")));
            this.tipsBackground = context.getResources().getDrawable(R.drawable.ic_bg_letter);
            typedArray.recycle();
        }
        // The layout is inflated with a null parent, so no parent layout params are generated; it
        // is added as a child at the end of the constructor.
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.view_sidebar_layout, null, true);
        this.tipsText = this.rootView.findViewById(R.id.tvTips);
        this.tipsText.setTypeface(ResourcesCompat.getFont(this.context, R.font.montserrat_semibold));
        this.tipsImage = this.rootView.findViewById(R.id.imgTips);
        this.tipsLayoutParams = (RelativeLayout.LayoutParams)this.tipsText.getLayoutParams();
        this.sortView = this.rootView.findViewById(R.id.sortView);
        this.sortView.setIndexChangedListener(this);
        this.sortView.setTextColor(this.sortTextColor);
        this.sortView.setTextSize(this.sortTextSize);
        this.sortView.setTextColorChoose(this.sortTextColorChoose);
        this.sortView.setTextSizeChoose(this.sortTextSizeChoose);
        this.sortView.setTopBottomPadding(this.context.getResources().getDimensionPixelOffset(R.dimen.dp_2));
        this.sortView.setBgColorChoose(this.sortBgColorChoose);
        this.sortView.invalidate();
        this.tipsText.setTextColor(this.tipsTextColorInt);
        // setTextSize takes sp, so the pixel size is converted back: 90 px at scaledDensity 2
        // gives 45.
        this.tipsText.setTextSize((int)(this.tipsTextSize / this.context.getResources().getDisplayMetrics().scaledDensity + 0.5f));
        this.tipsText.setBackground(this.tipsBackground);
        this.addView(this.rootView);
    }

    // Selects the index label matching the given letter in the sort view.
    public final void scrollToLetter(String letter) {
        this.scrollText = letter;
        // Until setSideBarLayout has supplied a listener, only the text is stored.
        if (this.sideBarListener != null) {
            SideBarSortView sortView = this.sortView;
            // Every label is checked and selectedIndex is set for each match, redrawing only when
            // the index changes; if several labels match, the last one wins.
            for (int index = 0; index < SideBarSortView.indexLabels.length; ++index) {
                // Matching is case-insensitive only because the input is upper-cased.
                boolean matches = SideBarSortView.indexLabels[index].equals(letter.toUpperCase());
                if (!matches && letter.equals(StringDecoder.decodeToUtf8("", ""))) {
                    // When this branch runs, a first character outside a–z and A–Z counts as a
                    // match for the current label.
                    char firstChar = letter.toCharArray()[0];
                    matches = !(firstChar >= 'a' && firstChar <= 'z' || firstChar >= 'A' && firstChar <= 'Z');
                }
                if (matches && sortView.selectedIndex != index) {
                    sortView.selectedIndex = index;
                    sortView.invalidate();
                }
            }
        }
    }

    public String getScrollText() {
        return this.scrollText;
    }

    @Override
    public final void requestLayout() {
        super.requestLayout();
        // sortView is null until the constructor has inflated the layout, so earlier calls only
        // lay out this view.
        if (this.sortView != null) {
            this.sortView.requestLayout();
        }
    }

    public void setSideBarLayout(SideBarLayoutListener sideBarLayoutListener) {
        this.sideBarListener = sideBarLayoutListener;
    }

    public static interface SideBarLayoutListener {
    }
}
