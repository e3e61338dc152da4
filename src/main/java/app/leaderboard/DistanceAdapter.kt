/*
 * Shows one list row per shot, with its distances, ball and club speed, smash factor, spin,
 * angles, hang time, curve and off-target line. onCreateViewHolder inflates the row layout, finds
 * each required child view and wraps them in a MapOverlayBinding that a CardHolderY keeps.
 * onBindViewHolder takes the shot at the row's position from the holder's adapter and builds HTML
 * or Spanned text for each figure, using the chosen distance type and speed mode. It then writes
 * that text into the views in one shared colour. setShots replaces the list and the expanded flag
 * together, then asks every row to redraw.
 */
package app.leaderboard

import android.graphics.Color
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.callbacks.DistanceCallback
import app.databinding.MapOverlayBinding
import app.distance2.DistanceFormatter
import app.numbers.NumberFormats
import app.functions.RowClickListener
import app.dralatia.mappers.AngleMode
import app.model.Shot
import app.ui5.DistanceFormat
import app.ui5.LaunchMonitorReflection
import app.ui5.MathUtils
import app.ui5.SpannedFactory
import units.Distance as Measurement
import units.SpinRateUnit
import com.dralatia.library.view.helpers.DistanceType
import kotlin.math.roundToInt

/**
 * distanceType picks how total, carry, height, curve and off-target line are formatted. unit picks
 * how ball speed is formatted and is also passed to the club speed conversion.
 */
