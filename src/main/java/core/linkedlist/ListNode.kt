/*
 * Implements an intrusive circular doubly linked list: a new node links to itself both ways, and
 * removal marks a node by replacing its successor link with a RemovedRef. Removed nodes keep their
 * prev link, so relink steps back past removed predecessors before splicing.
 */
package core.linkedlist

/**
 * A node of a circular doubly linked list headed by a [ListHead]. A removed node keeps its former
 * successor, wrapped in a [RemovedRef], as its [next].
 */
public open class ListNode {
    @JvmField internal var _next: Any = this
    @JvmField internal var _prev: ListNode = this

    /** The successor node, or a [RemovedRef] to it once this node is removed. */
    public val next: Any get() = _next

    /** The successor node, also when this node is removed. */
    public val nextNode: ListNode get() = _next.toNode()

    public open val isRemoved: Boolean get() = _next is RemovedRef

    /** The former successor of a removed node; `null` while the node is in a list. */
    public open fun nextIfRemoved(): ListNode? = (_next as? RemovedRef)?.ref

    /** Takes this node out of its list; returns `false` if it was already removed. */
    public open fun remove(): Boolean {
        if (isRemoved) return false
        relink(_prev, nextNode)
        return true
    }

    /**
     * Joins [next] to the nearest node at or before [prev] that is still in the list, which takes
     * this node out from between them; this node then keeps a [RemovedRef] to [next]. When that
     * nearest node is this node itself (the head), it is only joined to [next].
     */
    internal fun relink(prev: ListNode, next: ListNode) {
        var live = prev
        while (live.isRemoved) live = live._prev
        // E.g. in ring H, A, B, removing A sets H._next = B and B._prev = H, while A keeps _prev =
        // H and gets _next = RemovedRef(B).
        live._next = next
        next._prev = live
        if (live !== this) _next = RemovedRef(next)
    }
}
