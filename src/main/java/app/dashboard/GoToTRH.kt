/*
 * Navigation effect that carries the TrhLauncherConfiguration to navigate with.
 */
package app.dashboard

import app.ui6.TrhLauncherConfiguration

data class GoToTRH(val configuration: TrhLauncherConfiguration) : NavigationEffect
