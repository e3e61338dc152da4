/*
 * Effect carrying a failure, sent when loading the range list fails.
 */
package app.listeners

internal data class ShowError(
    val exception: Throwable,
) : ValueListener
