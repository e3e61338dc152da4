/*
 * Renders one row of a lazy list, and id picks the row kind: 0 draws Selection entries (select-all
 * or a country with its flag), 1 draws EventItem entries, and any other id draws GameMode entries.
 * Compose calls it with the item scope, an index into items, the composer and change flags. Click
 * handlers are cached in the composer and rebuilt only when onItemClick or the element changes.
 */
package app.country

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import app.callbacks.ClickCallback
import app.catalog.CountryFlag
import app.common.EventRow
import app.common.SelectionRow
import app.common.localizedString
import app.events.EventItem
import app.gamemode.GameModeRow
import app.ui.callbacks.ComposeContentLambda
import com.dralatia.library.enums.GameMode
import kotlin.jvm.internal.Lambda

/**
 * items must hold the element type that id expects; any other type fails the cast with
 * ClassCastException, and an index outside items throws.
 */
class LazyItemRenderer(
    private val items: List<*>,
    private val onItemClick: (Any?) -> Unit,
    private val id: Int,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Compose change flags for the item scope and the index
        var dirty = changed
        // Unless the caller already settled the scope's change state, ask the composer and record
        // 4 for changed or 2 for unchanged.
        if (changed and 6 == 0) {
            dirty = dirty or (if (composer.changed(item)) 4 else 2)
        }
        // Same for the index in the next bit group: 32 for changed, 16 for unchanged.
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        when (id) {
            0 -> {
                // A masked value of 146 includes the unchanged marks for both scope and index, so
                // a skipping composer reuses the earlier output and no element is read.
                if (dirty and 0x93 == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val selection = items[index] as Selection
                    composer.startReplaceGroup(-1899485264)
                    composer.startReplaceGroup(1324199458)
                    // SelectAll gets a localized label and a fixed icon; a Country uses its name
                    // and the flag found for its code, or a null icon when none matches. Any other
                    // Selection subtype throws.
                    val (label, icon) = when (selection) {
                        is SelectAll -> Pair<String, Int?>(localizedString(2132017208, composer), 2131231367)
                        is Country -> Pair<String, Int?>(selection.name, CountryFlag.fromCode(selection.code)?.iconRes)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1324208709)
                    val onClickFunction = onItemClick
                    // The non-short-circuit or makes both changed calls run every time, keeping
                    // the composer's slot reads in a fixed order.
                    val invalid = composer.changed(onClickFunction) or composer.changed(selection)
                    var onClick = composer.rememberedValue()
                    // Composer.Empty means nothing has been remembered yet, as on first
                    // composition.
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ClickCallback(onClickFunction, selection, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    SelectionRow(
                        label, null, null, false, 0L, 0L, 0L, onClick as () -> Unit,
                        composableLambda(composer, -336595825, true, ComposeContentLambda(1, icon)),
                        composableLambda(composer, 1009158382, true, ComposeContentLambda(2, selection)),
                        composer, 905969664, 126
                    )
                    composer.endReplaceGroup()
                }
            }
            1 -> {
                if (dirty and 0x93 == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val eventItem = items[index] as EventItem
                    composer.startReplaceGroup(-1632322658)
                    val event = eventItem.event
                    EventRow(onItemClick, event, eventItem, composer, 0)
                    composer.endReplaceGroup()
                }
            }
            else -> {
                if (dirty and 0x93 == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val mode = items[index] as GameMode
                    composer.startReplaceGroup(1808516002)
                    composer.startReplaceGroup(-772944054)
                    val onClickFunction = onItemClick
                    val invalid = composer.changed(onClickFunction) or composer.changed(mode)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        // Same cached-callback pattern as the selection rows, keyed on the game
                        // mode.
                        onClick = ClickCallback(onClickFunction, mode, 4)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    GameModeRow(mode, onClick as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
