/*
 * UI state that carries titled-icon messages and passes the error-outline drawable to UiState.
 */
package app.form

import com.dralatia.library.R

data class ErrorState(val messages: List<TitledIcon>) : UiState(R.drawable.ic_error_outline_black_18dp) {

    override fun toString(): String {
        return "Error(messages=" + messages + ")"
    }
}
