/*
 * Lays out the filter panel as a white column holding the country card, a search bar and an
 * event-category bar. It also has helpers for image scale types and for the tint and clickability
 * of a text-input layout's end icon. The tint helpers match a stateful color list against the
 * layout's and the button's drawable states together, so the icon color follows both.
 * tintIfStateful acts only on stateful lists. tintEndIcon also applies plain lists and an optional
 * blend mode.
 */
package app.ui5

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.countries.SelectRangeFilter
import app.countries.ActiveEventFilter as Category
import app.theme.HitColors
import app.theme.HtgSize
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout

@Composable
internal fun FilterPanel(
    filter: SelectRangeFilter,
    onCountryFilterTap: () -> Unit,
    onSearch: (String) -> Unit,
    onActiveEventFilterTap: (Category?) -> Unit
) {
    Column(
        modifier = Modifier.background(HitColors.WHITE).fillMaxWidth().padding(
            start = HtgSize.L, end = HtgSize.L, top = HtgSize.L, bottom = HtgSize.M
        ), verticalArrangement = Arrangement.spacedBy(HtgSize.M)
    ) {
        // The three sections stack in this order, M apart, and each gets its part of the filter
        // and its own callback.
        CountryFilterSection(filter.country, onCountryFilterTap)
        SearchBar(onSearch)
        FilterBar(filter.activeEvents, onActiveEventFilterTap)
    }
}

/**
 * Id 4 has no branch, so it falls back to CENTER like any other unlisted id.
 */
fun scaleTypeFor(id: Int): ImageView.ScaleType = when (id) {
    0 -> ImageView.ScaleType.FIT_XY
    1 -> ImageView.ScaleType.FIT_START
    2 -> ImageView.ScaleType.FIT_CENTER
    3 -> ImageView.ScaleType.FIT_END
    5 -> ImageView.ScaleType.CENTER_CROP
    6 -> ImageView.ScaleType.CENTER_INSIDE
    else -> ImageView.ScaleType.CENTER
}

fun TextInputLayout.tintEndIcon(
    button: CheckableImageButton, csl: ColorStateList?, mode: PorterDuff.Mode?
) {
    val icon = button.drawable
    // mutate() keeps the tint from spreading to other drawables that share the same constant
    // state.
    val wrapTintDrawable = (icon)?.mutate()

    if (wrapTintDrawable != null) {
        if (csl?.isStateful == true) {
            // The layout's and the button's states are joined, so for example a focused layout
            // with a pressed button picks the color that matches both.
            val states = drawableState + button.drawableState
            val color = csl.getColorForState(states, csl.defaultColor)
            wrapTintDrawable.setTintList(ColorStateList.valueOf(color))
        } else {
            wrapTintDrawable.setTintList(csl)
        }
        if (mode != null) wrapTintDrawable.setTintMode(mode)
    }

    // mutate() can return the same instance, and then the drawable is not set again.
    if (button.drawable != wrapTintDrawable) button.setImageDrawable(wrapTintDrawable)
}

fun CheckableImageButton.updateClickability(l: View.OnLongClickListener?) {
    val hasClickListener: Boolean = hasOnClickListeners() // isClickable only on click
    val hasLongClickListener: Boolean = l != null
    val focusable = hasClickListener || hasLongClickListener // focusable on either
    this.isFocusable = focusable
    this.isClickable = hasClickListener
    this.isPressable = hasClickListener
    this.isLongClickable = hasLongClickListener
    // Accessibility importance follows focusability, so a button that has only a long-click
    // listener still counts as important.
    this.importantForAccessibility = if (focusable) {
        View.IMPORTANT_FOR_ACCESSIBILITY_YES
    } else {
        View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
}

fun TextInputLayout.tintIfStateful(button: CheckableImageButton, csl: ColorStateList?) {
    // Only a stateful tint list is resolved against the combined layout and button state
    val icon = button.drawable

    if (button.drawable != null && csl?.isStateful == true) {
        val states = drawableState + button.drawableState
        val color = csl.getColorForState(states, csl.defaultColor)
        val wrapped = icon.mutate().apply {
            setTintList(ColorStateList.valueOf(color))
        }

        button.setImageDrawable(wrapped)
    }
}
