package app.gamestats

import android.content.Context
import com.dralatia.library.R
import ui.selection.SpacingItemDecoration

/**
 * The stats list's spacing between rows: AppHelper's createDimensionConfig (an R8-merged helper
 * that stays out), taken in place under the name the stats page calls it by.
 */
object ListDividers {
    fun createDivider(context: Context): SpacingItemDecoration =
        SpacingItemDecoration(context.resources.getDimension(R.dimen.list_row_spacing))
}
