// Stand-in for Urban Airship's com.urbanairship.iam.view.MediaView, the image or video view of an in-app message. The in-app
// engine that fills it is not here: it is a plain, empty FrameLayout.
package com.urbanairship.iam.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class MediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
