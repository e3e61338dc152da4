/*
 * Maps one argument to a result through the case caseIndex selects, with no captured state, so an
 * instance depends only on its index. Most cases read one field or convert the argument: Shot
 * metrics, a category name, a list item rank, text case changes or sealed-type branches. Cases 1
 * and 23 and any unmatched index return Unit.
 */
package app.dispatch2

import app.countries.RangeCountry
import app.countries.RangeGroup
import app.countries.RangeHeader
import app.deferred.PainterState
import app.event3.RangeEvent2
import app.model.DistanceInsightArgument
import app.model.KeyInsightArgument
import app.model.ParcelableItem
import app.model.Shot
import app.ui5.ListBuilder
import app.ui5.ScreenContentKt
import app.wifi.RequestHelpers
import com.dralatia.library.feature.event.domain.models.LeaderboardCategory
import event.leaderboard.result.LeaderboardListItem
import Sh.j_2
import vg.e_2
import Yh.u_2

/**
 * Single-argument lambda bodies, selected by [caseIndex].
 */
class UnaryLambdaDispatch(
    val caseIndex: Int
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        // The when is the return value, so each branch's last expression is the result; a cast to
        // the wrong type throws ClassCastException.
        return when (caseIndex) {
            0 -> {
                val group = arg as RangeGroup
                // With no else branch, RangeHeader and RangeCountry must cover every RangeGroup; a
                // header is rebuilt through ListBuilder.build of its range, a country returns its
                // ranges as they are.
                when (group) {
                    is RangeHeader -> ListBuilder.build(group.range)
                    is RangeCountry -> group.ranges
                }
            }

            1 -> {
                Unit
            }

            2 -> {
                // Returns the same object once the cast succeeds.
                arg as PainterState
            }

            3 -> {
                val p = arg as ParcelableItem
                // A distance argument yields its meters as text, and a key argument yields
                // key.value.
                when (p) {
                    is DistanceInsightArgument -> p.meters.toString()
                    is KeyInsightArgument -> p.key.value
                }
            }

            4 -> {
                ScreenContentKt.eventKey(arg as RangeEvent2)
            }

            5 -> {
                val l = arg as j_2
                l.iterator()
            }

            6 -> {
                arg
            }

            7 -> {
                // Returns true only for a null argument, never throwing.
                arg == null
            }

            8 -> {
                val s = arg as String
                RequestHelpers.capitalize(s)
            }

            9 -> {
                val s = arg as String
                // Lowercases the whole string, then title-cases the first character: "hELLO wORLD"
                // becomes "Hello world", and an empty string stays empty.
                s.lowercase().replaceFirstChar { char ->
                    if (char.isLowerCase()) char.titlecase() else char.toString()
                }
            }

            10 -> {
                val t = arg as e_2
                // Returns null, instead of throwing, when the e_2 value is not a u_2.
                t as? u_2
            }

            11 -> {
                // Cases 11 to 20 each return one field of the Shot as it is stored.
                val shot = arg as Shot
                shot.total
            }

            12 -> {
                val shot = arg as Shot
                shot.flatCarry
            }

            13 -> {
                val shot = arg as Shot
                shot.ballSpeed
            }

            14 -> {
                val shot = arg as Shot
                shot.clubSpeed
            }

            15 -> {
                val shot = arg as Shot
                shot.smashFactor
            }

            16 -> {
                val shot = arg as Shot
                shot.spinRate
            }

            17 -> {
                val shot = arg as Shot
                shot.hangTime
            }

            18 -> {
                val shot = arg as Shot
                shot.height
            }

            19 -> {
                val shot = arg as Shot
                shot.curve
            }

            20 -> {
                val shot = arg as Shot
                shot.curve
            }

            21 -> {
                val category = arg as LeaderboardCategory
                category.name
            }

            22 -> {
                val entry = arg as LeaderboardListItem
                entry.rank
            }

            23 -> {
                Unit
            }

            else -> {
                // Any index not matched above, including negatives, returns Unit.
                Unit
            }
        }
    }
}
