// Stand-in for ConstraintLayout's ChainHead, whose fields the library keeps protected.
package widgets;

import java.util.ArrayList;

public class ChainHead {
    public Widget first;
    public Widget last;
    public Widget head;
    public Widget firstVisibleWidget;
    public Widget lastVisibleWidget;
    public Widget firstMatchConstraintWidget;
    public Widget lastMatchConstraintWidget;
    public ArrayList<Widget> weightedMatchConstraintsWidgets;
    public int orientation;
    public int widgetsCount;
    public int widgetsMatchCount;
    public float totalWeight;
    public boolean defined;
    public boolean isRtl;
    public boolean hasUndefinedWeights;
    public boolean hasDefinedWeights;
    public boolean hasComplexMatchWeights;

    /**
     * ConstraintLayout's ChainHead fills its other fields in define(); this stub has none, so they
     * stay default.
     */
    public ChainHead(Widget first, int orientation, boolean isRtl) {
        this.first = first;
        this.orientation = orientation;
        this.isRtl = isRtl;
    }
}
