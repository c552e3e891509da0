// Stand-in for ConstraintLayout's ConstraintWidget, whose chain fields the library keeps non-public:
// only the fields and the method that LogBridge.applyChainConstraints reads.
package widgets;

public class Widget {
    public final Anchor[] anchors = {new Anchor(this), new Anchor(this), new Anchor(this), new Anchor(this)};
    public final Widget[] nextChainWidget = new Widget[2];
    public final Widget[] nextMatchConstraintsWidget = new Widget[2];
    public final int[] dimensionBehaviors = new int[2];
    public final int[] resolvedMatchConstraintDefault = new int[2];
    public final float[] weight = {-1f, -1f};
    public final boolean[] inBarrier = new boolean[2];
    public int visibility;
    public int width;
    public int height;
    public int horizontalChainStyle;
    public int verticalChainStyle;
    public float horizontalBiasPercent = 0.5f;
    public float verticalBiasPercent = 0.5f;

    /**
     * Keeps the stored size when gone; ConstraintLayout gives 0 then.
     */
    public int getLength(int orientation) {
        return orientation == 0 ? width : height;
    }
}
