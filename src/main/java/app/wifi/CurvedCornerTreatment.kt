/*
 * Material edge treatment that draws a curved notch: its sizes come from dp values converted to
 * pixels at construction, and getEdgePath either draws a straight edge or adds an arc centred on
 * the edge's center point.
 */
package app.wifi

import android.content.res.Resources
import android.util.TypedValue
import app.util.lerpScaled
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

internal class CurvedCornerTreatment(resources: Resources) : EdgeTreatment() {
    var radius: Float = 0.0f
    var innerRadius: Float = 0.0f

    init {
        radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            14.7f,
            resources.displayMetrics
        )

        innerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16.0f,
            resources.displayMetrics
        )
    }

    override fun getEdgePath(
        length: Float,
        center: Float,
        interpolation: Float,
        shapePath: ShapePath
    ) {
        // With a zero radius, only lineTo(length, 0) is issued.
        if (radius == 0.0f) {
            shapePath.lineTo(length, 0.0f)
            return
        }

        val scale = 2.0f
        // halfRadius is radius / 2, since the 0.0f terms add nothing; at a density of 1, a radius
        // of 14.7 gives 7.35.
        val halfRadius = (scale * 0.0f + this.radius) / 2.0f
        val centerX = center + 0.0f
        val offset = lerpScaled(1, interpolation, halfRadius, interpolation * 0.0f)
        // Once offset reaches halfRadius, the curve is skipped and the plain lineTo call is used.
        if (offset / halfRadius >= 1.0f) {
            shapePath.lineTo(length, 0.0f)
            return
        }
        // The arc's box spans center ± (halfRadius + innerRadius) horizontally, and the 140-degree
        // sweep starting at 200 degrees covers the top part of that oval.
        shapePath.addArc(
            centerX - (halfRadius + this.innerRadius),
            -halfRadius - offset,
            this.innerRadius + halfRadius + centerX,
            (halfRadius - offset) * scale,
            200.0f,
            140.0f
        )
    }
}
