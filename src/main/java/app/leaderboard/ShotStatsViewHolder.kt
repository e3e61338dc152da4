/*
 * Turns one Shot into a card of stat rows. bind casts the item and binding, sets header and
 * details visibility, then builds an ordered list of AdapterItem rows and hands it to the nested
 * StatsItemAdapter, which init attaches once. GameModeSwitchMap's mapping of gameMode picks the
 * layout: a value of 1 gives one row set, any other value gives a strokes-gained set with shot
 * type and result rows. toStatItem builds header cells, toStatRow builds labelled rows, and
 * buildExtraRows adds club speed, smash factor and spin rate only when the shot has them. All
 * score formatting goes through scoreUtil.
 */
package app.leaderboard

import android.content.Context
import android.view.View
import app.callbacks.IndexedCallback
import app.clubs.ui.DispatchingClickListener
import app.databinding.CardListBinding
import app.gamestats.ShotEditRequestHandler
import app.measure.Measurement
import app.measure.SpeedUnit
import app.measure.SpinUnit
import app.model.Shot
import app.recycler.ClubViewHolder
import app.text.SpannedTextBuilder
import app.dralatia.mappers.AngleMode
import app.dralatia.mappers.PerformanceScoreType
import app.dralatia.mappers.ScoreType
import app.dralatia.mappers.ScoreType2
import app.ui5.MathUtils
import app.ui5.formatDecimal
import app.units.roundValue
import app.units.speedUnitLabel
import app.units.spinUnitLabel
import app.wifi.ScoreFormatter
import app.wifi.highlightText
import app.wifi.toSpannable
import com.dralatia.library.enums.GameMode

