/*
 * Distinct marker objects, equal only to themselves, whose text is their symbol.
 */
package core.linkedlist

/** A unique marker value, printed as its [symbol]. */
internal class Sentinel(@JvmField val symbol: String) {
    override fun toString(): String = symbol
}
