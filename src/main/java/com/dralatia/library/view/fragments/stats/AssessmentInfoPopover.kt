/*
 * Fills an info screen with two labelled scales and a paragraph whose wording follows the
 * distanceType navigation argument. onCreateView builds AssessmentInfoBinding by hand and keeps it
 * in the binding field. onViewCreated then writes the scale labels and the styled paragraph
 * through that binding. The rootContext extension gives both steps the context of the binding's
 * root view.
 */
package com.dralatia.library.view.fragments.stats

import app.gamestats.AssessmentInfoPopoverArgs
import com.dralatia.library.R
import com.dralatia.library.view.helpers.DistanceType
import app.wifi.RequestHelpers.Companion.loadTypeface
import app.text.CustomTypefaceSpan
import widgets.LabelRowHolder
import widgets.ViewGroupHolder

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

class AssessmentInfoPopover : Fragment() {

    /**
     * Set in onCreateView and read in onViewCreated; it stays null if onCreateView throws.
     */
    var binding: AssessmentInfoBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Each lookup first updates missingId, or missingRowId inside the rows container, so the
        // exception names the first view that is missing. The two scale rows are searched within
        // rowsView, not within the root view.
        val view = inflater.inflate(2131558530, null, false)
        var missingId = 2131362017
        val infoTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362017)
        if (infoTextView != null) {
            missingId = 2131362590
            val rowsView = ViewBindings.findChildViewById<View>(view, 2131362590)
            if (rowsView != null) {
                var missingRowId = 2131362062
                val firstScaleView = ViewBindings.findChildViewById<View>(rowsView, 2131362062)
                if (firstScaleView != null) {
                    val firstScale = LabelRowHolder.bind(firstScaleView)
                    val secondScaleView = ViewBindings.findChildViewById<View>(rowsView, 2131363142)
                    if (secondScaleView != null) {
                        val secondScale = LabelRowHolder.bind(secondScaleView)
                        val rows = ViewGroupHolder(rowsView as LinearLayoutCompat, firstScale, secondScale, 16)
                        val newBinding = AssessmentInfoBinding(view as ScrollView, infoTextView, rows, 18)
                        binding = newBinding
                        return newBinding.root
                    }
                    // Reached only when secondScaleView is missing. If firstScaleView was the
                    // missing one, missingRowId still holds the first row's ID.
                    missingRowId = 2131363142
                }
                val resourceName = rowsView.resources.getResourceName(missingRowId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as AppCompatActivity).supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_close)
        }

        binding?.run {
            // slotD holds the points scale and slotC the handicap scale. Each label is a fixed
            // number joined to a localized unit word, for example "500" followed by the points
            // string.
            val rows = content as ViewGroupHolder
            val pointsScale = rows.slotD as LabelRowHolder
            val points = getString(R.string.screen_stats_assessment_empty_state_holes)
            (pointsScale.startLabel as AppCompatTextView).text = "0 $points"
            (pointsScale.middleLabel as AppCompatTextView).text = "500 $points"
            (pointsScale.endLabel as AppCompatTextView).text =
                "1000 $points"
            val degrees = getString(R.string.screen_game_details_recommended_measurement_degrees)
            val handicapScale = rows.slotC as LabelRowHolder
            (handicapScale.startLabel as AppCompatTextView).text =
                "54.0 $degrees"
            (handicapScale.middleLabel as AppCompatTextView).text =
                "24.0 $degrees"
            (handicapScale.endLabel as AppCompatTextView).text =
                "+6.0 $degrees"

            val popoverArgs: AssessmentInfoPopoverArgs by navArgs()
            // METRIC selects the metres wording; every other DistanceType selects yards.
            val recommendation = when (popoverArgs.distanceType) {
                DistanceType.METRIC -> R.string.screen_game_details_recommended_measurement_meters
                else -> R.string.screen_game_details_recommended_measurement_yards
            }.let { rootContext().getString(it) }

            val learnMore = rootContext().getString(R.string.information_learn_more)
            val info = rootContext().getString(
                R.string.screen_game_details_distance_accuracy_info,
                recommendation,
            )
            val builder = SpannableStringBuilder()
            builder.append(info)
            val span = CustomTypefaceSpan(rootContext().loadTypeface(R.font.sfpro_bold))
            // The learn-more text is searched for inside the formatted info. If it is absent,
            // indexOf returns -1 and the paragraph stays unstyled. If it is found at index 40 with
            // a length of 10, the bold typeface covers 40 to 50.
            val learnIndex = builder.indexOf(learnMore)

            if (learnIndex != -1) {
                builder.setSpan(
                    span,
                    learnIndex,
                    learnIndex + learnMore.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
                )
            }
            (infoText as AppCompatTextView).text = SpannedString(builder)
        }
    }
}

/**
 * Shortcut for the context of the binding's root view, used to load strings and the typeface.
 */
private fun ViewBinding.rootContext(): Context {
    return root.context
}