class DistanceAdapter(
    val distanceType: DistanceType,
    val unit: AngleMode,
    val listener: DistanceCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read on every bind to show or hide firstIcon, secondIcon and overlay, so it applies to all
     * rows at once. setShots sets it together with the list.
     */
    var expanded = false
    /**
     * getItemCount reports this list's size and onBindViewHolder indexes it by position. If it is
     * replaced without notifying the RecyclerView, the two can disagree.
     */
    var items = ArrayList<Shot>()

    /**
     * viewType is ignored, so every row uses the same layout. Each lookup runs only if the one
     * before it found its view, so the first missing view ends the chain with missingId still
     * naming it.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches row views itself. The parent is
        // still passed so the layout params are resolved against it.
        val view = LayoutInflater.from(viewGroup.context).inflate(2131558679, viewGroup, false)
        // The layout's root must be a LinearLayout, otherwise this cast throws. It is passed twice
        // to the binding, as both root and container.
        val rootLayout = view as LinearLayout
        // Holds the id of the view looked up last, reported if it is missing.
        var missingId = 2131362038
        val titleText = ViewBindings.findChildViewById<TextView>(view, 2131362038)
        if (titleText != null) {
            missingId = 2131362162
            val dateText = ViewBindings.findChildViewById<TextView>(view, 2131362162)
            if (dateText != null) {
                missingId = 2131362163
                val iconView = ViewBindings.findChildViewById<RelativeLayout>(view, 2131362163)
                if (iconView != null) {
                    missingId = 2131362225
                    val timeText = ViewBindings.findChildViewById<TextView>(view, 2131362225)
                    if (timeText != null) {
                        missingId = 2131362370
                        val locationText = ViewBindings.findChildViewById<TextView>(view, 2131362370)
                        if (locationText != null) {
                            missingId = 2131362450
                            val scoreText = ViewBindings.findChildViewById<TextView>(view, 2131362450)
                            if (scoreText != null) {
                                missingId = 2131362458
                                val statusText = ViewBindings.findChildViewById<TextView>(view, 2131362458)
                                if (statusText != null) {
                                    missingId = 2131362546
                                    val detailText = ViewBindings.findChildViewById<TextView>(view, 2131362546)
                                    if (detailText != null) {
                                        missingId = 2131362552
                                        val captionText = ViewBindings.findChildViewById<TextView>(view, 2131362552)
                                        if (captionText != null) {
                                            missingId = 2131362789
                                            val noteText = ViewBindings.findChildViewById<TextView>(view, 2131362789)
                                            if (noteText != null) {
                                                missingId = 2131363010
                                                val footerText =
                                                    ViewBindings.findChildViewById<TextView>(view, 2131363010)
                                                if (footerText != null) {
                                                    missingId = 2131363011
                                                    val badgeView =
                                                        ViewBindings.findChildViewById<RelativeLayout>(view, 2131363011)
                                                    if (badgeView != null) {
                                                        missingId = 2131363023
                                                        val chipView =
                                                            ViewBindings.findChildViewById<TextView>(view, 2131363023)
                                                        if (chipView != null) {
                                                            missingId = 2131363024
                                                            val overlay = ViewBindings.findChildViewById<RelativeLayout>(
                                                                view,
                                                                2131363024
                                                            )
                                                            if (overlay != null) {
                                                                missingId = 2131363158
                                                                val mapView =
                                                                    ViewBindings.findChildViewById<TextView>(view, 2131363158)
                                                                if (mapView != null) {
                                                                    // Built only once all sixteen child views were
                                                                    // found, so no binding field is null.
                                                                    val binding = MapOverlayBinding(
                                                                        rootLayout, rootLayout, titleText, dateText,
                                                                        iconView, timeText, locationText, scoreText,
                                                                        statusText, detailText, captionText, noteText,
                                                                        footerText, badgeView, chipView, overlay,
                                                                        mapView
                                                                    )
                                                                    // The holder keeps this adapter, and
                                                                    // onBindViewHolder later reads items, distanceType,
                                                                    // unit and expanded through it.
                                                                    return CardHolderY(this, binding)
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any holder that is not a CardHolderY makes this cast throw. onCreateViewHolder only
        // returns CardHolderY.
        val holder = holder as CardHolderY
        val adapter = holder.adapter
        val shot = adapter.items[position]
        // Keeps at most one decimal place and drops a trailing zero. For example, a hang time of
        // 5.26 gives "5.3" and 5.0 gives "5".
        val decimalFormat = java.text.DecimalFormat("#.#")
        // roundToInt rounds halves up, so 12.5 shows as 13°. It throws if the angle is NaN.
        val launchAngle = "<big><b>" + shot.launchAngle.roundToInt() + "\u00b0</b></big>"
        val landingAngle = "<big><b>" + shot.landingAngle.roundToInt() + "\u00b0</b></big>"
        val binding = holder.binding
        val hangTimeSuffix = binding.container.context.getString(2132018544)
        val hangTime =
            "<big><b>" + decimalFormat.format(shot.hangTime) + "</b></big> <small>" + hangTimeSuffix + "</small>"
        var curve = DistanceFormat.formatDistance(
            binding.container.context,
            shot.curve,
            adapter.distanceType
        )
        // A null off-target line shows the same placeholder string used for blank values below, in
        // big bold like the other figures.
        var offTargetLine = shot.offTargetLine?.let {
            DistanceFormat.formatDistanceRounded(
                binding.container.context,
                it.toDouble(),
                adapter.distanceType
            )
        } ?: "<big><b>" + binding.container.context.getString(2132018281) + "</b></big>"
        val distanceUnit = binding.container.context
        // Total, flat carry and height, formatted for the selected distance type.
        val triple = when (adapter.distanceType) {
            DistanceType.YARDS -> Triple(
                DistanceFormat.formatYards(distanceUnit, shot.total),
                DistanceFormat.formatYards(distanceUnit, shot.flatCarry),
                DistanceFormat.formatYards(distanceUnit, shot.height)
            )
            // Total and carry stay in yards, and only the height switches to feet and inches.
            DistanceType.YARDS_FEET_INCHES -> Triple(
                DistanceFormat.formatYards(distanceUnit, shot.total),
                DistanceFormat.formatYards(distanceUnit, shot.flatCarry),
                DistanceFormat.formatFeetInches(shot.height)
            )
            // All three metric figures share one suffix and are rounded to whole numbers. For
            // example, a total of 152.4 becomes "<big><b>152</b></big> <small>" plus the suffix
            // and "</small>".
            DistanceType.METRIC -> {
                distanceUnit.getString(2132018086).let { suffix ->
                    Triple(
                        StringBuilder().apply {
                            append("<big><b>")
                            append(shot.total.roundToInt())
                            append("</b></big> <small>")
                            append(suffix)
                            append("</small>")
                        }.toString(),
                        StringBuilder().apply {
                            append("<big><b>")
                            append(shot.flatCarry.roundToInt())
                            append("</b></big> <small>")
                            append(suffix)
                            append("</small>")
                        }.toString(),
                        StringBuilder().apply {
                            append("<big><b>")
                            append(shot.height.roundToInt())
                            append("</b></big> <small>")
                            append(suffix)
                            append("</small>")
                        }.toString()
                    )
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        val total = triple.first
        var flatCarry = triple.second
        val height = triple.third

        // Metres per second shows the raw ball speed rounded, with its own suffix.
        val userconverted = when (adapter.unit) {
            AngleMode.MilesPerHour -> DistanceFormat.formatSpeedMph(
                binding.container.context,
                shot.ballSpeed
            )
            AngleMode.MetersPerSecond -> {
                val speedSuffix = binding.container.context.getString(2132018208)
                StringBuilder().apply {
                    append("<big><b>")
                    append(shot.ballSpeed.roundToInt())
                    append("</b></big> <small>")
                    append(speedSuffix)
                    append("</small>")
                }.toString()
            }
            AngleMode.KilometersPerHour -> DistanceFormat.formatSpeedKmh(
                binding.container.context,
                shot.ballSpeed
            )
            else -> throw NoWhenBranchMatchedException()
        }
        // Even positions are white and odd ones shaded, so positions 0, 2, 4 alternate with 1, 3,
        // 5. The colour is set on every bind because holders are reused across positions.
        var backgroundcolor = if(position%2==0) Color.WHITE else Color.parseColor("#F4F2EF")
        (binding.contentLayout as LinearLayout).setBackgroundColor(backgroundcolor)
        // Shown for any optional figure that is null, and also when buildSpanned returns null.
        val blank = holder.itemView.context.getString(2132018281)
        val blankSpanned = SpannedFactory.buildSpanned(blank, null)
        var clubSpanned: Spanned? = blankSpanned
        if(shot.clubSpeed != null){
            // The returned pair's first value becomes the number text. Its second is the unit
            // whose label resource becomes the suffix.
            var unitType = LaunchMonitorReflection.applyFloatValue(
                DistanceFormatter.unitFormatter,
                shot.clubSpeed.toDouble(),
                adapter.unit
            )
            clubSpanned = SpannedFactory.buildSpanned(unitType.first,
                holder.itemView.context.getString(NumberFormats.labelFor(unitType.second).labelRes)
            ) ?: blankSpanned
        }
        var smashSpanned: Spanned? = blankSpanned
        if(shot.smashFactor != null){
            // The smash factor is narrowed from double to float before formatting and gets no
            // suffix.
            var smashFactor = MathUtils.formatDecimal(shot.smashFactor.toDouble().toFloat())
            smashSpanned = SpannedFactory.buildSpanned(smashFactor,null) ?: blankSpanned
        }
        var spinSpanned: Spanned? = blankSpanned
        if(shot.spinRate != null){
            val spinUnit = SpinRateUnit
            // The spin rate is wrapped in a Measurement with the spin rate unit before its value
            // is formatted. The suffix comes from a fixed string resource.
            var spin = NumberFormats.format(Measurement(shot.spinRate.toFloat(), spinUnit).value, true).toString()
            val spinContext = holder.itemView.context
            NumberFormats.labelFor(spinUnit)
            spinSpanned = SpannedFactory.buildSpanned(spin, spinContext.getString(2132018543)) ?: blankSpanned
        }
        // Dimmed shots are drawn in grey, all others in black.
        val textColor: Int = when (shot.isHidden) {
            true -> Color.parseColor("#C1BCB5")
            false -> Color.BLACK
        }
        (binding.contentLayout as LinearLayout).setOnClickListener(RowClickListener(adapter, position))
        // All twelve text views get the same colour before their text is set, so a hidden shot's
        // whole row turns grey.
        binding.firstLabel.setTextColor(textColor)
        (binding.extraView as TextView).setTextColor(textColor)
        binding.titleText.setTextColor(textColor)
        binding.subtitleText.setTextColor(textColor)
        binding.statusText.setTextColor(textColor)
        (binding.thirdIcon as TextView).setTextColor(textColor)
        binding.footerText.setTextColor(textColor)
        binding.secondLabel.setTextColor(textColor)
        binding.thirdLabel.setTextColor(textColor)
        binding.firstValue.setTextColor(textColor)
        binding.descriptionText.setTextColor(textColor)
        binding.noteText.setTextColor(textColor)
        // Html.fromHtml with flags 0 parses the big, bold and small tags built above. firstLabel
        // shows flat carry, extraView shows total and titleText shows ball speed.
        binding.firstLabel.text = Html.fromHtml(flatCarry, 0)
        (binding.extraView as TextView).text = Html.fromHtml(total, 0)
        binding.titleText.text = Html.fromHtml(userconverted, 0)
        // Club speed, smash factor and spin are already Spanned, so they are set directly without
        // HTML parsing.
        binding.subtitleText.text = clubSpanned
        // 0 is View.VISIBLE and 8 is View.GONE. GONE also removes the view from layout, so
        // collapsed rows take less space.
        binding.firstIcon.visibility = if (adapter.expanded) 0 else 8
        binding.statusText.text = smashSpanned
        binding.secondIcon.visibility = if (adapter.expanded) 0 else 8
        (binding.thirdIcon as TextView).text = spinSpanned
        // The overlay follows the same expanded flag as the two icons, so all three show or hide
        // together.
        binding.overlay.visibility = if (adapter.expanded) 0 else 8
        // footerText shows the launch angle, secondLabel the height, thirdLabel the landing angle,
        // firstValue the hang time, descriptionText the curve and noteText the off-target line.
        binding.footerText.text = Html.fromHtml(launchAngle, 0)
        binding.secondLabel.text = Html.fromHtml(height, 0)
        binding.thirdLabel.text = Html.fromHtml(landingAngle, 0)
        binding.firstValue.text = Html.fromHtml(hangTime, 0)
        binding.descriptionText.text = Html.fromHtml(curve, 0)
        binding.noteText.text = Html.fromHtml(offTargetLine, 0)
    }

    override fun getItemCount() = items.size

    /** The rows of [shots], with the launch monitor's columns when [expanded]. */
    fun setShots(shots: List<Shot>, expanded: Boolean) {
        // The list is copied, so later changes to the caller's list do not reach the adapter
        // without another setShots call.
        items = ArrayList(shots)
        this.expanded = expanded
        // Both the rows and the expanded flag can change every visible row, so all rows are
        // rebound rather than just the changed ones.
        notifyDataSetChanged()
    }
}
