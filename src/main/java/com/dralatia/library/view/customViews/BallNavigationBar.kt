/*
 * Shows a row of image balls marking progress through steps: each child ImageView is selected when
 * it is the current step and activated when it is at or before it. Changing step or size reruns
 * updateChildren, which trims or adds children to match size, reuses existing ones and then resets
 * their states.
 */
package com.dralatia.library.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.dralatia.library.R
import androidx.core.view.get

class BallNavigationBar(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * One LayoutParams instance, created on first use, is shared by every ball that gets added.
     */
    private val childLayoutParams: LinearLayout.LayoutParams by lazy {
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    var step: Int = DEFAULT_VALUE
        set(value) {
            // An unchanged value skips the pass over the children; the size setter behaves the
            // same way.
            if (value != field) {
                field = value
                updateChildren(field, size)
            }
        }

    var size: Int = 3
        set(value) {
            if (value != field) {
                field = value
                updateChildren(step, field)
            }
        }

    /**
     * Builds the three starting balls with step 0, so the first ball starts selected.
     */
    init {
        updateChildren(step, size)
    }

    fun updateChildren(step: Int, size: Int){
        // Removes surplus children from the end; for example, 5 children with size 3 removes index
        // 4 and then index 3.
        if(size <= childCount-1){
            for(i in childCount-1 downTo size)
                removeViewAt(i)
        }
        for (i in 0 until size) {
            // this[i] throws past the last child, and that case creates and appends a new ball, so
            // the indexes stay contiguous.
            val child = (try {
                this[i]
            } catch (e: IndexOutOfBoundsException) {
                null
            }) ?: ImageView(context).apply {
                setImageResource(R.drawable.start_over_feedback_loop)
                addView(this, childLayoutParams)
            }

            // Example: step 1 with size 3 gives ball 0 activated, ball 1 selected and activated,
            // and ball 2 neither; a step outside 0 until size selects no ball.
            child.isSelected = i == step
            child.isActivated = i <= step
        }
    }
}
