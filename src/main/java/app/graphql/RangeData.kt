package app.graphql

import m4.r_2

data class RangeData(val range: Range?) : r_2 {

    /**
     * range may be null, and the value prints under the name Data.
     */
    override fun toString(): String = "Data(range=$range)"
}
