// Stand-in for Urban Airship's com.urbanairship.iam.view.InAppButtonLayout, the button row of an in-app message. The in-app
// engine that fills it is not here: it is a plain, empty LinearLayout.
package com.urbanairship.iam.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class InAppButtonLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
