/*
 * Implements a segmented switch on top of ShuttleSelectorLayout: a row of options in a
 * LinearLayout, with a coloured shuttle view behind the chosen one. The constructor hands the
 * inflated row and shuttle to the base class. onItemSelected sizes and paints the shuttle.
 * onShuttleMoving recolours the labels and animates corner rounding when the shuttle crosses
 * between an edge and the middle, and onShuttleMoved snaps to the final corner shape.
 * cornerPosition is the state shared between the moving and moved callbacks.
 */
package com.dralatia.library.view.customViews

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.dralatia.library.view.customViews.BoxedSwitchBinding as CustomSwitchViews
import com.dralatia.library.R
import app.map.CornerPosition
import app.map.ShuttleSelectorLayout
import app.map.SwitchCornerAnimator
import androidx.viewbinding.ViewBindings

/**
 * The CustomBoxedSwitch is a custom view implementation of a segmented switch.
 * It highlights the selected option.
 */
class CustomBoxedSwitch : ShuttleSelectorLayout {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val shuttleColor: Int = R.color.dralatia_blue
    private val selectedTextColor: Int = android.R.color.white
    private val binding: CustomSwitchViews

    /**
     * Counts the options from the row at each read, so positions are always compared with the
     * current child count.
     */
    private val size: Int
        get() = (binding.primaryView as LinearLayout).childCount

    /**
     * Records which kind of segment the shuttle last sat over; onShuttleMoving compares against it
     * so it only animates on a change.
     */
    private var cornerPosition = CornerPosition.Start

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // The layout is inflated without being attached and then added, so its root becomes the
        // single child.
        val view = LayoutInflater.from(context).inflate(2131558472, this, false)
        addView(view)

        // missingId always holds the ID being looked up, so the exception names the first view
        // that was absent.
        var missingId = 2131362599
        val layout = ViewBindings.findChildViewById<LinearLayout>(view, missingId)
        var shuttleView: View? = null
        if (layout != null) {
            missingId = 2131362984
            shuttleView = ViewBindings.findChildViewById<View>(view, missingId)
        }
        if (layout == null || shuttleView == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = CustomSwitchViews(view as FrameLayout, layout, shuttleView)

        // The callbacks below reach these through safe calls and do nothing while they are null.
        shuttle = shuttleView
        linearLayout = layout

    }

    fun updateTextColors(position: Int) {
        val linearLayout = this.linearLayout ?: return
        // Only the option at position gets the white selected text and the others get blue;
        // children without a tv_club TextView are skipped.
        linearLayout.children.forEachIndexed { index, child ->
            val color = if (index == position) selectedTextColor else R.color.dralatia_blue
            child.findViewById<TextView>(R.id.tv_club)?.setTextColor(linearLayout.context.getColor(color))
        }
    }


    private fun <C> whenCornerPositionChanged(position: Int, block: CornerPosition.() -> C): C {
        // 0 is tested first, so a single option maps to Start; with 4 options, 0 is Start, 3 is
        // End, and 1 or 2 is Middle.
        val cornerPosition = when (position) {
            0 -> CornerPosition.Start
            size - 1 -> CornerPosition.End
            else -> CornerPosition.Middle
        }

        return cornerPosition.run(block)
    }

    override fun onItemSelected(parentWidth: Int) {
        shuttle?.run {
            linearLayout?.let {
                // Sizes the shuttle to the width passed in and to the row's current height.
                layoutParams = FrameLayout.LayoutParams(parentWidth, it.height)
            }
            background = GradientDrawable().apply {
                val cornerRadius = density * 5
                // The radii come in x,y pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the left corners are rounded, which is the Start shape.
                setCornerRadii(floatArrayOf(cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius))
                val color = context.getColor(shuttleColor)
                setColor(color)
            }
        }
    }

    override fun onShuttleMoving(position: Int) {
        updateTextColors(position)

        val cornerPosition = whenCornerPositionChanged(position) { this }
        // Repeated moving callbacks within the same kind of segment leave a running animation
        // alone.
        if (cornerPosition != this.cornerPosition) {
            val cornerRadius = density * 5
            // Animate the corner radius towards zero when leaving an edge for the middle, otherwise back up
            val radiiPair = if (this.cornerPosition != CornerPosition.Middle && cornerPosition == CornerPosition.Middle) {
                cornerRadius to 0f
            } else {
                0f to cornerRadius
            }
            val previousPosition = this.cornerPosition

            // This is updated before the animation starts, so the next callback already sees the
            // new position.
            this.cornerPosition = cornerPosition

            // Throws a ClassCastException unless this background is a GradientDrawable.
            val cornerDrawable = (binding.secondaryView as View).background as GradientDrawable

            ValueAnimator.ofFloat(radiiPair.first, radiiPair.second).apply {
                duration = 100
                // SwitchCornerAnimator receives the full radius, the drawable, and both the new
                // and previous positions.
                addUpdateListener(
                    SwitchCornerAnimator(
                        cornerRadius,
                        cornerDrawable,
                        cornerPosition,
                        previousPosition,
                        this@CustomBoxedSwitch
                    )
                )
            }.also { animator -> animator.start() }

        }



    }

    override fun onShuttleMoved(position: Int) {
        updateTextColors(position)

        // Sets the final radii at once, replacing whatever an animation left behind: only the
        // right corners are rounded for End, and all corners are square for Middle.
        val (cornerPosition, radii) = when (position) {
            0 -> {
                val cornerRadius = density * 5
                CornerPosition.Start to floatArrayOf(cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius)
            }

            size - 1 -> {
                val cornerRadius = density * 5
                CornerPosition.End to floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f)
            }

            else -> CornerPosition.Middle to floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        }
        this.cornerPosition = cornerPosition
        // The shuttle's background must already be a GradientDrawable, as onItemSelected makes it,
        // or this cast throws.
        shuttle?.let {
            (it.background as GradientDrawable).setCornerRadii(radii)
        }
    }

    override fun onReset() {
        shuttle?.run shuttle@{
            // A hidden or gone shuttle is made visible again; one that is already visible is left
            // untouched.
            if (visibility == View.VISIBLE) return@shuttle
            visibility = View.VISIBLE
        }
    }
}
