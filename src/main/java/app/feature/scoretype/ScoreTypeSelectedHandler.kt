package app.feature.scoretype

import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelectorFragment

/**
 * Sends a [ScoreTypeSelected] event for the given list item to the fragment.
 */
internal object ScoreTypeSelectedHandler {
    /**
     * Only the item's score type is sent; its selected flag is dropped.
     */
    suspend fun handle(fragment: ScoreTypeSelectorFragment, item: ScoreTypeListItem) {
        fragment.sendIntent(ScoreTypeSelected(item.scoreType))
    }
}
