/*
 * Shows a bottom-anchored dialog summarizing one range. onCreateView inflates the layout and binds
 * its child views, onResume sizes and positions the window, and onViewCreated fills the views from
 * the range and distance type passed in the arguments. binding is set in onCreateView and read in
 * onViewCreated, so view creation must come first; if binding is null, the fill step is skipped
 * without error. Cancelling the dialog dismisses it.
 */
package app.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.clubs.ui.DispatchingClickListener
import app.dispatch.ViewBinding
import app.format.DistanceFormatter
import app.model.Range
import com.dralatia.library.view.customViews.FadeButton
import com.dralatia.library.view.helpers.DistanceType
import kotlin.math.roundToInt

class RangeSnippetDialogFragment : HiltSupportFragment() {
    /**
     * Holds the views bound in onCreateView; it stays null if that method threw.
     */
    var binding: ViewBinding? = null
    var formatter: DistanceFormatter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558673, container, false)
        // id of the first required child that is missing, used for the error message
        var id = 2131361976
        // Each required child is looked up in turn, and id is advanced before each lookup, so when
        // a lookup returns null the error below names the missing view. The image view looked up
        // fourth is only checked for presence and is not kept in the binding.
        val rangeAddress = ViewBindings.findChildViewById<TextView>(view, 2131361976)
        if (rangeAddress != null) {
            id = 2131362175
            val rangeInfoOpenButton = ViewBindings.findChildViewById<TextView>(view, 2131362175)
            if (rangeInfoOpenButton != null) {
                id = 2131362257
                val rangeSnippetButton = ViewBindings.findChildViewById<FadeButton>(view, 2131362257)
                if (rangeSnippetButton != null) {
                    id = 2131362485
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362485) != null) {
                        id = 2131362858
                        val rangeInfoPrivateLabel = ViewBindings.findChildViewById<TextView>(view, 2131362858)
                        if (rangeInfoPrivateLabel != null) {
                            id = 2131362878
                            val rangeName = ViewBindings.findChildViewById<TextView>(view, 2131362878)
                            if (rangeName != null) {
                                id = 2131363082
                                val layout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363082)
                                if (layout != null) {
                                    id = 2131363124
                                    val rangeMiles = ViewBindings.findChildViewById<TextView>(view, 2131363124)
                                    if (rangeMiles != null) {
                                        // The cast assumes the inflated root is a
                                        // ConstraintLayout; any other root type throws
                                        // ClassCastException here.
                                        val root = view as ConstraintLayout
                                        this.binding = ViewBinding(
                                            root,
                                            rangeAddress,
                                            rangeInfoOpenButton,
                                            rangeSnippetButton,
                                            rangeInfoPrivateLabel,
                                            rangeName,
                                            layout,
                                            rangeMiles,
                                            7
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup fails. For example, if the first two lookups succeed
        // and the third returns null, id holds the FadeButton's id, and that resource name is
        // reported.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onResume() {
        super.onResume()
        val window = requireDialog().window
        if (window != null) {
            val point = Point()
            window.windowManager.defaultDisplay.getSize(point)
            // Sets the width to 95 percent of the display width, for example 1026 px on a display
            // 1080 px wide, while the height wraps the content.
            val width = (point.x * 0.95).toInt()

            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

            val params = window.attributes

            // Raises the window above the bottom edge by xdpi/160*10 pixels, for example 20 px
            // when xdpi is 320; with bottom gravity, y counts up from the bottom.
            params.y = (resources.displayMetrics.xdpi / 160 * 10).roundToInt()

            // draw background so transparent areas don't appear gray
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes = params
            window.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both arguments are required, and a value that is missing or of the wrong type becomes an
        // IllegalArgumentException through the safe cast and elvis.
        val range = requireArguments().getSerializable("range") as? Range
            ?: throw IllegalArgumentException("RangeSnippetDialogFragment requires a range")

        val distanceType = requireArguments().getSerializable("DistanceType") as? DistanceType
            ?: throw IllegalArgumentException("RangeSnippetDialogFragment requires a distance type")

        // The layout shows only for a private range that is not live, the private label shows for
        // any private range, and the open button shows only when the range is not live.
        binding?.apply {
            (layout as LinearLayout).visibility = if (range.isPrivate && !range.isLive) View.VISIBLE else View.GONE
            (rangeInfoPrivateLabel as TextView).visibility = if (range.isPrivate) View.VISIBLE else View.GONE
            (rangeInfoOpenButton as TextView).visibility =
                if (range.isLive) View.GONE else View.VISIBLE
            (rangeName as TextView).text = range.name
            (rangeAddress as TextView).text = range.address
            // A zero distance leaves the miles view with its layout text. Metric shows the raw
            // value in km, while any other type multiplies by 0.62134 and truncates, so a distance
            // of 10 becomes 6 mi.
            if(range.distance != 0L)
            (rangeMiles as TextView).text = when(distanceType){
                DistanceType.METRIC -> "${range.distance} km"
                else -> "${(range.distance * 0.62134).toLong()} mi"
            }

            (rangeSnippetButton as FadeButton).setOnClickListener(
                DispatchingClickListener(
                    this@RangeSnippetDialogFragment,
                    17,
                    range
                )
            )
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        dismiss()
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
