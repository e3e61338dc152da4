package app.wifi

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import app.dispatch4.BaseBindingMviFragment
import app.model.Range
import kotlinx.coroutines.CoroutineScope
import extensions.addBackPressHandler as backPressHandler
import extensions.launchInLifecycleScope as launchInViewLifecycle
import extensions.setSavedStateValue as setResult

/*
 * RequestHelpers' fragment helpers as top-level functions of this package, the form some screens
 * import them in.
 */

fun LayoutInflater.cloneInflaterWithTheme(theme: Int): LayoutInflater = RequestHelpers.cloneInflaterWithTheme(this, theme)

fun BaseBindingMviFragment<*, *, *, *, *>.openRangeSelector(range: Range) = with(RequestHelpers) { openRangeSelector(range) }

fun BaseBindingMviFragment<*, *, *, *, *>.openScanQrForRange(range: Range?) = with(RequestHelpers) { openScanQrForRange(range) }

fun Fragment.setErrorState(error: Boolean, errorText: String?) = with(RequestHelpers) { setErrorState(error, errorText) }

fun Fragment.showErrorDialog(error: Throwable) = RequestHelpers.showErrorDialog(this, error)

/** Runs [block] with the fragment's activity when it is a [T]; nothing happens while detached. */
inline fun <reified T> Fragment.runWithActivity(block: (T) -> Unit) {
    (activity as? T)?.let(block)
}

fun Fragment.addBackPressHandler() = backPressHandler()

fun Fragment.launchInLifecycleScope(block: suspend CoroutineScope.() -> Unit) = launchInViewLifecycle(block)

fun <T> Fragment.setSavedStateValue(key: String, value: T) = setResult(key, value)
