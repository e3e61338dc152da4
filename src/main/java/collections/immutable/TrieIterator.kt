/*
 * Walks forward and backward over a tree of arrays, where each level picks a child from a 5-bit
 * slice of the index and each leaf holds up to 32 elements. nodes caches the path from the root at
 * level 0 down to the current leaf at level depth - 1. next and previous refresh only the levels
 * whose slice changed. reachedEnd marks the position past the last element, where the path stays
 * on the last leaf.
 */
package collections.immutable

import app.ui7.BitUtils
import iterators.AbstractListIterator
import java.util.NoSuchElementException

class TrieIterator(root: Array<Any?>, index: Int, size: Int, @JvmField var depth: Int) :
    AbstractListIterator(index, size, 1) {
    @JvmField
    var nodes: Array<Any?> = arrayOfNulls<Any?>(depth)

    @JvmField
    var reachedEnd: Boolean

    init {
        nodes[0] = root
        val atEndOfStream = index == size
        reachedEnd = atEndOfStream
        // At the end position the path is built for the last element, so previous can return it
        // without moving the path.
        fillPath(index - if (atEndOfStream) 1 else 0, 1)
    }

    public override operator fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val current = this.current()
        ++index
        if (index == size) {
            reachedEnd = true
        } else {
            alignPath(0)
        }
        return current
    }

    public override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        --index
        if (reachedEnd) {
            reachedEnd = false
            return this.current()
        }
        alignPath(31)
        return this.current()
    }

    fun alignPath(leftShift: Int) {
        var shift = 0
        while (true) {
            // Counts the low slices equal to leftShift: 0 after a step forward, 31 after a step
            // back. Example: moving from 31 to 32, the slice at shift 0 is 0 and the one at shift
            // 5 is 1, so shift ends at 5 and only the leaf is refilled.
            if (BitUtils.indexAt(index, shift) != leftShift) {
                break
            }
            shift += 5
        }

        if (shift > 0) {
            val pos = this.depth - 1 - (shift / 5)
            this.fillPath(this.index, pos + 1)
        }
    }

    fun current(): Any? {
        val lastIndex = index and 0x1F
        return (this.nodes[this.depth - 1] as Array<Any?>)[lastIndex]
    }

    fun fillPath(index: Int, fromLevel: Int) {
        // Deeper levels read lower slices: level i uses shift (depth - i) * 5, so the leaf level
        // depth - 1 uses shift 5, and current picks the element with the low 5 bits.
        var xi = (this.depth - fromLevel) * 5
        for (i in fromLevel until this.depth) {
            nodes[i] = (nodes[i - 1] as Array<Any?>)[BitUtils.indexAt(index, xi)]
            xi -= 5
        }
    }
}
