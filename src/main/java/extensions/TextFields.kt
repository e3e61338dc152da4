package extensions

import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment

/** Calls [onChanged] with the field's text after each change. */
fun TextView.onTextChanged(onChanged: (String) -> Unit) {
    doAfterTextChanged { onChanged(it?.toString() ?: "") }
}

/** A page of a graph's own: back goes up its graph (see [addBackPressHandler]). */
fun Fragment.setUpFragment() = addBackPressHandler()
