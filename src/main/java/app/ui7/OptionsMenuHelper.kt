package app.ui7

import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.dralatia.library.R

/** Menu items that several pages add in code. */
object OptionsMenuHelper {
    /** The share item, id 1 (the id the pages' onOptionsItemSelected consume), shown as an action with its icon. */
    @JvmStatic
    fun addShareMenuItem(fragment: Fragment, menu: Menu) {
        menu.add(Menu.NONE, 1, Menu.NONE, fragment.getString(R.string.share))
            .setIcon(R.drawable.ic_info_start)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }
}
