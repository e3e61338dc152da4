package app.graphql

import m4.r_2

data class RangeByExternalIdData(val rangeByExternalId: RangeByExternalId?) : r_2 {

    /**
     * Logs as Data(...) rather than the class name, like the other wrappers.
     */
    override fun toString(): String = "Data(rangeByExternalId=$rangeByExternalId)"
}
