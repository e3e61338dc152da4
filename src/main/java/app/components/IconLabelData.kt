package app.components

import androidx.annotation.DrawableRes

/** One row of an icon and a text. */
data class IconLabelData(@DrawableRes val resourceId: Int, val text: String)
