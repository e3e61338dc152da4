package fragmentext

import android.content.Intent
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.dialog.DialogConfig
import app.eventdetail.EventDetailsViewState
import app.form.TitledIcon
import app.mvi.ViewState
import app.ui7.FragmentLauncher
import com.dralatia.library.R
import eventdetails.BaseEventDetailsFragment
import extensions.runWithActivity
import kotlinx.coroutines.launch

/** The system back button and the host's up button close the screen (pop it off the back stack). */
fun Fragment.handleBackButton() {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { findNavController().popBackStack() }
    runWithActivity { findNavController().popBackStack() }
}

/** Hands each state of the screen's view model to [block] while the view is started. */
fun <S : ViewState> BaseEventDetailsFragment<*, S, *, *>.observeStateChange(block: (S) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.state.collect { block(it) }
        }
    }
}

/** The details state holds no error of its own (a failure comes as an effect): the overlay stays down. */
val EventDetailsViewState.isError: Boolean get() = false

/** Shares [text] as plain text through the system's chooser. */
fun Fragment.shareText(text: String) {
    val send = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text).setType("text/plain")
    startActivity(Intent.createChooser(send, null))
}

/** Shows [message] (its title and icon) in the app's confirm dialog, with an OK button. */
fun Fragment.showError(message: TitledIcon) {
    FragmentLauncher.newInstance(
        DialogConfig(message.title, "", getString(R.string.ok), iconResId = message.iconRes)
    ).show(childFragmentManager, "EventMessageTag")
}
