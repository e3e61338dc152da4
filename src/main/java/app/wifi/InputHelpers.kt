package app.wifi

import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import app.map.MarkerOption
import app.form.FormField
import java.util.Locale

/** Calls [callback] with the field's text after each change the user makes to it. */
fun RequestHelpers.Companion.onInputChanged(field: FormField, callback: (String) -> Unit) {
    field.input.doAfterTextChanged { callback(it?.toString().orEmpty()) }
}

/** A button's label, in capitals as the app's buttons show them. */
fun RequestHelpers.Companion.toButtonLabel(text: String): String = text.uppercase(Locale.ROOT)

/** Shows [option] on the host activity's loading overlay. */
fun applyErrorState(fragment: Fragment, option: MarkerOption) = RequestHelpers.applyErrorState(fragment, option)

/** Leaves the host activity for the main navigation. */
fun finishToMainNavigation(fragment: Fragment) = with(RequestHelpers) { fragment.finishToMainNavigation() }
