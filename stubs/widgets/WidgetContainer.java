// Stand-in for ConstraintLayout's ConstraintWidgetContainer, whose chain arrays the library keeps package-private.
package widgets;

public class WidgetContainer extends Widget {
    public int horizontalChainsSize;
    public int verticalChainsSize;
    public ChainHead[] horizontalChains = new ChainHead[4];
    public ChainHead[] verticalChains = new ChainHead[4];
}
