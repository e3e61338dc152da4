package extensions

import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.map.DefaultOption
import app.map.ForgotPasswordErrorEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import loading.LoadingOverlay

/** Runs [block] on the view's lifecycle scope: it is cancelled when the view is destroyed. */
fun Fragment.launchInLifecycleScope(block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launch(block = block)

/** The host activity's up button runs [onUp] while the view exists. */
fun Fragment.runWithActivity(onUp: () -> Unit) {
    requireActivity().addMenuProvider(object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            if (menuItem.itemId != android.R.id.home) return false
            onUp()
            return true
        }
    }, viewLifecycleOwner)
}

/** Opens [link] in the app that views it (the browser for a web address). */
fun Fragment.openUrl(link: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
}

/** Hands the loading overlay's state to the host activity's overlay: hidden, or shown with its text. */
fun Fragment.setLoadingOverlay(option: LoadingOverlay) {
    applyErrorState(
        when (option) {
            LoadingOverlay.Hidden -> DefaultOption.INSTANCE
            is LoadingOverlay.Visible -> ForgotPasswordErrorEvent(option.message)
            is LoadingOverlay.Blocking -> ForgotPasswordErrorEvent(option.message)
        }
    )
}
