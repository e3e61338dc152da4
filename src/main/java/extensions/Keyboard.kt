package extensions

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** Hides the soft keyboard and clears the focus of the fragment's view; nothing happens without a view. */
fun Fragment.hideKeyboard() {
    view?.let { view ->
        context?.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }
}

/** Runs [function] when the enter key goes down in this view (the key is then consumed). */
fun View.setOnBackKeyListener(function: (View) -> Unit) {
    setOnKeyListener { view, keyCode, event ->
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            function(view)
            true
        } else {
            false
        }
    }
}
