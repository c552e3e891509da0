// Stand-in for kotlinx.coroutines' internal Segment: a numbered list node that can be marked removed.
package segments;

public class Segment extends ListNode {
    public final long id;
    private volatile boolean removed;

    public Segment(long id) {
        this.id = id;
    }

    public boolean isRemoved() {
        return removed;
    }

    /**
     * Only sets the flag; kotlinx.coroutines also unlinks the node.
     */
    public void remove() {
        removed = true;
    }
}
