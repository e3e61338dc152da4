package app.graphql

import m4.r_2

data class ZensaDexData(val zensaDex: List<PrivateEvent?>?)
    : r_2 {

    /**
     * Both the list and each of its elements may be null, so callers must check each.
     */
    override fun toString(): String = "Data(zensaDex=$zensaDex)"
}
