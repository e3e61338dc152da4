package app.graphql

import m4.r_2

data class DeleteAccountData(val deleteAccount: DeleteAccountResult?)
    : r_2 {

    /**
     * deleteAccount may be null, and it prints as Data(...) without the class name.
     */
    override fun toString(): String = "Data(deleteAccount=$deleteAccount)"
}
