/*
 * Effect passing a failure from loading holes to the screen.
 */
package app.ui.fragment

data class ShowError(val exception: Throwable) : FragmentUiEffect
