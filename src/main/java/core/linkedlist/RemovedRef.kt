/*
 * Lets ListNode tell a removed node by the type of its successor link.
 */
package core.linkedlist

/** Marks a removed node: its [ListNode.next] becomes a RemovedRef to its former successor. */
internal class RemovedRef(@JvmField val ref: ListNode?) {
    override fun toString(): String = "Removed[$ref]"
}
