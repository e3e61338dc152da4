/*
 * Effect that carries the failure to show in a network error dialog.
 */
package app.player

data class ShowNetworkErrorDialog2(val error: Throwable) : DemographicsEffect {
    override fun toString(): String = "ShowNetworkErrorDialog(error=$error)"
}
