/*
 * Provides one Comparator for many unrelated element types, with kind choosing the cast and the
 * sort key. Elements must match the kind, or compare throws ClassCastException. Most branches sort
 * ascending by one key through compareValues, which puts nulls first. Several branches swap lhs
 * and rhs to sort descending, and others use string length, sign or elevation rules.
 */
package app.adapter2

import android.view.View
import androidx.core.view.ViewCompat
import frequencylimit.ConstraintTimestampRow
import app.entries.RankedEntry
import app.listing.ListingRow
import app.ordering.PositionedItem
import app.model.AllCountry
import app.ranges.GameReport
import app.model.Range
import app.scheduling.DelayedAction
import app.segments.TimeSegment
import com.dralatia.library.view.model.Club
import com.dralatia.library.view.model.GameSession
import java.lang.reflect.Method
import java.util.Comparator

/**
 * Comparator whose ordering is selected by [kind].
 */
class RangeComparator(
    val kind: Int
) : Comparator<Any> {
    override fun compare(lhs: Any, rhs: Any): Int = when (kind) {

        0 -> compareValues(
            (lhs as Range).name,
            (rhs as Range).name)

        1 -> compareValues(
            (lhs as RankedEntry).rank,
            (rhs as RankedEntry).rank)

        // Arguments are swapped, so newer timestamps come first.
        2 -> compareValues(
            (rhs as GameSession).timestamp,
            (lhs as GameSession).timestamp)

        3 -> {

            // Smart casts; keys compare with String.compareTo, which is case-sensitive, so "B"
            // sorts before "a".
            lhs as Map.Entry<String, *>
            rhs as Map.Entry<String, *>

            lhs.key.compareTo(rhs.key)
        }
        4 -> compareValues(
            (lhs as Ki.g_2).a,
            (rhs as Ki.g_2).a)

        5 -> (lhs as L1.f_2).b - (rhs as L1.f_2).b
        6 -> compareValues((lhs as TimeSegment).end, (rhs as TimeSegment).end)
        7 -> compareValues((lhs as TimeSegment).end, (rhs as TimeSegment).end)
        // Arguments are swapped, so the latest end comes first.
        8 -> compareValues((rhs as TimeSegment).end, (lhs as TimeSegment).end)
        9 -> compareValues((lhs as DelayedAction).delay, (rhs as DelayedAction).delay)
        10 -> compareValues((lhs as Method).name, (rhs as Method).name)
        11 -> compareValues((lhs as Kg.o_2).name, (rhs as Kg.o_2).name)
        12 -> (Ng.B_2.a.invoke(lhs, rhs) as Number).toInt()
        13 -> {

            lhs as String
            rhs as String

            // Shorter strings come first and equal lengths are ordered lexicographically: "zz"
            // precedes "aaa", and "ab" precedes "ac".
            if (lhs.length == rhs.length) lhs.compareTo(rhs) else lhs.length - rhs.length
        }
        14 -> {

            lhs as String
            rhs as String

            // Longer strings come first: lhs "aaa" against rhs "zz" gives lengthDiff 2 - 3 = -1,
            // so "aaa" sorts first.
            val lengthDiff = rhs.length - lhs.length
            if (lengthDiff == 0) lhs.compareTo(rhs) else lengthDiff
        }
        // Entries with longer keys come first.
        15 -> (rhs as Map.Entry<String, *>).key.length - (lhs as Map.Entry<String, *>).key.length
        // A smaller top coordinate comes first, so views sort from the top of their parent
        // downward.
        16 -> (lhs as View).top - (rhs as View).top
        17 -> compareValues(
            (rhs as View).z,
            (lhs as View).z)
        // Higher elevation comes first. ViewCompat.getZ reads z through the compatibility layer.
        18 -> {

            lhs as View
            rhs as View

            val lhsZ = ViewCompat.getZ(lhs)
            val rhsZ = ViewCompat.getZ(rhs)

            when {
                lhsZ > rhsZ -> -1
                lhsZ < rhsZ -> 1
                else -> 0
            }
        }

        19 -> (lhs as V2.q_2).a - (rhs as V2.q_2).a
        20 -> {
            lhs as V2.y_2
            rhs as V2.y_2

            // Four-step tie-break: entries with non-null d come first, then those whose a is true,
            // then larger b, then smaller c. For example, with d set on both, a false on both and
            // b of 3 and 5, the result is 5 - 3 = 2, so the b of 5 sorts first.
            when {
                (lhs.d == null) != (rhs.d == null) -> if (lhs.d == null) 1 else -1
                lhs.a != rhs.a -> if (lhs.a) -1 else 1
                rhs.b != lhs.b -> rhs.b - lhs.b
                lhs.c != rhs.c -> lhs.c - rhs.c
                else -> 0
            }
        }

        // Natural ordering, which requires lhs to implement Comparable.
        21 -> (lhs as Comparable<Any>).compareTo(rhs)
        22 -> compareValues((lhs as PositionedItem).position, (rhs as PositionedItem).position)
        23 -> compareValues((lhs as ListingRow).content.sortIndex, (rhs as ListingRow).content.sortIndex)

        24 -> compareValues(
            (lhs as Club).displayOrder,
            (rhs as Club).displayOrder)

        25 -> {

            lhs as c5.a_2
            rhs as c5.a_2

            val lhsValue = lhs.a()
            val rhsValue = rhs.a()

            when {
                lhsValue < rhsValue -> -1
                rhsValue == lhsValue -> 0
                else -> 1
            }
        }

        26 -> (lhs as ConstraintTimestampRow)
            .timeStamp
            .compareTo((rhs as ConstraintTimestampRow).timeStamp)

        // AllCountry elements sort before all others because false orders below true. If lhs is
        // AllCountry and rhs is not, compareValues(false, true) gives -1.
        27 -> compareValues(
            rhs is AllCountry,
            lhs is AllCountry)

        // The float difference is reduced to its sign, so 0.3 against 0.1 yields 1 instead of
        // being truncated to 0.
        28 -> when(val compare = (lhs as b6.c_2).c - (rhs as b6.c_2).c) {
            0f -> 0
            else -> if(compare > 0) 1 else -1
        }

        else -> compareValues(
            (lhs as GameReport).gameReportIndex,
            (rhs as GameReport).gameReportIndex)
    }
}
