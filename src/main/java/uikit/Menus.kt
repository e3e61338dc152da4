package uikit

import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import app.ui7.DialogHelper.showConfirmDialog as listenForConfirm
import com.dralatia.library.R

/** The share item (id 1, shown as an action) of a screen's options menu. */
fun Fragment.addShareMenuItem(menu: Menu) {
    val context = context ?: return
    menu.add(0, 1, 0, getString(R.string.share)).apply {
        setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        icon = context.getDrawable(R.drawable.ic_share)
    }
}

/** The answers of the confirm dialog under [dialogConfigKey]: blue [onConfirm], white [onSkip], dismissed [onCancel]. */
fun Fragment.showConfirmDialog(dialogConfigKey: String, onConfirm: () -> Unit, onSkip: () -> Unit, onCancel: () -> Unit) =
    listenForConfirm(dialogConfigKey, onConfirm, onSkip, onCancel)
