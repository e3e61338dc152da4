/*
 * Gathers several utilities behind one class that implements many callback interfaces: tab
 * indicator geometry, back-stack entry creation, a GraphQL client with an interceptor and
 * short-lived cache, JSON string escaping, rounded outlines, bitmap allocation and recycling, tick
 * drawing and flag reads chosen by variant. The companion functions keep no state.
 * updateIndicatorBounds runs getTabBounds on both tabs and blends their edges. Each network call
 * builds a fresh client through buildGraphqlClient, and fetchInfo needs the token that
 * fetchApiToken returns, so the mutation must run first. The only per-instance state is variant,
 * fixed at construction.
 */
package ui.tabs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider

import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk
import androidx.lifecycle.y_2

import L2.D_2
import L2.n_2
import L2.v_2

import com.facebook.soloader.SoSource
import com.facebook.soloader.UnpackingSoSource
import com.facebook.soloader.w_2
import com.google.android.gms.internal.measurement.B3_2
import com.google.android.gms.internal.measurement.D3_2
import com.google.android.gms.internal.measurement.H3_2
import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.T3_2
import com.google.android.gms.internal.measurement.V3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.material.tabs.TabLayout

import app.model.InsightHeader
import app.graphql.GraphqlCall
import app.graphql.operations.AuthenticateUserMutation
import app.graphql.operations.GetProgressionQuery
import app.progression.Progression
import app.progression.StepProgress
import app.tracer.AppHelper
import app.session.ClientSession
import app.interceptor.RequestInterceptor
import app.cache.TimedCache
import app.dispatch.QuirkRegistry
import app.banner.RoundedOutlineProvider
import app.json.JsonWriter
import app.json.JsonEscapes
import app.util.DisplayUtils
import app.chart.ChartUnits
import app.chart.TickStyle
import app.math.Interpolation
import app.crash.CrashReporter
import app.ui.PlaceholderState
import app.brush.Brush
import app.tabs.MeasuredChip
import app.value.ValueProvider
import app.drawing.TickRenderer
import app.drawing.BitmapFactory
import app.drawing.BitmapRecycler
import app.loader.LoadFailureHandler
import app.scale.Scaler
import app.scale.Labeler

import java.io.File
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * variant selects the branch fetchValue reads; the secondary constructor sets it to 1, which lands
 * in the else branch.
 */
