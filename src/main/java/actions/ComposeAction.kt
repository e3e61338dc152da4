package actions

import android.view.View

/**
 * A row's click: runs [action] when the row has one (the account settings' e-mail row has none
 * while the e-mail can't be changed). [kind] is the click's number among the app's row clicks;
 * its one caller passes 1.
 */
class ComposeAction(private val action: (() -> Any?)?, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        action?.invoke()
    }
}
