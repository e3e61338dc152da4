/*
 * Implements many orderings in one Comparator, chosen by kind, with closure holding the context
 * each ordering needs: a rank map, a button group, a key function, a location, a target aspect
 * ratio, a list, a view model or another comparator. Each branch casts both items and closure to
 * the types of its kind, so mismatched items fail with ClassCastException during sorting. Kinds 5,
 * 8, 9, 10, 11 and any kind above 11 first ask the closure comparator and only use their own key
 * to break ties. Kinds 10 and 11 take another SortComparator, so chains can nest. The secondary
 * constructor always yields kind 9.
 */
package app.assignment

import android.util.Rational
import app.common.MultiTypeHolder
import app.entries.LeaderboardEntry
import app.items.SortableItem
import app.layout.LayoutItem
import app.feature.stats.GameModeComparator
import app.leaderboard.LeaderboardViewModel
import app.menu.MenuItem
import app.model.Country
import app.model.Place
import app.model.Range
import app.score.GameStat
import app.ui5.GeoUtils
import app.ui5.ObjectUtils
import app.view2.TaggedHolder
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.dralatia.coach.model.Activity
import java.util.Comparator
import java.util.Locale

class SortComparator(
    val kind: Int,
    val closure: Any?,
) : Comparator<Any?> {

    /**
     * Kind 9 compares with the given comparator and breaks ties by LayoutItem.COMPARATOR on each
     * TaggedHolder's primary.
     */
    constructor(comparator: Comparator<*>) : this(9, comparator)

    override fun compare(lhsRaw: Any?, rhsRaw: Any?): Int {
        val lhs = lhsRaw
        val rhs = rhsRaw
        return when (kind) {
            0 -> {
                // Kind 0 ranks activities by looking up their status in the holder's secondary
                // map; a status absent from the map yields a null rank.
                val order = (closure as MultiTypeHolder).secondary as Map<*, *>
                ObjectUtils.compareNullable(
                    order[(lhs as Activity).status] as Int?,
                    order[(rhs as Activity).status] as Int?,
                )
            }
            1 -> {
                val left = lhs as MaterialButton
                val right = rhs as MaterialButton
                // Boolean order puts false before true, so unchecked buttons come first, then
                // unpressed ones; remaining ties fall back to child position in the group.
                // Example: both checked, neither pressed, indices 2 and 0 give a positive result,
                // so the right button sorts first.
                var delta = left.isChecked.compareTo(right.isChecked)
                if (delta == 0) delta = left.isPressed.compareTo(right.isPressed)
                if (delta == 0) {
                    val group = closure as MaterialButtonToggleGroup
                    delta = group.indexOfChild(left).compareTo(group.indexOfChild(right))
                }
                delta
            }
            2 -> {
                // Kind 2 compares the extracted keys as strings, so numeric keys sort by their
                // text: a key of 10 becomes "10" and sorts before "9".
                val cl0 = closure as (SortableItem) -> Any
                ObjectUtils.compareNullable(
                    cl0(lhs as SortableItem).toString(),
                    cl0(rhs as SortableItem).toString(),
                )
            }
            3 -> {
                // With a location, ranges are ordered by distance from it; without one, by
                // lower-cased name using the root locale. Both sides take the same branch, so the
                // two keys always have the same type.
                val cl0 = closure as LatLng?
                val left = lhs as Range
                val leftKey: Comparable<*> =
                    if (cl0 != null) GeoUtils.distanceMeters(left, cl0) else left.name.lowercase(Locale.ROOT)
                val right = rhs as Range
                val rightKey: Comparable<*> =
                    if (cl0 != null) GeoUtils.distanceMeters(right, cl0) else right.name.lowercase(Locale.ROOT)
                ObjectUtils.compareNullable(leftKey, rightKey)
            }
            4 -> {
                // Kind 4 scores each aspect ratio as smaller over larger against the target,
                // giving 1 for an exact match. Example: target 16/9 (about 1.778), lhs 4/3 (about
                // 1.333) scores 0.75 and rhs 16/9 scores 1.0. The scores are compared rhs first,
                // so the higher score sorts first and rhs precedes lhs.
                val lhsAspect = (lhs as Rational).toFloat()
                val cl0 = closure as Rational
                val closeRatio =
                    if (lhsAspect > cl0.toFloat()) cl0.toFloat() / lhsAspect else lhsAspect / cl0.toFloat()
                val rhsAspect = (rhs as Rational).toFloat()
                val distRatio =
                    if (rhsAspect > cl0.toFloat()) cl0.toFloat() / rhsAspect else rhsAspect / cl0.toFloat()
                java.lang.Float.compare(distRatio, closeRatio)
            }
            5 -> {
                val cl0 = closure as Comparator<Any?>
                // Kind 5 breaks closure ties by Country.minDistance; a Place that is not a Country
                // contributes null.
                var delta = cl0.compare(lhs, rhs)
                if (delta == 0) {
                    delta = ObjectUtils.compareNullable(
                        ((lhs as Place) as? Country)?.minDistance,
                        ((rhs as Place) as? Country)?.minDistance,
                    )
                }
                delta
            }
            6 -> {
                // Kind 6 orders menu items by the position of their id in the closure list. Ids
                // not in the list all get indexOf's -1, so they compare equal among themselves.
                val cl0 = closure as List<*>
                ObjectUtils.compareNullable(
                    cl0.indexOf((lhs as MenuItem).id),
                    cl0.indexOf((rhs as MenuItem).id),
                )
            }
            7 -> {
                // Kind 7 orders leaderboard entries by the mode index the view model assigns to
                // each.
                val cl0 = closure as LeaderboardViewModel
                ObjectUtils.compareNullable(
                    cl0.toModeIndex(lhs as LeaderboardEntry),
                    cl0.toModeIndex(rhs as LeaderboardEntry),
                )
            }
            8 -> {
                // Kind 8 falls back to the entry id only when the game-mode comparator reports a
                // tie.
                val baseDelta = (closure as GameModeComparator).compare(lhs, rhs)
                if (baseDelta != 0) baseDelta
                else ObjectUtils.compareNullable((lhs as LeaderboardEntry).id, (rhs as LeaderboardEntry).id)
            }
            9 -> {
                val cl0 = closure as Comparator<Any?>
                // Items are cast to TaggedHolder only on a tie, so a closure that never ties works
                // with other item types.
                val previousDelta = cl0.compare(lhs, rhs)
                if (previousDelta == 0) {
                    LayoutItem.COMPARATOR.compare(
                        (lhs as TaggedHolder).primary,
                        (rhs as TaggedHolder).primary,
                    )
                } else {
                    previousDelta
                }
            }
            10 -> {
                // Kind 10 wraps any other SortComparator and breaks its ties by each
                // TaggedHolder's tag.
                val baseDelta = (closure as SortComparator).compare(lhs, rhs)
                if (baseDelta != 0) baseDelta
                else ObjectUtils.compareNullable((lhs as TaggedHolder).tag, (rhs as TaggedHolder).tag)
            }
            11 -> {
                val cl0 = closure as SortComparator
                // Kind 11 wraps another SortComparator and breaks ties by the game mode's name; a
                // null game mode gives a null key.
                val previousDelta = cl0.compare(lhs, rhs)
                if (previousDelta == 0) {
                    ObjectUtils.compareNullable(
                        (lhs as GameStat).gameMode?.name,
                        (rhs as GameStat).gameMode?.name,
                    )
                } else {
                    previousDelta
                }
            }
            else -> {
                // This branch covers every kind outside 0 to 11. Its tie-break passes rhs's
                // lastPlayed first, which reverses the order of that key compared with the other
                // branches.
                val baseDelta = (closure as Comparator<Any?>).compare(lhs, rhs)
                if (baseDelta != 0) baseDelta
                else ObjectUtils.compareNullable((rhs as GameStat).lastPlayed, (lhs as GameStat).lastPlayed)
            }
        }
    }
}
