/*
 * Action carrying the id of the hole the user picked.
 */
package app.ui.fragment

import app.mvi.Callback

data class SelectHole(val holeId: String) : Callback
