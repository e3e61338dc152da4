/*
 * Helpers for a popup-hosted handle, a cached shadow bitmap, list joining and a permission check.
 * showClippedThumbnail derives one flag from layout direction, a forced-RTL setting and
 * thumbnailEnabled, then picks alignment and semantics from it. It shows clickableOverlay in a
 * popup through showImage. createShadowPainter draws into a bitmap and canvas held in
 * ShadowPainterCache, reusing them while they are large enough. It also swaps the draw state of a
 * cached drawer for the duration of the drawing and then restores it. joinItems concatenates items
 * with a separator.
 */
package app.ui5

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.model.Permission
import kotlin.math.ceil

object ThumbnailComposables {

    @Composable
    fun showImage(
        state: s0.k_2,
        alignment: Alignment,
        content: @Composable () -> Unit,
    ) {
        // Keyed on alignment and state, so the position provider is rebuilt only when one of them
        // changes.
        val positionProvider = remember(alignment, state) {
            s0.j_2(alignment, state)
        }
        Popup(
            popupPositionProvider = positionProvider,
            properties = PopupProperties(1, false, false),
            content = content,
        )
    }

    @Composable
    fun showClippedThumbnail(
        state: s0.k_2,
        thumbnailEnabled: Boolean,
        layoutDir: F1.h_2,
        rtlForced: Boolean,
        // Two packed NaN floats: the unspecified value
        durationMs: Long = 9205357640488583168L,
        modifier: Modifier,
    ) {
        // Matches the direction check when enabled, its inverse otherwise
        val isRtlBasedOnSettings = (layoutDir == F1.h_2.Ltr && !rtlForced ||
            layoutDir == F1.h_2.Rtl && rtlForced) == thumbnailEnabled
        // Example: Ltr with rtlForced false makes the inner test true. With thumbnailEnabled true
        // the flag is true and M0.a_2.b is chosen. With thumbnailEnabled false the flag is false
        // and M0.a_2.a is chosen.
        val alignment =
            if (isRtlBasedOnSettings.not()) M0.a_2.a else M0.a_2.b
        // Rebuilt only when the enabled setting, the state or the derived flag changes.
        val semanticsProperties = remember(thumbnailEnabled, state, isRtlBasedOnSettings) {
            s0.e_2(state, thumbnailEnabled, isRtlBasedOnSettings)
        }
        val handleModifier = modifier.semantics(
            mergeDescendants = false,
            properties = semanticsProperties,
        )
        // Read in the calling composition and provided again inside the popup content, so the
        // overlay sees the caller's value.
        val viewConfiguration = m1.d0_2.q.current
        showImage(
            state = state,
            alignment = alignment,
            content = {
                CompositionLocalProvider(m1.d0_2.q provides viewConfiguration) {
                    // The click handler does nothing, and the overlay is enabled only when the
                    // direction flag is true.
                    clickableOverlay(
                        modifier = handleModifier,
                        onClick = {},
                        enabled = isRtlBasedOnSettings,
                    )
                }
            },
        )
    }

    @Composable
    fun clickableOverlay(
        modifier: Modifier,
        onClick: () -> Unit,
        enabled: Boolean,
    ) {
        Spacer(
            modifier = M0.a_2.b(
                modifier.size(
                    s0.x_2.a,
                    s0.x_2.b,
                ),
                s0.h_2(onClick, enabled),
            ),
        )
    }

    fun createShadowPainter(
        density: Q0.c_2,
        elevationFloat: Float,
    ): T0.g_2 {
        // The square side is twice the elevation rounded up. For example, an elevation of 3.2
        // gives ceil 4, then 8.
        val sizeInt = ceil(elevationFloat).toInt() * 2

        var bitmapPainter = ShadowPainterCache.boundsCache
        var canvasDrawer = ShadowPainterCache.markerCache
        var layoutDrawer = ShadowPainterCache.clusterCache

        // A new bitmap is made only when a cached object is missing or the bitmap is too small in
        // either dimension. A larger cached bitmap is kept, so the result can exceed sizeInt.
        if (bitmapPainter == null || canvasDrawer == null ||
            bitmapPainter.a.width < sizeInt ||
            bitmapPainter.a.height < sizeInt
        ) {
            bitmapPainter = T0.P_2.f(
                sizeInt,
                sizeInt,
                1,
            )
            ShadowPainterCache.boundsCache = bitmapPainter
            // The canvas is rebuilt from the new bitmap so the two cached objects stay paired.
            canvasDrawer = T0.P_2.a(bitmapPainter)
            ShadowPainterCache.markerCache = canvasDrawer
        }

        // The drawer is created once, independently of the bitmap, and kept across calls.
        if (layoutDrawer == null) {
            layoutDrawer = V0.b_2()
            ShadowPainterCache.clusterCache = layoutDrawer
        }

        val layoutDirection = density.a.getLayoutDirection()
        val paddingSize = app.ui7.J_2.d(
            bitmapPainter.a.width,
            bitmapPainter.a.height,
        )
        // The drawer's four state fields are saved here and overwritten with this call's density,
        // direction, canvas and size.
        val densityDelegate: G1.b_2
        val cachedLayoutDir: G1.k_2
        val cachedDensity = layoutDrawer.a
        densityDelegate = cachedDensity.a
        cachedLayoutDir = cachedDensity.b
        val cachedCanvas = cachedDensity.c
        val cachedSize = cachedDensity.d
        cachedDensity.a = density
        cachedDensity.b = layoutDirection
        cachedDensity.c = canvasDrawer
        cachedDensity.d = paddingSize
        canvasDrawer.m()

        // The first draw covers the drawer's full size. The next two use elevationFloat for both
        // dimensions.
        V0.d_2.z(
            layoutDrawer,
            T0.t_2.b,
            0L,
            layoutDrawer.c(),
            58,
        )
        V0.d_2.z(
            layoutDrawer,
            T0.P_2.d(0xFF000000),
            0L,
            app.ui7.J_2.d(elevationFloat, elevationFloat),
            120,
        )
        V0.d_2.o(
            layoutDrawer,
            T0.P_2.d(0xFF000000),
            elevationFloat,
            app.ui7.G_2.a(elevationFloat, elevationFloat),
            120,
        )

        canvasDrawer.l()
        // The saved fields are put back, so the drawer's earlier state is unchanged for whoever
        // set it.
        val nestedCache = cachedDensity
        nestedCache.a = densityDelegate
        nestedCache.b = cachedLayoutDir
        nestedCache.c = cachedCanvas
        nestedCache.d = cachedSize

        // Never null here: it was either read from a passing cache check or just assigned.
        return bitmapPainter!!
    }

    /**
     * A separator goes before every item after the first. For example, "a", 'b' and 3 give "a, b,
     * 3". A null item becomes "null", and an empty list gives an empty string.
     */
    fun joinItems(
        items: List<Any?>,
        separator: String = ", ",
        transformToString: P0.e_2? = null,
    ): String {
        val sb = StringBuilder()
        sb.append("")
        var itemCount = 0
        for (item in items) {
            if (++itemCount > 1) {
                sb.append(separator)
            }
            if (transformToString != null) {
                A0.n_2.n(item)
                throw NullPointerException()
            } else if (item != null && item is CharSequence) {
                sb.append(item)
            } else if (item is Char) {
                sb.append(item)
            } else {
                sb.append(item.toString())
            }
        }
        sb.append("")
        return sb.toString()
    }

    /**
     * Only NONE passes; any other value ends in a throw.
     */
    fun Permission.assertEnumValid() {
        when (this) {
            Permission.NONE,
            -> Unit

            else -> throw C2.y_2(0)
        }
    }
}
