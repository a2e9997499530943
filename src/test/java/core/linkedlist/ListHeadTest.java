/*
 * Checks a circular doubly linked list. Nodes are wired by hand through _next and _prev, with the
 * head closing the ring, then single removal, removeAll and the head's own rules are exercised.
 */
package core.linkedlist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ListHeadTest {

    private static void link(ListNode a, ListNode b) {
        // Both directions are set each time; the last link returns to the head to close the ring.
        a._next = b;
        b._prev = a;
    }

    @Test
    public void removeAllEmptiesTheListAndRemovesEachNode() {
        ListHead head = new ListHead();
        ListNode a = new ListNode();
        ListNode b = new ListNode();
        ListNode c = new ListNode();
        link(head, a);
        link(a, b);
        link(b, c);
        link(c, head);
        // The first removal returns true, and a second returns false.
        assertTrue(b.remove());
        assertFalse(b.remove());
        // a now links straight to c, and the removed b still leads to c through nextIfRemoved.
        assertSame(c, a.getNextNode());
        assertSame(c, b.nextIfRemoved());

        // Empties the ring: the head's prev points back at itself and each remaining node is
        // marked removed. Running it again on an empty list leaves it empty.
        head.removeAll$module();
        assertTrue(head.isEmpty());
        assertSame(head, head._prev);
        assertTrue(a.isRemoved() && c.isRemoved());
        // After removeAll, the last node's nextIfRemoved leads to the head.
        assertSame(head, c.nextIfRemoved());
        assertFalse(head.isRemoved());
        head.removeAll$module();
        assertTrue(head.isEmpty());
    }

    @Test(expected = IllegalStateException.class)
    public void headCannotBeRemoved() {
        // Removing a bare head throws IllegalStateException.
        new ListHead().remove();
    }

    @Test(expected = ClassCastException.class)
    public void removedRefWithoutNodeIsNoNode() {
        // A RemovedRef holding no node fails the cast inside toNode.
        ListUtilsKt.toNode(new RemovedRef(null));
    }
}
