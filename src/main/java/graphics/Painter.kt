package graphics

import dispatch.Callback
import geometry.Size
import node.DrawScope
import paint.ColorFilter
import transform.InsetTransform
import unit.LayoutDirection

/**
 * draw() passes alpha, color filter and layout direction to subclasses only when they change, then
 * draws inside the requested size.
 */
abstract class Painter {

    var callback: Callback? = null
    private var colorFilter: ColorFilter? = null
    /**
     * These start at the defaults subclasses are expected to hold. A first draw with alpha 1 and
     * no filter calls neither apply method.
     */
    private var alpha: Float = 1.0f
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    /**
     * Intrinsic size of the [Painter].
     */
    abstract val intrinsicSize: Size

    /**
     * Draws the content of the painter.
     */
    abstract fun onDraw(drawScope: DrawScope)

    /**
     * Configure the alpha to be used when drawing the painter
     */
    abstract fun applyAlpha(alpha: Float)

    /**
     * Configure the color filter to be used when drawing the painter
     */
    abstract fun applyColorFilter(colorFilter: ColorFilter?)

    /**
     * Notification of the new [LayoutDirection] effective when drawing the [Painter].
     */
    @Suppress("UNUSED_PARAMETER")
    open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {}

    /**
     * Applies the given properties and draws the painter within [size].
     */
    fun draw(
        drawScope: DrawScope,
        size: Size,
        alpha: Float,
        colorFilter: ColorFilter?
    ) {
        // Only notify a change if the alpha has changed
        if (this.alpha != alpha) {
            applyAlpha(alpha)
            this.alpha = alpha
        }

        // Only notify a change if the colorFilter has changed
        if (this.colorFilter != colorFilter) {
            applyColorFilter(colorFilter)
            this.colorFilter = colorFilter
        }

        // Only notify a change if the layoutDirection has changed
        val layoutDirection = drawScope.layoutDirection
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }

        val surface = drawScope.surface

        // The surface is inset on the right and bottom by these differences, so drawing fills a
        // size-sized area at the top-left. A 200x100 surface with size 150x80 is inset by 50 and
        // 20.
        val dstWidthDiff = surface.size.width - size.width
        val dstHeightDiff = surface.size.height - size.height

        (surface.drawContext.transform as InsetTransform).inset(0.0f, 0.0f, dstWidthDiff, dstHeightDiff)
        // The finally block undoes the inset even if onDraw throws, so the transform is left as it
        // was found.
        try {
            // Nothing is drawn when the alpha is not greater than zero or the size is empty
            if (alpha > 0.0f && size.width > 0.0f && size.height > 0.0f) {
                onDraw(drawScope)
            }
        } finally {
            (surface.drawContext.transform as InsetTransform).inset(-0.0f, -0.0f, -dstWidthDiff, -dstHeightDiff)
        }
    }
}
