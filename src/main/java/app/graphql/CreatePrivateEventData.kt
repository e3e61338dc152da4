package app.graphql

import m4.r_2

data class CreatePrivateEventData(val createPrivateEvent: CreatePrivateEvent?)
    : r_2 {

    /**
     * createPrivateEvent may be null, so callers must check it, and it prints as Data(...).
     */
    override fun toString(): String = "Data(createPrivateEvent=$createPrivateEvent)"
}
