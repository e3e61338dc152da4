/*
 * Keeps an immutable list in one flat array and answers every read straight from that array, with
 * a builder that starts from this list's contents.
 */
package collections.immutable

import app.ui7.SerializerUtils
import collections.api.ImmutableList
import tokens.OwnerToken

class ImmutableVectorList(
    vector: Array<Any?>
) : ApproachData(), ImmutableList<Any?> {

    @JvmField
    val elements: Array<Any?> = vector

    /**
     * The builder starts with no root, shift 0 and this list's array as its tail, so every element
     * sits in the tail; each call makes a new OwnerToken.
     */
    fun builder(): ClubSpec {
        val builder = ClubSpec()
        builder.shift = 0
        builder.vector = this
        builder.ownership = OwnerToken(15)
        builder.root = null
        builder.tail = elements
        builder.count = size
        return builder
    }

    override fun get(index: Int): Any? {
        SerializerUtils.checkIndex(index, size)
        return elements[index]
    }

    override val size: Int
        get() = elements.size

    override fun indexOf(element: Any?): Int {
        return elements.indexOf(element)
    }

    override fun lastIndexOf(element: Any?): Int {
        return elements.lastIndexOf(element)
    }

    override fun listIterator(index: Int): ListIterator<Any?> {
        // Positions from 0 to size inclusive are allowed, since an iterator may start just past
        // the last element.
        SerializerUtils.checkPositionIndex(index, elements.size)
        return ArrayListIterator(elements, index, elements.size)
    }

    companion object {
        @JvmField
        val EMPTY = ImmutableVectorList(arrayOf<Any?>())
    }
}
