// Stand-in for com.zerobranch.layout.SwipeLayout (published on JitPack only): a row whose top child
// can be dragged sideways, while swiping is enabled, to show the views beneath it (a delete button).
// Let go past half the width of what lies beneath, it stays open; else it slides back.
package com.zerobranch.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Whether the row may be swiped; a closed row stays put while it is off. */
    var isEnabledSwipe = true
        private set

    fun setEnabledSwipe(enabled: Boolean) {
        isEnabledSwipe = enabled
        if (!enabled) close(false)
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var startTranslation = 0f
    private var dragging = false

    /** The top child, which slides. */
    private val dragged: View? get() = if (childCount > 0) getChildAt(childCount - 1) else null

    /** How far the top child may slide left: the width of the widest view beneath it. */
    private val maxOffset: Float
        get() = (0 until childCount - 1).maxOfOrNull { getChildAt(it).width }?.toFloat()?.takeIf { it > 0f } ?: width / 3f

    val isOpen: Boolean get() = (dragged?.translationX ?: 0f) != 0f

    fun openLeft(animated: Boolean) = moveTo(-maxOffset, animated)

    fun close(animated: Boolean) = moveTo(0f, animated)

    private fun moveTo(x: Float, animated: Boolean) {
        val view = dragged ?: return
        if (animated) view.animate().translationX(x).setDuration(200).start() else view.translationX = x
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabledSwipe) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x; startTranslation = dragged?.translationX ?: 0f; dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) {
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabledSwipe) return super.onTouchEvent(event)
        val view = dragged ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = event.x; startTranslation = view.translationX }
            MotionEvent.ACTION_MOVE -> view.translationX = (startTranslation + event.x - downX).coerceIn(-maxOffset, 0f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                if (view.translationX < -maxOffset / 2f) openLeft(true) else close(true)
            }
        }
        return true
    }
}
