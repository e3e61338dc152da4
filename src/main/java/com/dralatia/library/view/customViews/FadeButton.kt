package com.dralatia.library.view.customViews

import android.content.Context
import android.util.AttributeSet
import annotations.KeepAnnotation
import compatwidgets.ButtonBase
import app.map.TouchFeedbackListener2

@KeepAnnotation
class FadeButton(context: Context, attrs: AttributeSet?) : ButtonBase(context, attrs, 0) {

    init {
        // Attached once at construction; any later setOnTouchListener call replaces this feedback.
        setOnTouchListener(TouchFeedbackListener2())
    }

}
