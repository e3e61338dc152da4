/*
 * DeleteAccountEffect value that carries the Throwable for an error dialog.
 */
package app.account4

data class ShowErrorDialog(val error: Throwable) : DeleteAccountEffect
