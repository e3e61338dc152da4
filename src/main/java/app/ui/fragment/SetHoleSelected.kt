/*
 * Effect telling the screen which hole id was just selected.
 */
package app.ui.fragment

data class SetHoleSelected(val holeId: String) : FragmentUiEffect
