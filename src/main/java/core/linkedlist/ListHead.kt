package core.linkedlist

/*
Head of a circular list of [ListNode]s.
The head itself cannot be removed, and thus [isRemoved] always returns `false`.
 */
public open class ListHead internal constructor() : ListNode() {
    /** The head cannot be removed; always throws [IllegalStateException]. */
    final override fun remove(): Boolean  = throw IllegalStateException("head cannot be removed")
    /** Returns `true` if the list is empty. */
    public val isEmpty: Boolean get() = next === this
    public override val isRemoved: Boolean get() = false // it is never removed
    public override fun nextIfRemoved(): ListNode? = null

    /** Calls [block] for every node of type [T] in the list, skipping nodes of other types. */
    internal inline fun <reified T: ListNode> forEach(block: (T) -> Unit) {
        // The walk ends on returning to the head, so an empty list (next === this) never calls
        // block.
        var cur: ListNode = next as ListNode
        while (cur != this) {
            if (cur is T) block(cur)
            cur = cur.nextNode
        }
    }

    internal fun removeAll() {
        var prev: ListNode = this
        var cur: ListNode = next as ListNode
        while (cur != this) {
            // Read the successor before relinking, because relink may change this node's links.
            val next = cur.nextNode
            cur.relink(prev, next)
            prev = cur
            cur = next
        }
        // After the loop prev is the last node, so the head is relinked between it and its current
        // successor.
        val next = this.next as ListNode
        relink(prev, next)
    }
}
