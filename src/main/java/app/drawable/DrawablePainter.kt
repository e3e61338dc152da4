/*
 * Adapts an Android Drawable to a Painter. The intrinsic size comes from the drawable's own
 * dimensions, alpha and color filter are pushed onto the drawable, and each draw fits the drawable
 * to the draw area and paints it on the native canvas. Remembering attaches a lazily built
 * callback, makes the drawable visible and starts animation; forgetting or abandoning undoes these
 * steps.
 */
package app.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import app.dispatch.ComposerSetters
import app.dispatch.EmptyComposeMarker
import app.dispatch.SafeInsertOperation
import app.text.util.TextRanges
import app.ui5.MathUtils
import app.ui5.ResourceMappers
import app.ui7.SizeFactory
import callbacks.CallbackInitializer
import drawing.DrawingScope
import errors.NoWhenBranchException
import geometry.PackedSize
import graphics.Painter
import layout.LayoutDirection
import paint.CanvasAdapter
import paint.ColorFilterHolder

class DrawablePainter(
    val drawable: Drawable
) : Painter(), SafeInsertOperation {

    val alphaState = ComposerSetters.mutableStateOf(0, EmptyComposeMarker.policy)

    init {
        // Read for its side effect only.
        PainterSupport.holder
    }

    /**
     * A real size needs both dimensions non-negative; a drawable reporting -1 for either one gets
     * the sentinel below.
     */
    val sizeState = ComposerSetters.mutableStateOf(
        PackedSize(
            if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                SizeFactory.create(
                    drawable.intrinsicWidth.toFloat(),
                    drawable.intrinsicHeight.toFloat()
                )
            } else 9205357640488583168L // both halves NaN: no intrinsic size
        ),
        EmptyComposeMarker.policy
    )

    val callbackHolder = ResourceMappers.lazyOf(
        CallbackInitializer(22, this)
    )

    init {

        // Bounds start at the intrinsic size so they are valid before the first draw, which then
        // overwrites them.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun onRemembered() {

        val callback = callbackHolder.value as Drawable.Callback

        drawable.callback = callback
        drawable.setVisible(true, true)

        if (drawable is Animatable) drawable.start()
    }

    override fun onForgotten() {

        onAbandoned()
    }

    override fun applyAlpha(alpha: Float) {

        // alpha is scaled from 0..1 to 0..255 before conversion, so 0.5 scales to 127.5, and the
        // result is kept within 0..255.
        drawable.alpha = MathUtils.coerceIn(TextRanges.roundFloatToInt(alpha * 255), 0, 255)
    }

    override fun onAbandoned() {

        if (drawable is Animatable) drawable.stop()

        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun applyColorFilter(colorFilter: ColorFilterHolder?) {

        drawable.colorFilter = colorFilter?.nativeFilter
    }

    override fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {

        // Ordinals 0 and 1 are passed on unchanged as the drawable's direction value; any other
        // ordinal throws.
        val layoutDirectionInt = when (layoutDirection.ordinal) {
            0 -> 0
            1 -> 1
            else -> throw NoWhenBranchException(0)
        }

        drawable.setLayoutDirection(layoutDirectionInt)
    }

    override fun getIntrinsicSize(): Long {
        return (sizeState.value as PackedSize).packedValue
    }

    override fun onDraw(drawScope: DrawingScope) {
        drawScope.drawDrawablePainter()
    }

    private fun DrawingScope.drawDrawablePainter() {

        val context = canvasScope

        val canvas = context.drawContext.canvas()

        // Read so that drawing observes this state.
        (alphaState.value as Number).toInt()

        // On every draw the drawable is resized to the current draw area, rounded to whole pixels.
        val width = TextRanges.roundFloatToInt(PackedSize.width(context.size()))
        val height = TextRanges.roundFloatToInt(PackedSize.height(context.size()))

        drawable.setBounds(0, 0, width, height)

        // save and restore bracket the draw so that canvas changes made by the drawable do not
        // carry into later drawing.
        try {

            canvas.save()

            drawable.draw(CanvasAdapter.nativeCanvas(canvas))
        } finally {
            canvas.restore()
        }
    }
}
