/*
 * Renders a round checkbox from an inflated layout and exposes its state and its taps as flows. A
 * tap only emits on onClick and the view never toggles itself, so a collector must call
 * setChecked. setChecked changes the icon's visibility and the tints, then publishes CheckedState
 * or UncheckedState on stateFlow.
 */
package com.dralatia.library.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.dralatia.library.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import app.map.CheckedState
import app.map.UncheckedState

/**
 * The ClubCheckbox is a customizable checkbox.
 */
class ClubCheckbox : FrameLayout {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Starts unchecked; because this is a StateFlow, assigning the state it already holds emits
     * nothing new.
     */
    private val mutableState = MutableStateFlow<Any>(UncheckedState)

    val stateFlow: StateFlow<Any>
        get() = mutableState

    /**
     * The one-slot buffer lets tryEmit from the click listener succeed without suspending while a
     * collector is busy; a second tap before collection, or a tap with no collector, is dropped.
     */
    private val clickFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val onClick: SharedFlow<Unit> = clickFlow

    private val icon: AppCompatImageView
    private val outerRing: View
    val innerDot: View

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.club_view, this, true)

        icon = findViewById(R.id.iv_checkbox_ok)
        outerRing = findViewById(R.id.iv_checkbox)
        innerDot = findViewById(R.id.iv_checkbox_dot)

        this.setOnClickListener {
            clickFlow.tryEmit(Unit)
        }

    }



    fun setChecked(checked: Boolean) {
        if (checked) {
            icon.visibility = View.VISIBLE
            val color = context.getColor(R.color.white)
            outerRing.background.setTint(color)
            innerDot.background.setTint(color)

            mutableState.value = CheckedState

        }

        else {
            icon.visibility = View.GONE
            // The unchecked tints come from two separate colour resources, so the ring and the dot
            // can differ, unlike the single white used when checked.
            outerRing.background.setTint(context.getColor(2131100541))
            innerDot.background.setTint(context.getColor(2131100501))

            mutableState.value = UncheckedState

        }

    }
}
