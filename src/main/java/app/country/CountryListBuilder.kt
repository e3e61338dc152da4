/*
 * Registers one lazy item per entry, each built with an index-based content-type lambda and a
 * renderer sharing items and itemContent.
 */
package app.country

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Kind 0 fills a LazyColumn, any other kind a LazyRow.
 */
class CountryListBuilder(
    val items: List<Any?>,
    val itemContent: (Any?) -> Any?,
    val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Both branches differ only in the kind numbers given to CountryListItemLambda and
        // LazyItemRenderer.
        when (kind) {
            0 -> {
                val size = items.size
                val itemKey = CountryListItemLambda(0, items)
                val renderer = LazyItemRenderer(items, itemContent, 0)
                // The key is null, so items are keyed by position. Kinds 0 and 4 both return null
                // contentType. An empty list adds no items.
                scope.items(size, null, itemKey, I0.d_2(-632812321, renderer, true))
            }
            else -> {
                val size = items.size
                val itemKey = CountryListItemLambda(4, items)
                val renderer = LazyItemRenderer(items, itemContent, 1)
                scope.items(size, null, itemKey, I0.d_2(-632812321, renderer, true))
            }
        }
    }
}
