/*
 * Declares what a selector wheel reads from its rows: how many there are, the item at an index,
 * and the index of a given item, which may be null.
 */
package wheel

/** The rows of a selector wheel. */
interface WheelAdapter<T> {
    fun size(): Int
    fun getItem(index: Int): T
    fun indexOf(o: T?): Int
}
