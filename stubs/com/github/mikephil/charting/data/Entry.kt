// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.Entry / BaseEntry (the library is
// not served by Maven Central): one point of a chart, with the object it stands for.
package com.github.mikephil.charting.data

abstract class BaseEntry @JvmOverloads constructor(open var y: Float = 0f, open var data: Any? = null)

open class Entry @JvmOverloads constructor(
    open var x: Float = 0f,
    y: Float = 0f,
    data: Any? = null
) : BaseEntry(y, data) {

    open fun copy(): Entry = Entry(x, y, data)

    override fun toString(): String = "Entry, x: $x y: $y"
}
