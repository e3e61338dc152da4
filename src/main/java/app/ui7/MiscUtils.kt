/*
 * Holds three small helpers: a flag lookup through the app's dependency component, linear
 * interpolation, and a mapping from InputState to ResultState.
 */
package app.ui7

import android.content.Context
import app.check.StateChecks
import app.collect.ImmutableFlagSet
import app.core.EntryPointLookup
import app.di.AppComponent
import app.entrypoint.FragmentContextFixEntryPoint
import app.ui.style.EmptyInputState
import app.ui.style.EmptyResult
import app.ui.style.ErrorInputState
import app.ui.style.InputState
import app.ui.style.ResultState
import app.ui.style.ValuesState

fun isFragmentContextFixEnabled(context: Context): Boolean {
    // The flag set comes from the entry point resolved against the application context's
    // component. Binding the flag more than once fails checkState, and a single bound value is
    // cast to Boolean.
    val flags = (EntryPointLookup.get(
        FragmentContextFixEntryPoint::class.java,
        ProviderUtils.getComponent(context.applicationContext)
    ) as FragmentContextFixEntryPoint).getDisableFragmentGetContextFix()
    StateChecks.checkState(flags.size <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
    // An unbound flag defaults to true.
    if (flags.isEmpty()) {
        return true
    }
    return flags.iterator().next() as Boolean
}

fun lerp(start: Float, stop: Float, fraction: Float): Float {
    // The fraction is not clamped: with start 0 and stop 8, a fraction of 0.25 gives 2, and a
    // fraction of 2 gives 16.
    return (1f - fraction) * start + fraction * stop
}

fun InputState.toResultState(): ResultState = when (this) {
    is ErrorInputState -> ValuesState(items)
    is EmptyInputState -> EmptyResult
}
