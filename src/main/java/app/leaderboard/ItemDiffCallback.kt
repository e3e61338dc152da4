/*
 * Compares list items for DiffUtil, where one callback instance serves a single item kind chosen
 * by the mode passed in. Each method branches on mode, casts both items to that kind and compares
 * them. areItemsTheSame decides whether two entries are the same thing, mostly by an id, guid, key
 * or title, and areContentsTheSame decides whether that entry needs rebinding. DiffUtil calls
 * areContentsTheSame only for pairs that areItemsTheSame already matched.
 */
package app.leaderboard

import androidx.recyclerview.widget.DiffUtil
import app.feature.scoretype.ScoreTypeListItem
import app.io.coroutine.CoroutineTask
import app.items.KeyedItem
import app.licenses.StringDependency
import app.model.AllCountry
import app.model.Country
import app.model.Countable
import app.model.ParcelableComparable
import app.model.Range
import app.model.RangeItem
import app.model.Shot
import app.model.TitleItem
import app.dralatia.mappers.ClubMenuItem
import com.dralatia.library.glossary.GlossaryRowItem
import com.dralatia.library.service.api.stats.models.ClubCategory
import com.dralatia.library.service.api.stats.models.ClubType
import com.dralatia.library.view.model.Score
import inbox.items.InboxItem

/**
 * mode must match the items handed to the list: a mismatch makes the casts throw
 * ClassCastException, and any value outside 0 to 18, including negatives, falls through to the
 * StringDependency branch.
 */
