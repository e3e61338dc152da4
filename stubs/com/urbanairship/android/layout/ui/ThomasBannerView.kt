// Stand-in for Urban Airship's com.urbanairship.android.layout.ui.ThomasBannerView, the view of a banner layout. The in-app
// engine that fills it is not here: it is a plain, empty FrameLayout.
package com.urbanairship.android.layout.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class ThomasBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
