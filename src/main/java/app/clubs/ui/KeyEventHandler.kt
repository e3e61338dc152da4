/*
 * One View.OnKeyListener for four key-handling roles, chosen by which. For each role, target is
 * cast to the object it drives. Only key-down events trigger an action in roles 0, 2 and the last
 * role, while role 1 passes every key on.
 */
package app.clubs.ui

import android.view.KeyEvent
import android.view.View
import com.dralatia.library.view.activities.RangeSelectorActivity
import input.KeyPressHandler
import search.SearchFieldHolder

class KeyEventHandler(val which: Int, val target: Any?) : View.OnKeyListener {
    @Suppress("UNCHECKED_CAST")
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        return when (which) {
            0 -> {
                // Search or Enter key-down starts a search, but false is returned anyway, so the
                // view still gets the event.
                if (event.action == KeyEvent.ACTION_DOWN &&
                    (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER)
                ) {
                    (target as RangeSelectorActivity).search(true)
                }
                false
            }

            // Every key and action is handed to the handler and always marked consumed.
            1 -> {
                (target as KeyPressHandler).handleKey(view, keyCode, event)
                true
            }

            // Enter key-down invokes the function with the view and is consumed; Enter key-up and
            // all other keys are not.
            2 -> {
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    (target as (View) -> Any?).invoke(view)
                    true
                } else {
                    false
                }
            }

            else -> {
                val holder = target as SearchFieldHolder
                // Enter key-down is consumed even when submit is disabled or onSubmit is null, so
                // it then does nothing.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    if (holder.submitEnabled) {
                        holder.onSubmit?.invoke()
                    }
                    true
                } else {
                    false
                }
            }
        }
    }
}
