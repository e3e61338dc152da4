/*
 * Emits the given UI state into this field's stateFlow, suspending for as long as that emit does.
 */
package app.form

suspend fun FormField.submit(state: UiState) {
    this.stateFlow.emit(state)
}