class ShotStatsViewHolder(
    binding: CardListBinding,
    val gameMode: GameMode,
    val scoreUtil: ScoreFormatter,
    val listener: ShotEditRequestHandler,
    val showDetails: Boolean,
    val speedType: AngleMode
) : ClubViewHolder(binding) {
    /**
     * Created once per holder, so each bind replaces this adapter's items instead of making a new
     * adapter.
     */
    val adapter = StatsItemAdapter(StatRowDiffCallback)

    init {
        binding.listView.adapter = adapter
    }

    override fun bind(item: Any) {
        val shot = item as Shot
        val u = binding as CardListBinding
        // Hidden shots show the header and make the title dispatch action 11 with the shot; other
        // shots collapse the header entirely.
        when (shot.isHidden) {
            true -> {
                u.headerLayout.visibility = View.VISIBLE
                u.titleText.setOnClickListener(DispatchingClickListener(this, 11, shot))
            }
            false -> u.headerLayout.visibility = View.GONE
        }
        u.detailsView.visibility = if (showDetails) View.VISIBLE else View.GONE
        // Only a mapped value of 1 selects the first layout; every other value falls to the else
        // branch.
        val mode = GameModeSwitchMap.mapping[gameMode.ordinal]
        val putt = shot.putt
        val curve = shot.curve
        val ballSpeed = shot.ballSpeed
        val total = shot.total
        val flatCarry = shot.flatCarry
        val context = u.root.context
        // Rows are appended in display order, with the header first.
        val list = ArrayList<AdapterItem>()
        when (mode) {
            // Order here: header cells for flat carry, total distance and ball speed, then the
            // optional club speed, smash and spin rows, then six flight rows, then an edit row
            // only when details are shown.
            1 -> {
                val list2 = listOf(
                    Pair(ScoreType2.FLAT_CARRY, flatCarry),
                    Pair(ScoreType2.TOTAL_DISTANCE, total),
                    Pair(ScoreType2.BALL_SPEED, ballSpeed),
                ).map {
                    toStatItem(
                        pair = it,
                        context = context
                    )
                }
                list.add(HeaderObject(list2))
                val list3 = buildExtraRows(shot, context)
                list.addAll(list3.map { ListItem(it) })
                val l3 = listOf(
                    Pair(ScoreType2.LAUNCH_ANGLE, shot.launchAngle),
                    Pair(ScoreType2.HEIGHT, shot.height),
                    Pair(ScoreType2.LANDING_ANGLE, shot.landingAngle),
                    Pair(ScoreType2.HANG_TIME, shot.hangTime),
                    Pair(ScoreType2.CURVE, curve),
                    Pair(ScoreType2.OFFLINE, putt),
                ).map { toStatRow(it, context) }
                list.addAll(l3)
                if (showDetails) {
                    list.add(EditShotItem(shot))
                }
            }
            else -> {
                // This header mixes PerformanceScoreType and ScoreType2 entries, which the casts
                // in toStatItem require to be ScoreType.
                val list4 = listOf(
                    Pair(PerformanceScoreType.STROKES_GAINED, shot.strokesGained),
                    Pair(ScoreType2.FLAT_CARRY, flatCarry),
                    Pair(ScoreType2.TOTAL_DISTANCE, total),
                ).map { toStatItem(it, context) }
                list.add(HeaderObject(list4))
                val shotType = shot.shotType
                // Shot type ordinals 0 and 1 map to string resources, any other ordinal throws
                // NoWhenBranchMatchedException, and a null shot type uses the same fallback string
                // as a missing result.
                val shotTypeName = shotType?.let {
                    context.getString(
                        when (it.ordinal) {
                            0 -> 2132017762
                            1 -> 2132017248
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                } ?: context.getString(2132018281)
                // -1 for a null shot type, so that case can never match 1.
                val typeCase = if (shotType == null) -1 else GameModeSwitchMap.shotTypeMapping[shotType.ordinal]
                // The matching shot type shows the hole distance in brackets when it is known.
                val shotTypeText: CharSequence = if (typeCase == 1) {
                    if (shot.holeDistance != null) {
                        val holeDistance = PerformanceScoreType.HOLE_DISTANCE
                        // Highlights shotTypeName inside text like "Name (formatted hole
                        // distance)"; if highlightText returns null, the plain name is used and
                        // the bracket is dropped.
                        highlightText(
                            shotTypeName + " (" + scoreUtil.formatValue(
                                scoreUtil.valueFor(holeDistance, shot),
                                holeDistance,
                                null
                            ) + ")",
                            context,
                            shotTypeName
                        ) ?: toSpannable(context, shotTypeName)
                    } else {
                        toSpannable(context, shotTypeName)
                    }
                } else {
                    toSpannable(context, shotTypeName)
                }
                // Holed shots use one string whatever the surface. Otherwise landing surface
                // ordinals 0 to 8 each pick a string, a null surface falls to the fallback, and
                // any higher ordinal throws.
                val resultText = when (shot.isHoled) {
                    true -> context.getString(2132017982)
                    false -> shot.landingSurface?.let {
                        context.getString(
                            when (it.ordinal) {
                                0 -> 2132018049
                                1 -> 2132018047
                                2 -> 2132018052
                                3 -> 2132018046
                                4 -> 2132018045
                                5 -> 2132018051
                                6 -> 2132018050
                                7 -> 2132018053
                                8 -> 2132018048
                                else -> throw NoWhenBranchMatchedException()
                            }
                        )
                    }
                } ?: context.getString(2132018281)
                val resultSpannable = toSpannable(context, resultText)
                // Shot type and result become ListItem rows directly, bypassing toStatRow's number
                // formatting.
                val list5 = listOf(
                    Pair(context.getString(2132018766), shotTypeText),
                    Pair(context.getString(2132018539), resultSpannable),
                ).map { ListItem(it) }
                list.addAll(list5)
                val list6 = listOf(
                    Pair(PerformanceScoreType.DISTANCE_TO_PIN, shot.distanceToPin),
                    Pair(ScoreType2.BALL_SPEED, ballSpeed),
                ).map { toStatRow(it, context) }
                list.addAll(list6)
                // In this branch, the club speed, smash and spin rows come after distance to pin
                // and ball speed.
                val list7 = buildExtraRows(shot, context)
                list.addAll(list7.map { ListItem(it) })
                val list8 = listOf(
                    Pair(ScoreType2.CURVE, curve),
                    Pair(ScoreType2.OFFLINE, putt),
                ).map { toStatRow(it, context) }
                list.addAll(list8)
            }

        }
        // The click callback is reassigned on every bind, before setItems publishes the new row
        // list.
        adapter.onItemClick = IndexedCallback(8, this)
        adapter.setItems(list)
    }

    /**
     * Builds a header cell from the type's title resource, the value formatted by scoreUtil and
     * scoreUtil's unit for that type. A null value is formatted as 0.0, so missing data shows as
     * zero. Throws ClassCastException if first is not a ScoreType, or if second is non-null and
     * not a Double.
     */
    fun toStatItem(pair: Pair<*, *>, context: Context): StatItem {
        val type = pair.first as ScoreType
        val value = pair.second as Double?
        val label = context.getString(MathUtils.titleFor(type).titleRes)
        val value2 = scoreUtil.formatValue(value?.toDouble() ?: 0.0, type, false)
        val unit = scoreUtil.unitLabel(
            scoreUtil.unitFor(type, value?.toDouble() ?: 0.0, 0)
        ).trim()
        return StatItem(label, value2, unit)
    }

    /**
     * Returns up to three label/text rows in a fixed order: club speed, smash factor, spin rate.
     * Each row is left out when its shot value is null, so a shot with none of the three gives an
     * empty list. One SpannedTextBuilder serves all the rows.
     */
    fun buildExtraRows(shot: Shot, context: Context): List<Pair<String, CharSequence>> {
        val b = SpannedTextBuilder(context)
        val l = shot.clubSpeed?.let { csd ->
            val speed = csd.toFloat()
            val baseUnit = SpeedUnit.METERS_PER_SECOND
            // Speed mode ordinals 0, 1 and 2 choose mph, m/s or km/h; any other ordinal throws.
            val outputUnit = when (speedType.ordinal) {
                0 -> SpeedUnit.MILES_PER_HOUR
                1 -> baseUnit
                2 -> SpeedUnit.KILOMETERS_PER_HOUR
                else -> throw NoWhenBranchMatchedException()
            }
            // Converts from the m/s base through each unit's factor. For ordinal 1 the two factors
            // cancel, so 40 m/s stays 40.
            val converted = baseUnit.factor() * speed / outputUnit.factor()

            // The converted value is rounded by roundValue and joined with the unit's label
            // string.
            val s2 = b.build(
                roundValue(Measurement(converted, outputUnit).value, true).toString(),
                context.getString(speedUnitLabel(outputUnit).unitRes),
            )

            Pair(
                context.getString(R.string.club_speed),
                s2
            )
        }
        val l4 = shot.smashFactor?.let { sfd ->
            val s4 = b.build(formatDecimal(sfd.toFloat()))
            Pair(
                context.getString(R.string.smash_factor),
                s4
            )
        }
        val l6 = shot.spinRate?.let { srd ->
            val spinUnit = SpinUnit.RPM
            // Only RPM is used, so the result is the raw value times RPM's factor; dividing by 1f
            // changes nothing.
            val converted = spinUnit.factor() * srd.toDouble().toFloat() / 1f
            val s6 = b.build(
                roundValue(Measurement(converted, spinUnit).value, true).toString(),
                context.getString(spinUnitLabel(spinUnit).unitRes),
            )
            Pair(
                context.getString(R.string.spin_rate),
                s6
            )
        }

        return listOfNotNull(l, l4, l6)
    }


    /**
     * Builds a labelled row instead of a header cell. Like toStatItem it formats a null value as
     * 0.0, but it uses scoreUtil.formatSpanned and produces no separate unit.
     */
    fun toStatRow(pair: Pair<*, *>, context: Context): ListItem {
        val type = pair.first as ScoreType
        val value = pair.second as Double?

        return ListItem(
            Pair(
                context.getString(MathUtils.titleFor(type).titleRes),
                scoreUtil.formatSpanned(value?.toDouble() ?: 0.0, type)
            )
        )
    }
}
