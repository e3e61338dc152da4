/*
 * A plain AppCompat button whose touch handling goes to a TouchFeedbackListener2 that is set once
 * in init.
 */
package com.dralatia.library.view.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatButton
import app.map.TouchFeedbackListener2

@Keep
class FadeButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs, 0) {

    init {
        setOnTouchListener(TouchFeedbackListener2())
    }

}
