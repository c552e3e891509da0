// Stand-in for kotlinx.coroutines' internal ConcurrentLinkedListNode: a node whose next link is set atomically.
package segments;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ListNode {
    volatile Object next;

    public static final AtomicReferenceFieldUpdater<ListNode, Object> nextUpdater =
            AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "next");
}
