package com.dralatia.library.view.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep as KeepAnnotation
import androidx.appcompat.widget.AppCompatButton as ButtonBase
import app.map.TouchFeedbackListener2

@KeepAnnotation
class FadeButton(context: Context, attrs: AttributeSet?) : ButtonBase(context, attrs, 0) {

    init {
        // Attached once at construction; any later setOnTouchListener call replaces this feedback.
        setOnTouchListener(TouchFeedbackListener2())
    }

}