class ItemDiffCallback(val mode: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any,
    ): Boolean {
        // Most modes use equals; modes 11 and 16 compare references, so two distinct but equal
        // instances count as changed and the row is rebound. Mode 15 leaves both decisions to
        // InboxItem's own methods.
        return when (mode) {
            (0) -> (oldItem as ClubType) == (newItem as ClubType)
            (1) -> (oldItem as ClubListItem) == (newItem as ClubListItem)
            (2) -> (oldItem as ClubCategory) == (newItem as ClubCategory)
            (3) -> (oldItem as ParcelableComparable) == (newItem as ParcelableComparable)
            (4) -> (oldItem as AdapterObject) == (newItem as AdapterObject)
            (5) -> (oldItem as AdapterItem) == (newItem as AdapterItem)
            (6) -> (oldItem as ShotSelectorItem) == (newItem as ShotSelectorItem)
            (7) -> (oldItem as SectionAdapterObject) == (newItem as SectionAdapterObject)
            (8) -> (oldItem as Countable) == (newItem as Countable)
            (9) -> (oldItem as Score) == (newItem as Score)
            (10) -> (oldItem as StatsGameModeObject) == (newItem as StatsGameModeObject)
            (11) -> (oldItem as ClubMenuItem) === (newItem as ClubMenuItem)
            (12) -> (oldItem as ScoreTypeListItem) == (newItem as ScoreTypeListItem)
            (13) -> (oldItem as KeyedItem) == (newItem as KeyedItem)
            (14) -> (oldItem as Shot) == (newItem as Shot)
            (15) -> (oldItem as InboxItem).isContentSame(newItem as InboxItem)
            (16) -> (oldItem as GlossaryRowItem) === (newItem as GlossaryRowItem)
            (17) -> (oldItem as Range) == (newItem as Range)
            (18) -> (oldItem as CoroutineTask) == (newItem as CoroutineTask)
            else -> (oldItem as StringDependency) == (newItem as StringDependency)
        }
    }

    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any,
    ): Boolean {
        // Where equals also decides identity (modes 5 and 9), any change in content makes DiffUtil
        // treat the entry as removed and re-added rather than changed.
        return when (mode) {
            (0) -> {
                val _oldItem = oldItem as ClubType
                val _item = newItem as ClubType
                _oldItem.id == _item.id
            }
            (1) -> {
                val _oldItem = oldItem as ClubListItem
                val _item = newItem as ClubListItem
                _oldItem.guid == _item.guid
            }
            (2) -> {
                val _oldItem = oldItem as ClubCategory
                val _item = newItem as ClubCategory
                _oldItem.id == _item.id
            }
            (3) -> {
                val _oldItem = oldItem as ParcelableComparable
                val _item = newItem as ParcelableComparable
                // Two Country entries match by country code; two AllCountry entries always match;
                // a Country against an AllCountry never does.
                if (_oldItem is Country && _item is Country) {
                    _oldItem.countryCode == _item.countryCode
                } else {
                    _oldItem is AllCountry && _item is AllCountry
                }
            }
            (4) -> {
                val _oldItem = oldItem as AdapterObject
                val _item = newItem as AdapterObject
                // Edit-shot rows match by their club's guid, headers by header value, and a row
                // against a header never matches.
                if (_oldItem is ItemEditShotObject && _item is ItemEditShotObject) {
                    _oldItem.club.guid == _item.club.guid
                } else if (_oldItem is HeaderEditShotObject && _item is HeaderEditShotObject) {
                    _oldItem.header == _item.header
                } else {
                    false
                }
            }
            (5) -> (oldItem as AdapterItem) == (newItem as AdapterItem)
            (6) -> {
                val _oldItem = oldItem as ShotSelectorItem
                val _item = newItem as ShotSelectorItem
                // Items match by their position field, so two entries with the same position count
                // as the same item even if other fields differ; their contents are then checked by
                // equals.
                _oldItem.position == _item.position
            }
            (7) -> {
                val _oldItem = oldItem as SectionAdapterObject
                val _item = newItem as SectionAdapterObject
                // Both title and count must agree, so a section whose count changes from 3 to 4 is
                // treated as a new item rather than an updated one.
                _oldItem.title == _item.title && _oldItem.count == _item.count
            }
            (8) -> {
                val _oldItem = oldItem as Countable
                val _item = newItem as Countable
                // Range rows match by the id of their range and title rows by title; mixed kinds
                // never match.
                if (_oldItem is RangeItem && _item is RangeItem) {
                    _oldItem.range.id == _item.range.id
                } else if (_oldItem is TitleItem && _item is TitleItem) {
                    _oldItem.title == _item.title
                } else {
                    false
                }
            }
            (9) -> (oldItem as Score) == (newItem as Score)
            (10) -> {
                val _oldItem = oldItem as StatsGameModeObject
                val _item = newItem as StatsGameModeObject
                _oldItem.gameMode == _item.gameMode
            }
            (11) -> {
                val _oldItem = oldItem as ClubMenuItem
                val _item = newItem as ClubMenuItem
                _oldItem.title == _item.title
            }
            (12) -> {
                val _oldItem = oldItem as ScoreTypeListItem
                val _item = newItem as ScoreTypeListItem
                _oldItem.scoreType == _item.scoreType
            }
            (13) -> {
                val _oldItem = oldItem as KeyedItem
                val _item = newItem as KeyedItem
                _oldItem.key == _item.key
            }
            (14) -> {
                val _oldItem = oldItem as Shot
                val _item = newItem as Shot
                _oldItem.guid == _item.guid
            }
            (15) -> (oldItem as InboxItem).isItemSame(newItem as InboxItem)
            (16) -> {
                val _oldItem = oldItem as GlossaryRowItem
                val _item = newItem as GlossaryRowItem
                // Glossary rows match by title resource id, while their contents match only when
                // the same instance is passed.
                _oldItem.titleResId == _item.titleResId
            }
            (17) -> {
                val _oldItem = oldItem as Range
                val _item = newItem as Range
                _oldItem.id == _item.id
            }
            (18) -> {
                val _oldItem = oldItem as CoroutineTask
                val _item = newItem as CoroutineTask
                _oldItem.handle == _item.handle
            }
            else -> {
                val _oldItem = oldItem as StringDependency
                val _item = newItem as StringDependency
                _oldItem.dependency == _item.dependency
            }
        }
    }

}
