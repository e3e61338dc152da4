/*
 * Carries the error from a failed profile submit to the dialog.
 */
package app.completeprofile2

internal data class ShowErrorDialog(val error: Throwable) : ServiceContainer
