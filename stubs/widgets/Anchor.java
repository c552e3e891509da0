// Stand-in for ConstraintLayout's ConstraintAnchor: the side of a widget, its target and its solver variable.
package widgets;

import androidx.constraintlayout.core.SolverVariable;

public class Anchor {
    public final Widget owner;
    public Anchor target;
    public int margin;
    public SolverVariable solverVariable;

    public Anchor(Widget owner) {
        this.owner = owner;
    }

    public int getMargin() {
        // Gives 0 with no target or a gone owner; ConstraintLayout also uses the gone margin when
        // the target is gone.
        return target == null || owner.visibility == 8 ? 0 : margin;
    }
}
