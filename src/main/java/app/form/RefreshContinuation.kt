/*
 * Hands this field to the companion's onSharedStateChange and suspends until that call returns.
 */
package app.form

suspend fun FormField.refresh() {
    FormField.onSharedStateChange(this)
}
