package app.dralatia.mappers

import androidx.annotation.StringRes

/**
 * One entry of the club filter menu (MultiTypeAdapter's menu mode): the key that marks the current
 * filter, and the string resource that the row shows, which is also the entry's title.
 */
open class ClubMenuItem(val key: String, @StringRes val label: Int) {
    val title: Int
        get() = label
}
