package app.ui7

import android.view.Menu
import app.dispatch4.BaseBindingMviFragment

fun BaseBindingMviFragment<*, *, *, *, *>.addMenuAction(menu: Menu) {
    // When context is null it returns before touching the menu, so no item is added.
    val context = this.context ?: return
    menu.add(
        0,
        1,
        0,
        getString(2132018011)
    ).apply {
        setShowAsAction(2)
        setIcon(context.getDrawable(2131231421))
    }
}
