/*
 * Navigation target that launches TRH with a prepared launcher configuration.
 */
package app.listeners

import app.ui6.TrhLauncherConfiguration

internal data class GoToTRH(
    val configuration: TrhLauncherConfiguration,
) : ValueListener
