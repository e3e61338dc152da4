/*
 * Turns drawables into rounded ones according to RoundingParams. roundDrawable swaps a bitmap,
 * nine-patch or color drawable for a matching rounded class. roundNestedDrawable does the same to
 * the innermost drawable inside DrawableParent wrappers. roundWithOverlay wraps any drawable in
 * RoundedDrawable. Each rounded result is configured by applyRoundingParams, and
 * RoundingParams.type 2 selects the nested path while type 1 selects the overlay path.
 */
package drawable.rounding

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable

import app.logging.Logging
import app.trace.Preconditions
import app.ui7.FollowScreens

import drawable.drawables.BitmapRoundedDrawable
import drawable.drawables.BorderedDrawable
import drawable.drawables.ColorRoundedDrawable
import drawable.drawables.DrawableParent
import drawable.drawables.DrawableWrapper
import drawable.drawables.NinePatchRoundedDrawable
import drawable.drawables.RoundedDrawable
import drawable.drawables.RoundingTarget

internal object WrappingUtils {
    /**
     * Placeholder put into a parent's slot while roundNestedDrawable rounds the drawable taken out
     * of it.
     */
    val TRANSPARENT_DRAWABLE: Drawable = ColorDrawable(Color.TRANSPARENT)

    /**
     * Chooses the rounded class by runtime type; any other drawable, null included, is logged and
     * returned as is, unrounded.
     */
    fun roundDrawable(
        drawable: Drawable?, roundingParams: RoundingParams, resources: Resources?
    ): Drawable? {
        if (drawable is BitmapDrawable) {
            val bitmapDrawable = drawable
            val roundedDrawable = BitmapRoundedDrawable(
                resources, bitmapDrawable.bitmap, bitmapDrawable.paint
            )
            applyRoundingParams(roundedDrawable, roundingParams)
            return roundedDrawable
        } else if (drawable is NinePatchDrawable) {
            val roundedDrawable = NinePatchRoundedDrawable(drawable)
            applyRoundingParams(roundedDrawable, roundingParams)
            return roundedDrawable
        } else if (drawable is ColorDrawable) {
            val roundedDrawable = ColorRoundedDrawable(drawable.color)
            applyRoundingParams(roundedDrawable, roundingParams)
            return roundedDrawable
        }
        Logging.warn("WrappingUtils", "Don't know how to round that drawable: %s", drawable)
        return drawable
    }

    /**
     * All setters run before updateState, updateInternal and commit, in that order, so those three
     * steps see the full configuration.
     */
    fun applyRoundingParams(
        roundedDrawable: RoundingTarget, roundingParams: RoundingParams
    ) {
        with(roundingParams) {
            roundedDrawable.setCircle(circle)
            roundedDrawable.setOverlayColor(overlayColor)
            roundedDrawable.setBorder(borderColor, borderWidth)
            roundedDrawable.setPadding(padding)
            roundedDrawable.updateState()
            roundedDrawable.updateInternal()
            roundedDrawable.commit()
        }
    }

    fun roundNestedDrawable(
        drawable: Drawable?, roundingParams: RoundingParams?, resources: Resources?
    ): Drawable? {
        var current = drawable
        try {
            Preconditions.d()
            // A null drawable, null params or a type other than 2 return the input.
            if (current == null || roundingParams == null || roundingParams.type != 2) {
                return current
            }
            if (current is DrawableWrapper) {
                val topParent = current
                var nestedParent: DrawableParent = topParent
                var child = nestedParent.wrappedDrawable

                // Descend to the innermost parent that wraps a non-parent drawable
                while (child !== nestedParent) {
                    // A null or non-parent child stops the descent; a parent wrapping itself stops
                    // it through the loop condition.
                    if (child !is DrawableParent) break
                    nestedParent = child
                    child = nestedParent.wrappedDrawable
                }

                // setWrappedDrawable returns what it replaced; the placeholder fills the slot
                // while that drawable is rounded, then the rounded result goes in and the
                // outermost wrapper is returned.
                val previousDrawable = nestedParent.setWrappedDrawable(TRANSPARENT_DRAWABLE)
                val roundedDrawable = roundDrawable(previousDrawable, roundingParams, resources)
                nestedParent.setWrappedDrawable(roundedDrawable)
                return topParent
            }

            // Not a wrapper, so the drawable itself is rounded directly.
            return roundDrawable(drawable, roundingParams, resources)
        } finally {
            Preconditions.d()
        }
    }

    fun roundWithOverlay(drawable: Drawable?, roundingParams: RoundingParams?): Drawable? {
        try {
            Preconditions.d()
            // Only type 1 wraps; null inputs or other types return unchanged.
            if (drawable == null || roundingParams == null || roundingParams.type != 1) {
                return drawable
            }
            val roundedDrawable = RoundedDrawable(drawable)
            applyRoundingParams(roundedDrawable, roundingParams)
            // paddingColor is set outside applyRoundingParams, so invalidateSelf follows to redraw
            // with it.
            roundedDrawable.paddingColor = roundingParams.paddingColor
            roundedDrawable.invalidateSelf()
            return roundedDrawable
        } finally {
            Preconditions.d()
        }
    }

    /**
     * Returns the input when either argument is null; Preconditions.d() runs on entry and again
     * before each return.
     */
    fun wrapDrawable(drawable: Drawable?, followScreens: FollowScreens?): Drawable? {
        Preconditions.d()
        if (drawable == null || followScreens == null) {
            Preconditions.d()
            return drawable
        } else {
            val wrappedDrawable = BorderedDrawable(drawable, followScreens)
            Preconditions.d()
            return wrappedDrawable
        }
    }
}
