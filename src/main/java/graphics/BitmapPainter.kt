/*
 * Draws a bitmap region that starts at the bitmap's origin and stretches it to the whole drawing
 * surface. Painter.draw calls applyAlpha and applyColorFilter only when a value changes, and it
 * calls onDraw only for a positive alpha and a non-empty size. This class stores those values, and
 * onDraw passes them to drawImage together with the region and the current FilterQuality.
 */
package graphics

import common.intSizeOf
import common.toSize
import geometry.Size
import node.DrawScope
import paint.ColorFilter
import paint.FilterQuality
import paint.ImageBitmap
import unit.IntOffset
import unit.IntSize

/**
 * A [Painter] that draws an [ImageBitmap] at its intrinsic size.
 *
 * @param image The [ImageBitmap] to draw
 * @param srcSize Size of the region of [image] to draw
 */
class BitmapPainter(
        private val image: ImageBitmap,
        private val srcSize: IntSize
) : Painter() {
    private val srcOffset: IntOffset = IntOffset.Zero
    private val size: IntSize

    init {
        // The region must fit the bitmap: a 100x50 bitmap with srcSize 120x50 fails this check and
        // throws IllegalArgumentException, while srcSize 0x0 passes.
        require(srcOffset.x >= 0 && srcOffset.y >= 0 &&
                srcSize.width >= 0 && srcSize.height >= 0 &&
                srcSize.width <= image.bitmap.width && srcSize.height <= image.bitmap.height
        )
        size = srcSize
    }

    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null
    private var filterQuality = FilterQuality.Low

    override fun applyAlpha(alpha: Float) {
        this.alpha = alpha
    }

    override fun applyColorFilter(colorFilter: ColorFilter?) {
        this.colorFilter = colorFilter
    }

    override fun onDraw(drawScope: DrawScope) {
        val surface = drawScope.surface
        // The target size comes from the surface and not from intrinsicSize, so the region is
        // scaled to fill it; a 99.6 x 40.4 surface rounds to 100 x 40.
        val dstSize = intSizeOf(Math.round(surface.size.width), Math.round(surface.size.height))
        drawScope.drawImage(
                image,
                srcOffset,
                srcSize,
                dstSize = dstSize,
                alpha = alpha,
                colorFilter = colorFilter,
                filterQuality = filterQuality
        )
    }

    /**
     * The reported intrinsic size is srcSize converted to floats, so layout measures the region
     * and not the whole bitmap.
     */
    override val intrinsicSize: Size get() = size.toSize()

    override fun toString(): String = "BitmapPainter(" +
            "image=$image, " +
            "srcOffset=${srcOffset.toString()}, " +
            "srcSize=${srcSize.toString()}, " +
            "filterQuality=" + when (filterQuality) {
            FilterQuality.None -> "None"
            FilterQuality.Low -> "Low"
            FilterQuality.Medium -> "Medium"
            FilterQuality.High -> "High"
            else -> "Unknown"
        } +
            ')'

    /**
     * Equality covers image, offset, region and filter quality; alpha and colorFilter are left
     * out, so two painters that differ only in those count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    /**
     * Hashes the same four fields that equals compares, so equal painters give equal hashes.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }
}
