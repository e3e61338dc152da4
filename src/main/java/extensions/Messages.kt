package extensions

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import app.map.ForgotPasswordErrorEvent
import messages.UiMessage

/** Shows [message] in the hosting activity's status overlay (see [applyErrorState]). */
fun Fragment.showError(message: UiMessage) = applyErrorState(ForgotPasswordErrorEvent(message.text))

/** Back runs [onBack] while the view exists. */
fun Fragment.addBackPressHandler(onBack: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBack() }
}