class TabIndicatorAdapter(@JvmField val variant: Int) : Any(),
    ValueProvider, BitmapFactory, TickRenderer, LoadFailureHandler,
    BitmapRecycler, Scaler, Labeler {

    constructor(quirks: QuirkRegistry) : this(1) {
        quirks.contains(UseTorchAsFlashQuirk::class.java)
    }

    companion object {

        @JvmStatic
        fun getTabBounds(layout: TabLayout, tab: View?): RectF {
            // A missing tab yields an all-zero rectangle, so sliding toward or away from it pulls
            // the indicator edges toward zero.
            if (tab == null) return RectF()

            // When layout.u is false and the tab is a MeasuredChip, the bounds hug the chip's
            // content, centred in the tab, instead of covering the whole tab.
            if (!layout.u && tab is MeasuredChip) {
                val contentWidth = tab.contentWidth()
                val contentHeight = tab.contentHeight()

                // Content narrower than 24dp is widened to that minimum; if 24dp maps to 48px, a
                // 30px content width becomes 48.
                val minWidth = DisplayUtils.dpToPx(tab.context, 24).toInt()
                val effectiveWidth = if (contentWidth < minWidth) minWidth else contentWidth

                // Integer division truncates: a tab spanning 0..101 centres at 50, and an
                // effective width of 31 gives radius 15, so the rectangle is 30 wide.
                val left = (tab.left + tab.right) / 2
                val top = (tab.top + tab.bottom) / 2
                val radius = effectiveWidth / 2

                return RectF(
                    (left - radius).toFloat(),
                    (top - contentHeight / 2).toFloat(),
                    (left + radius).toFloat(),
                    (top + contentHeight / 2).toFloat()
                )
            }

            // Otherwise the full view rectangle is used, in the parent's coordinates.
            return RectF(tab.left.toFloat(), tab.top.toFloat(), tab.right.toFloat(), tab.bottom.toFloat())
        }

        /**
         * Creates a back stack entry associated with the given [destination].
         */
        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: D_2,
            arguments: Bundle?,
            hostLifecycleState: y_2,
            viewModelStoreProvider: v_2?
        ): n_2 {
            // A random UUID gives every call a distinct id, even when the same destination and
            // arguments are passed twice.
            val id = UUID.randomUUID().toString()

            return n_2(
                context,
                destination,
                arguments,
                hostLifecycleState,
                viewModelStoreProvider,
                id,
                null
            )
        }

        @JvmStatic
        fun buildGraphqlClient(): ClientSession {
            // The interceptor is appended through a cast to ArrayList, which throws
            // ClassCastException if interceptors holds any other list type.
            val builder = AppHelper(9)
            val interceptor = RequestInterceptor()

            (builder.interceptors as ArrayList<Any?>).add(interceptor)
            builder.host = "https://app.gwenplatform.com/graphql"
            // Each call creates its own TimedCache with a 10-second lifetime, given as 10,000 ms,
            // so clients from separate calls do not share it.
            builder.cache = TimedCache(TimeUnit.SECONDS.toMillis(10))
            return builder.buildClient()
        }

        @JvmStatic
        fun setRoundedOutline(viewGroup: ViewGroup, radius: Float) {
            val metrics = viewGroup.resources.displayMetrics
            // The radius is given in dp and scaled by display density, so 8dp at density 2.5
            // becomes 20px; zero turns clipping off and restores the plain rectangular outline.
            val pxRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, metrics)
            if (pxRadius == 0F) {
                viewGroup.clipToOutline = false
                viewGroup.outlineProvider = ViewOutlineProvider.BOUNDS
            } else {
                viewGroup.clipToOutline = true
                viewGroup.outlineProvider = RoundedOutlineProvider(0, pxRadius)
            }
        }


        @JvmStatic
        fun writeJsonString(writer: JsonWriter, value: String) {
            // The string is walked once: unescaped runs are copied in bulk, and a replacement is
            // written only for ASCII characters that have a table entry, or for U+2028 and U+2029.
            // The table must hold at least 128 entries.
            val replacements = JsonEscapes.replacements
            writer.writeChar('"'.code)
            var last = 0
            val len = value.length
            for (i in 0 until len) {
                val c: Char = value[i]
                val replacement: String? =
                    if (c.code < 0x80) replacements[c.code] else if (c == '\u2028') "\\u2028" else if (c == '\u2029') "\\u2029" else null
                if (replacement == null) continue
                if (last < i) {
                    writer.writeSegment(last, i, value)
                }
                writer.writeRaw(replacement)
                last = i + 1
            }
            // This flushes the trailing run; an empty string writes just the two quotes.
            if (last < len) {
                writer.writeSegment(last, len, value)
            }
            writer.writeChar('"'.code)
        }

        /**
         * Retrieves an insights header from a string key.
         *
         * @param key The key to search the header for.
         * @return A matching insights header. Null, if not found.
         */

        @JvmStatic
        fun fromKey(key: String): InsightHeader? {
            // A linear scan over all constants; if two constants share a key, the one declared
            // first wins.
            val result =
                InsightHeader.values().find { it.key == key }

            // An unknown key is recorded with CrashReporter rather than thrown, and null is still
            // returned.
            if (result == null) {
                val exception = IllegalArgumentException("No insight with key $key")
                CrashReporter.instance().record(exception)
            }

            return result
        }
    }

    override fun reset() {
    }

    suspend fun fetchApiToken(): String {
        // A new client sends the authentication mutation with a fixed token, and the token field
        // of the response is returned for use with fetchInfo.
        val tokenResult = buildGraphqlClient()
            .mutate(AuthenticateUserMutation())
            .apply { setToken("<GWEN_API_TOKEN>") }
            .execute()

        return tokenResult.requireData().authenticateUser.token

    }

    /**
     * Queries the progression with the caller's token and copies it into the app's Progression
     * model; currentStep is null when the response has no userState.
     */
    suspend fun fetchInfo(gwenToken: String): Progression {
        val client = buildGraphqlClient()
        val query = GetProgressionQuery()
        val response = GraphqlCall(client, query).apply {
            setToken(gwenToken)
        }.execute()

        val progression = response.requireData().progression

        return Progression(
            title = progression.title,
            currentStep = progression.userState?.let {
                StepProgress(
                    step = it.step,
                    stepSize = it.stepSize,
                    stepProgress = it.stepProgress
                )
            }
        )
    }

    override fun onLoadFailed(
        error: UnsatisfiedLinkError,
        missingDependency: Array<SoSource>
    ): Boolean {
        // The a field of a w_2 error is appended to the log line; any other error logs only its
        // own text.
        val exposed =
            if (error is w_2) error.a else null
        Log.e(
            "SoLoader",
            "Waiting on SoSources due to $error" +
                    if (exposed == null) "" else ", retrying for specific library $exposed"
        )

        // For each UnpackingSoSource, the object that y_2.d returns for its directory and a
        // dso_lock file there is closed at once. Other sources are skipped, and an exception is
        // logged before the loop moves on.
        for (soSource: SoSource in missingDependency) {
            if (soSource is UnpackingSoSource) {
                Log.e("SoLoader", "Waiting on SoSource " + soSource.b())
                val soSourceDir = soSource.a
                val lockFile = File(soSourceDir, "dso_lock")
                try {
                    com.facebook.soloader.y_2.d(soSourceDir, lockFile).close()
                } catch (ex: Exception) {
                    Log.e(
                        "fb-UnpackingSoSource",
                        "Encountered exception during wait for unpacking trying to acquire file lock for " +
                                soSource.javaClass.name + " (" + soSourceDir + "): ",
                        ex
                    )
                }
            }
        }

        // Returns true whatever the error is and whether or not each wait succeeded.
        return true
    }

    /**
     * These fixed answers report density 1, always empty, zero offset and nothing clipped.
     */
    override val density: Float = 1.0f

    override val isEmpty: Boolean = true

    override fun offset(): Float {
        return 0.0f
    }

    override fun isClipped(value: Float): Boolean {
        return false
    }

    override fun supports(indicator: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun onLevel(level: Int) {}

    override fun createBrush(): Brush {
        throw IllegalStateException("not implemented")
    }

    /**
     * Each call returns a new PlaceholderState; nothing is cached.
     */
    override fun createState(): Any {
        return PlaceholderState()
    }

    override fun drawTick(
        canvas: Canvas,
        style: TickStyle, x: Float, y: Float, paint: Paint
    ) {
        // Draws a caret as two stroked lines from a point above (x, y) down to each side.
        // outerRadius equals style.width, so a width of 12 gives lines from (x, y-12) to (x±12,
        // y).
        val arcSize = style.width / 2f

        paint.style = Paint.Style.STROKE
        // These stroke settings are written into the caller's Paint and stay set after the call.
        paint.strokeWidth = ChartUnits.dpToPx(1.0f)

        val outerRadius = arcSize * 2f

        canvas.drawLine(x, y - outerRadius, x + outerRadius, y, paint);
        canvas.drawLine(x, y - outerRadius, x - outerRadius, y, paint);
    }

    override fun allocateBitmap(
        width: Int,
        height: Int,
        config: Bitmap.Config
    ): Bitmap {
        // Both allocation methods create a new bitmap of the requested size and config on every
        // call.
        return Bitmap.createBitmap(width, height, config)
    }

    override fun allocateBitmapCopy(
        width: Int,
        height: Int,
        config: Bitmap.Config
    ): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun recycleBitmap(bitmap: Bitmap) {
        // Recycling frees the pixels at once, so the bitmap must not be drawn afterwards.
        bitmap.recycle()
    }


    // Reads the measurement flag selected by [variant]
    override fun fetchValue(): Any {
        // Each branch calls get() on a holder and ignores its result before reading its flag.
        // Variants 22, 24 and 21 narrow a Long to Int, 23 returns the Long, 25 returns a String,
        // and 26 and every other variant return a Boolean.
        return when (variant) {
            22 -> c3_2.b.get().let { (e3_2.G.a() as Long).toInt() }
            23 -> c3_2.b.get().let { e3_2.l0.a() as Long }
            24 -> B3_2.b.get().let { (D3_2.d.a() as Long).toInt() }
            21 -> c3_2.b.get().let { (e3_2.d0.a() as Long).toInt() }
            25 -> c3_2.b.get().let { e3_2.B.a() as String }
            26 -> H3_2.b.get().let { J3_2.a.a() as Boolean }
            else -> T3_2.b.get().let { V3_2.f.a() as Boolean }
        }
    }

    fun updateIndicatorBounds(
        indicator: TabLayout,
        startView: View?,
        endView: View?,
        positionOffset: Float,
        currentDrawable: Drawable
    ) {
        val startTab = getTabBounds(indicator, startView)
        val endTab = getTabBounds(indicator, endView)

        // Only the horizontal edges move: each comes from Interpolation.lerp over positionOffset
        // and the matching start and end edge, truncated to Int. Top and bottom keep the
        // drawable's current values.
        currentDrawable.setBounds(
            Interpolation.lerp(positionOffset, startTab.left.toInt(), endTab.left.toInt()),
            currentDrawable.bounds.top,
            Interpolation.lerp(positionOffset, startTab.right.toInt(), endTab.right.toInt()),
            currentDrawable.bounds.bottom
        )
    }

    /**
     * Returns null for every key; default is ignored.
     */
    override fun label(key: String, default: String) = null
}
