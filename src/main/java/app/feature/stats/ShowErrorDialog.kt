/*
 * View action that shows an error dialog for the given throwable.
 */
package app.feature.stats

data class ShowErrorDialog(val error: Throwable) : ViewAction
