package core.linkedlist

@PublishedApi
internal const val STATE_ACTIVE = 0

@PublishedApi
internal const val STATE_REMOVED = 1

@PublishedApi
internal const val STATE_SEALED = 2

internal typealias Node = ListNode

@PublishedApi
internal val CONDITION_FALSE: Any = Sentinel("CONDITION_FALSE")

@PublishedApi
internal val LIST_EMPTY: Any = Sentinel("LIST_EMPTY")

/**
 * Unwraps a [RemovedRef] to the node it refers to; any other value is cast to [ListNode].
 */
@PublishedApi
internal fun Any.toNode(): ListNode {
    if (this is RemovedRef) {
        // A RemovedRef with a null ref falls back to casting the wrapper itself, which throws
        // ClassCastException if it is not a ListNode.
        return this.ref ?: this as ListNode
    }
    return this as ListNode
}
