/*
 * ProfileNavigationAction holding a Throwable; equality holds only for the same Throwable object.
 */
package app.profile3

data class ShowErrorDialog(val error: Throwable) : ProfileNavigationAction
