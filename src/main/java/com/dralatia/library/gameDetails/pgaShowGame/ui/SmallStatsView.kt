/*
 * A compact stat view that shows an icon, a value, a unit and a caption from SmallStatsData. The
 * constructor inflates the layout and builds a SmallStatsBinding by hand after verifying seven
 * child views; two barriers and one unnamed view are checked but not kept. onEvent then copies
 * each event field into its bound view.
 */
package com.dralatia.library.gameDetails.pgaShowGame.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.dralatia.library.R
import databinding.SmallStatsBinding
import app.gamedetails.SmallStatsData
import app.gamedetails.ViewStateView
import helpers.findChildViewById
import kotlinx.coroutines.flow.MutableStateFlow

class SmallStatsView(context: Context, attrs: AttributeSet?) :
    ViewStateView<SmallStatsData>(context, attrs) {

    /**
     * The starting state has blank text and the driver icon, so the view holds a valid drawable id
     * before the first event.
     */
    override val _viewState: MutableStateFlow<SmallStatsData> = MutableStateFlow(SmallStatsData("", "", R.drawable.driver_icon, ""))

    init {
        val root = View.inflate(context, R.layout.small_stats, this) as ViewGroup
        val contentView = root.getChildAt(0)

        // The first child view that cannot be found is reported by its ID
        var missingId = 2131362043
        var smallStatsBinding: SmallStatsBinding? = null
        // Each lookup must succeed before the next one runs. missingId is set just before each
        // lookup, so a missing icon, for example, leaves missingId at the icon's id.
        if ((findChildViewById(contentView, 2131362043) as Barrier?) != null) {
            missingId = 2131362045
            if ((findChildViewById(contentView, 2131362045) as Barrier?) != null) {
                missingId = 2131362490
                val icon = findChildViewById(contentView, 2131362490) as AppCompatImageView?
                if (icon != null) {
                    missingId = 2131362491
                    // This view only has to exist; it is not passed to the binding.
                    if (findChildViewById(contentView, 2131362491) != null) {
                        missingId = 2131362512
                        val bottomText = findChildViewById(contentView, 2131362512) as AppCompatTextView?
                        if (bottomText != null) {
                            missingId = 2131362513
                            val endText = findChildViewById(contentView, 2131362513) as AppCompatTextView?
                            if (endText != null) {
                                missingId = 2131363213
                                val valueText = findChildViewById(contentView, 2131363213) as AppCompatTextView?
                                if (valueText != null) {
                                    smallStatsBinding = SmallStatsBinding(
                                        contentView as ConstraintLayout,
                                        icon,
                                        bottomText,
                                        endText,
                                        valueText
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // A null binding here means one of the lookups failed. The exception names the id recorded
        // last.
        if (smallStatsBinding == null) {
            val resourceName = contentView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // binding is assigned only after every lookup succeeds, so onEvent never sees a partial
        // binding.
        binding = smallStatsBinding
    }

    override suspend fun onEvent(event: SmallStatsData) {
        // An event is dropped if no binding is set.
        val binding = binding as SmallStatsBinding? ?: return
        // event.icon must be a valid drawable id; otherwise Context.getDrawable throws
        // Resources.NotFoundException.
        binding.icon.setImageDrawable(context.getDrawable(event.icon))
        binding.valueText.text = event.formattedValue
        binding.endText.text = event.unit
        // contentDescription is shown as the visible bottom caption, not set as the accessibility
        // description.
        binding.bottomText.text = event.contentDescription
    }
}
