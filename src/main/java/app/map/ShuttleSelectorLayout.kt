/*
 * Lays out a row of equal-width text items with a sliding shuttle view over them. setItems
 * inflates one cell per string into linearLayout and, once the row is laid out, sizes the shuttle
 * to one cell. moveShuttle then places the shuttle at stepWidth times the index and calls the
 * onShuttleMoving and onShuttleMoved hooks that subclasses override. Styling comes from the
 * ShuttleSelectorLayout styleable, read once in init.
 */
package app.map

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import kotlin.math.roundToInt
import app.attrs.ThemeAttrIds
import androidx.core.content.res.ResourcesCompat
import com.dralatia.library.R
import androidx.viewbinding.ViewBindings

abstract class ShuttleSelectorLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun setItems(items: List<String>) {
        setShuttleParams(items.size)
        // A null linearLayout skips every item without error.
        items.forEachIndexed { index, item ->
            val layout = linearLayout ?: return@forEachIndexed
            val view = LayoutInflater.from(layout.context).inflate(R.layout.shuttle_item, layout, false)
            // id tracks which required child is being looked up, so the exception below names the
            // first one missing: divider, then tvItem.
            var id: Int = R.id.divider
            val divider: View? = ViewBindings.findChildViewById(view, R.id.divider)
            if (divider != null) {
                id = R.id.tvItem
                val textView: TextView? = ViewBindings.findChildViewById(view, R.id.tvItem)
                if (textView != null) {
                    val relativeLayout = view as RelativeLayout
                    // The divider appears before every item but the first, and only when
                    // showDivider is set.
                    if (showDivider && index > 0) {
                        divider.visibility = View.VISIBLE
                    }
                    val layoutParams = relativeLayout.layoutParams as LinearLayout.LayoutParams
                    // Zero width with weight 1 makes all cells split the row equally.
                    layoutParams.width = 0
                    layoutParams.weight = 1.0f
                    relativeLayout.layoutParams = layoutParams
                    textView.text = item
                    // setTextSize with a float takes sp.
                    textView.setTextSize(fontSize.toFloat())
                    textView.typeface = ResourcesCompat.getFont(textView.context, textFont)
                    // textPadding is in dp; 5 at density 2.0 gives 10 px top and bottom.
                    val padding = (textPadding * textView.context.resources.displayMetrics.density).roundToInt()
                    textView.setPadding(0, padding, 0, padding)
                    relativeLayout.setOnTouchListener(TouchFeedbackListener(this, index))
                    layout.addView(relativeLayout)
                    return@forEachIndexed
                }
            }
            val name: String = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: $name")
        }
    }

    private fun setShuttleParams(numSteps: Int) {
        val layout = linearLayout
        // Posted so the row has been measured; until the first run stepWidth is 0 and moveShuttle
        // puts the shuttle at x 0, and zero items leave stepWidth unchanged.
        layout?.post {
            // Each item gets an equal share of the row; the shuttle spans one item.
            if (numSteps > 0) {
                // Integer division: a 1000 px row with 3 items gives 333.
                stepWidth = layout.width / numSteps
                shuttle?.let { shuttleView ->
                    shuttleView.layoutParams?.let { params ->
                        params.width = stepWidth
                        shuttleView.layoutParams = params
                    }
                }
            }
        }
    }

    /**
     * The shuttle's x is stepWidth * index, e.g. index 2 with stepWidth 100 gives x 200. Only
     * animated moves report the tapped item to the item click listener, and only when notify is true.
     */
    fun moveShuttle(index: Int, animate: Boolean, notify: Boolean) {
        val shuttleView = shuttle
        if (shuttleView != null) {
            // onShuttleMoving fires before the 100 ms move and onShuttleMoved at its end; the
            // instant path calls only onShuttleMoved.
            if (animate) {
                onShuttleMoving(index)
                shuttleView.animate().x((stepWidth * index).toFloat()).setInterpolator(DecelerateInterpolator()).setDuration(100L)
                    .withEndAction {
                        onShuttleMoved(index)
                        if (notify) onItemClickListener?.invoke(index)
                    }.start()
            } else {
                shuttleView.x = (stepWidth * index).toFloat()
                onShuttleMoved(index)
            }
        }
    }

    open fun onShuttleMoved(index: Int) {}

    open fun onShuttleMoving(index: Int) {}

    open fun onReset() {}

    abstract fun onItemSelected(position: Int)

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    private val showDivider: Boolean
    var linearLayout: LinearLayout? = null
    var shuttle: View? = null
    private var stepWidth: Int = 0
    var position: Int = 0
    val textFont: Int
    val textPadding: Int
    val density: Float
    val fontSize: Int
    private var onItemClickListener: OnItemClickListener? = null

    init {
        // Attributes are read by index within the styleable, with defaults of 14 sp text, 5 dp
        // padding and no divider; the array is recycled even if a read throws.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShuttleSelectorLayout)
        try {
            fontSize = array.getInteger(3, 14)
            textPadding = array.getInteger(2, 5)
            textFont = array.getResourceId(1, 2131296257)
            showDivider = array.getBoolean(0, false)
        } finally {
            array.recycle()
        }
        density = context.resources.displayMetrics.density
    }
}
