/*
 * Packs many unrelated one-argument callbacks into a single Function1. The constructor stores an
 * integer kind and a captured target, and invoke switches on kind. Each branch then casts the
 * target and the argument to the types it expects and runs its own body. Branches share no state
 * with each other beyond what lives on the objects they receive. A kind paired with a target of
 * the wrong type fails with ClassCastException at the first cast in its branch. Kinds 0 through 28
 * have explicit branches, and any other value, negatives included, falls to the last branch.
 */
package app.functions

import app.forms.ViewHolder2
import app.serialization.SchemaBlock
import app.view.ViewHolder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import android.content.Context
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import java.lang.reflect.Method
import java.util.Arrays
import java.util.HashMap

/**
 * Several one-argument lambdas merged into one class: [kind] selects the body,
 * [target] is the value that body captured.
 */
class DispatchLambda(val kind: Int, val target: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Fixes kind to 11, so the given set becomes the target of the branch that appends one builder
     * element per set value.
     */
    constructor(arg: Set<*>) : this(11, arg) {}

    /**
     * Several branches cast to generic function types, a Set<String?> and a HashMap whose type
     * arguments cannot be checked at runtime, so those casts only verify the raw type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kinds 0 and 1 forward the argument to the target; a null argument fails the non-null
        // String cast before any call is made.
        0 -> { (target as PanelHost).setContentDescription(p1 as String); Unit }
        1 -> { (target as ViewHolder).setContentDescription(p1 as String); Unit }
        2 -> {
            val descriptor = p1 as Tg.c_2
            // Returns false unless i() is exactly 1; only then is o_4() cast and its mapped key
            // looked up in Sg.d_2.j.
            if (descriptor.i() != 1) false
            else {
                val classDescriptor = descriptor.o_4() as Tg.e_2
                Sg.d_2.j.containsKey(uh.d_2.g(classDescriptor))
            }
        }
        // Writes the argument and a context derived from the target into the object held in
        // T.e_2.g and returns that same object, so each call overwrites the values left by the
        // previous one.
        3 -> {
            val cameraX = p1 as E.t_2
            val provider = T.e_2.g
            provider.d = cameraX
            val context = app.ui5.M5_2.a(target as Context)
            provider.e = context
            provider
        }
        // Ignores the argument and returns field j of the target.
        4 -> (target as E.t_2).j
        5 -> {
            val scope = p1 as T0.S_2
            val element = target as T0.W_2
            scope.f(element.n)
            scope.i(element.o)
            scope.b(element.p)
            // The r setter always receives 0f, whatever the element holds.
            scope.r(0f)
            scope.j(element.q)
            val rValue = element.r
            // Fields i and j are assigned directly rather than through setters, so their change
            // bits are OR-ed into a by hand, and only when the value differs. For example, a = 0
            // with a new i gives a = 0x400; an equal i leaves a unchanged.
            if (scope.i != rValue) {
                scope.a = (scope.a or 0x400)
                scope.i = rValue
            }
            val sValue = element.s
            if (scope.j != sValue) {
                scope.a = (scope.a or 0x800)
                scope.j = sValue
            }
            scope.q(element.t)
            scope.m(element.u)
            scope.e(element.v)
            if (null != null) {
                scope.a = (scope.a or 0x20000)
            }
            scope.d(element.w)
            scope.n(element.x)
            // Bit 0x8000 is added only when T0.P_2.p(0) returns false, independent of the element.
            if (!T0.P_2.p(0)) {
                scope.a = (scope.a or 0x8000)
            }
            Unit
        }
        // A Double argument is truncated by toInt, so 2.7 looks up index 2. The lookup result is
        // discarded and the branch returns null.
        6 -> { (target as Wh.a_2).get((p1 as Number).toInt()); null }
        7 -> (p1 as Tg.y_2).l().h((target as Qg.i).u())
        8 -> {
            val drawScope = p1 as V0.d_2
            val layer = target as W0.b_2
            val clipPath = layer.l
            // The block runs directly unless both n and v are true and a clip path exists;
            // otherwise it runs between the saved state and its restore.
            if (!layer.n || !layer.v || clipPath == null) (layer.d as (V0.d_2) -> Any?).invoke(drawScope)
            else {
                val block = layer.d
                val drawContext = drawScope.E()
                val previousSize = drawContext.u()
                drawContext.q().m()
                try {
                    ((drawContext.b as A0.A0_2).a as z3.k_2).q().r(clipPath)
                    (block as (V0.d_2) -> Any?).invoke(drawScope)
                } finally {
                    // Sits in finally so the size captured before the block is handed back to
                    // I0_2.z even when the block throws.
                    app.ui5.I0_2.z(drawContext, previousSize)
                }
            }
            Unit
        }
        9 -> {
            val type: Ih.y_2 = p1 as Ih.c0_2
            var result = false
            // True only when Ih.c_2.j rejects the type and its descriptor is a Tg.P_2 whose o_4()
            // is not equal to the target; every other case stays false.
            if (!Ih.c_2.j(type)) {
                val descriptor = type.l0().n()
                if (descriptor is Tg.P_2 && descriptor.o_4() != (target as Gh.u_2)) {
                    result = true
                }
            }
            result
        }
        10 -> {
            val fqName = p1 as rh.c_2
            val module = target as Wg.z_2
            val storageManager = module.d
            // Builds a new Wg.w_2 on every call, passing the module together with its own d field.
            Wg.w_2(module, fqName, storageManager)
        }
        11 -> {
            val builder = p1 as ni.f_2
            val values = target as Set<String?>
            for (value in values) {
                // A null set value maps to the single ni.u_2 element, and others are wrapped with
                // ni.r_2(value, true). Elements are appended in the set's iteration order.
                val element: serialization.C_2 = if (value == null) ni.u_2 else ni.r_2(value, true)
                builder.a.add(element)
            }
            Unit
        }
        12 -> {
            val builder = p1 as ni.f_2
            val entries = target as HashMap<String, Any?>
            for ((key, value) in entries) {
                // Int is tested before Long, so a boxed Int never reaches the Long case. Entry
                // ("n", 5L) is added with tag 20, while a Double, a null or any other type adds
                // nothing.
                if (value is Int)
                    d7.v4_2.a(builder, A0.g_2(key, 19, value))
                else if (value is Long)
                    d7.v4_2.a(builder, A0.g_2(key, 20, value))
                else if (value is Float)
                    d7.v4_2.a(builder, A0.g_2(key, 21, value))
                else if (value is Boolean)
                    d7.v4_2.a(builder, A0.g_2(key, 22, value))
                else if (value is String)
                    d7.v4_2.a(builder, SchemaBlock(0, key, value))
                else if (value is Set<*>)
                    d7.v4_2.a(builder, A0.g_2(key, value))
            }
            Unit
        }
        13 -> {
            val channel = p1 as kf.H_2
            // An open channel is passed to manager.g, while a closed one has its entries in both q
            // and p cancelled and removed. The result is built from the inverse of the closed
            // flag.
            val closed = d7.v4_2.d(channel)
            val open = !closed
            val manager = target as Xf.P0_2
            if (!closed) {
                manager.g(channel, false)
            } else {
                // Cancel and forget both jobs tied to this channel.
                val firstJobs = manager.q
                (firstJobs.get(channel) as Yh.d0_2?)?.a(null)
                // A channel missing from a map is skipped by the safe call, and remove is then a
                // no-op.
                firstJobs.remove(channel)
                val secondJobs = manager.p
                (secondJobs.get(channel) as Yh.d0_2?)?.a(null)
                secondJobs.remove(channel)
            }
            Xf.t0_2(false, open)
        }
        14 -> d7.c4_2.a((p1 as Wf.B_2).a(), target as Wf.e_2)
        15 -> {
            val state = p1 as Z0.C_2
            val node = target as Z0.c_2
            // g receives the state before the optional callback, so the callback sees the node
            // after g has run.
            node.g(state)
            val callback = node.i
            if (callback != null) {
                (callback as (Z0.C_2) -> Any?).invoke(state)
            }
            Unit
        }
        16 -> {
            val method = p1 as Method
            var included = false
            // Synthetic methods are always excluded. For enum classes only the two helpers are
            // dropped, so a method named values that takes one parameter is still included.
            if (!method.isSynthetic) {
                if ((target as Zg.n_2).a.isEnum) {
                    val name = method.name
                    // The compiler-generated values() and valueOf(String) are skipped.
                    val isEnumHelper = if (name == "values") {
                        val parameterTypes = method.parameterTypes
                        parameterTypes.size == 0
                    } else if (name == "valueOf") {
                        Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))
                    } else {
                        false
                    }
                    if (!isEnumHelper) {
                        included = true
                    }
                } else {
                    included = true
                }
            }
            included
        }
        // Uses identity, not equals, against the target. A null argument yields "null" through
        // Kotlin's nullable toString.
        17 -> if (p1 === (target as a0.w_2?)) "(this)" else p1.toString()
        18 -> {
            val text = p1 as String?
            val state = (target as ViewHolder2).h
            // True only for an h of type Wf.o_2 or Wf.p_2 with a non-null text that Th.j_2.C
            // rejects; both state types apply the same test.
            if (state is Wf.o_2) text != null && !Th.j_2.C(text)
            else state is Wf.p_2 && text != null && !Th.j_2.C(text)
        }
        19 -> {
            val color = p1 as d0.p_2
            var lightness = color.b
            // Components are clamped before conversion: b and a to [0, 1], c and d to [-0.5, 0.5].
            // For example, b = 1.3 becomes 1 and c = -0.7 becomes -0.5.
            if (lightness < 0f) lightness = 0f
            if (lightness > 1f) lightness = 1f
            var aAxis = color.c
            if (aAxis < -0.5f) aAxis = -0.5f
            if (aAxis > 0.5f) aAxis = 0.5f
            var bAxis = color.d
            if (bAxis < -0.5f) bAxis = -0.5f
            if (bAxis > 0.5f) bAxis = 0.5f
            var alpha = color.a
            if (alpha < 0f) alpha = 0f
            if (alpha > 1f) alpha = 1f
            T0.t_2(T0.t_2.a(T0.P_2.b(lightness, aAxis, bAxis, alpha, U0.d_2.t), target as U0.c_2))
        }
        20 -> ch.F_2.i.containsKey(app.ui7.U2_2.c(target as Wg.K_2))
        21 -> {
            val fqName = p1 as rh.c_2
            val packages = (target as com.google.android.gms.internal.measurement.O1_2).b as Map<rh.c_2, Any?>
            // Among entries for this name or its parent, take the one with the shortest relative name.
            packages
                .filter { (key, _) -> fqName == key || (if (fqName.d()) null else fqName.e()) == key }
                .takeIf { it.isNotEmpty() }
                ?.entries
                ?.minByOrNull { c7.g6_2.e(it.key, fqName).b().length }
                ?.value
        }
        22 -> {
            val local = p1 as Ve.l
            // Copies the argument with the target and flag value 3. If the copy's state is a Ve.i,
            // its nested c is switched in place, and the copy is returned.
            val updated = Ve.l.a(local, null, target as Kf.h_2, 3)
            val state = updated.l_2
            if (state is Ve.i) {
                state.a.c = rf.d_2
                    .REMOTE_DATA
            }
            updated
        }
        23 -> {
            val cacheScope = p1 as Q0.c_2
            val border = target as e0.u_2
            val result: n9.c_2
            // Both the scaled width a() * q and the shorter side must qualify, or the branch
            // returns the e0.r_2.b result without building any outline.
            if (cacheScope.a() * border.q >= 0f && S0.f_2.c(cacheScope.a.c()) > 0f) {
                // A zero width draws a one pixel line.
                var strokeWidthPx = 1f
                if (!G1.e_2.a(border.q, 0f)) {
                    // Rounds up, so a() = 2.5 and q = 1.5 give 3.75, which becomes 4.
                    strokeWidthPx = Math.ceil((cacheScope.a() * border.q).toDouble()).toFloat()
                }
                val minDimension = S0.f_2.c(cacheScope.a.c())
                // Caps the stroke at half the shorter side, rounded up. A 6 x 20 area caps 4 at 3,
                // giving halfStroke 1.5, topLeft (1.5, 1.5) and borderSize (3, 17).
                val strokeWidth = Math.min(
                    strokeWidthPx,
                    Math.ceil((minDimension / 2f).toDouble()).toFloat()
                )
                val halfStroke = strokeWidth / 2f
                val topLeft = app.ui7.G_2.a(halfStroke, halfStroke)
                val borderSize = app.ui7.J_2.d(
                    S0.f_2.d(cacheScope.a.c()) - strokeWidth,
                    S0.f_2.b(cacheScope.a.c()) - strokeWidth
                )
                // With strokeWidth 3 on a 6 x 20 area, doubledStroke is 6, which is not greater
                // than 6, so that border is stroked rather than filled.
                val doubledStroke = strokeWidth * 2f
                // A stroke this wide covers the whole shape, so it is filled instead.
                val fillArea = doubledStroke > S0.f_2.c(cacheScope.a.c())
                // The outline is taken for the current size and layout direction. Three outline
                // types are handled below, and any other throws NoWhenBranchMatchedException.
                val outline = border.s.d(cacheScope.a.c(), cacheScope.a.getLayoutDirection(), cacheScope)
                result = when (outline) {
                    is T0.J_2 -> {
                        val brush = border.r
                        if (fillArea) cacheScope.b(d0.l0_2(outline, 1, brush))
                        else {
                            val colorFilter: T0.l?
                            val config: Int
                            // A null brush leaves colorFilter null and config 0. Otherwise the
                            // filter is built through T0.m_2 on SDK 29 and above, or a
                            // PorterDuffColorFilter below that.
                            if (brush != null) {
                                val color = brush.a
                                colorFilter = T0.l(
                                    color,
                                    5,
                                    if (Build.VERSION.SDK_INT >= 29) T0.m_2.a.a(color, 5)
                                    else PorterDuffColorFilter(T0.P_2.H(color), T0.P_2.K(5))
                                )
                                config = 1
                            } else {
                                colorFilter = null
                                config = 0
                            }
                            val outlinePath = outline.a
                            val bounds = outlinePath.c()
                            if (border.p == null) {
                                border.p = e0.q_2()
                            }
                            // The path lives in the lazily created border.p and is reused across
                            // calls, so it is rebuilt on every pass through e(), N_2.b and d.
                            val pathCache = border.p!!
                            var borderPath = pathCache.d
                            if (borderPath == null) {
                                borderPath = T0.P_2.h()
                                pathCache.d = borderPath
                            }
                            borderPath.e()
                            T0.N_2.b(borderPath, bounds)
                            borderPath.d(borderPath, outlinePath, 0)
                            val bitmapRef = Ref.ObjectRef<T0.g_2>()
                            // Width and height are packed into one Long, unpacked further down
                            // with shr 32 and the low 32-bit mask. Bounds of 10.2 x 4 become 11
                            // and 4.
                            val size = c7.x5_2.b(
                                Math.ceil(bounds.c().toDouble()).toFloat().toInt(),
                                Math.ceil(bounds.b().toDouble()).toFloat().toInt()
                            )
                            val bitmapCache = border.p!!
                            var imageBitmap = bitmapCache.a
                            var canvas = bitmapCache.b
                            val currentConfig = if (imageBitmap != null) T0.G_2(imageBitmap.a()) else null
                            var compatible = false
                            // A cached bitmap whose config passes T0.G_2.a(config, 0) counts as
                            // compatible outright; otherwise its config must equal the one wanted
                            // here.
                            if (currentConfig == null || !T0.G_2.a(currentConfig.a, 0)) {
                                val existingConfig = if (imageBitmap != null) T0.G_2(imageBitmap.a()) else null
                                if (existingConfig != null && config == existingConfig.a) {
                                    compatible = true
                                }
                            } else {
                                compatible = true
                            }
                            // Reuse the cached bitmap only when it is large enough and of a matching config.
                            if (imageBitmap == null || canvas == null
                                || S0.f_2.d(cacheScope.a.c()) > imageBitmap.a.width
                                || S0.f_2.b(cacheScope.a.c()) > imageBitmap.a.height
                                || !compatible
                            ) {
                                imageBitmap = T0.P_2.f((size shr 32).toInt(), (size and 0xffffffffL).toInt(), config)
                                bitmapCache.a = imageBitmap
                                canvas = T0.P_2.a(imageBitmap)
                                bitmapCache.b = canvas
                            }
                            val bitmap = imageBitmap!!
                            val bitmapCanvas = canvas!!
                            // The draw scope is cached on border.p and shared. Its density,
                            // direction, canvas and size are saved, pointed at the bitmap canvas,
                            // and put back after drawing.
                            var drawScope = bitmapCache.c
                            if (drawScope == null) {
                                drawScope = V0.b_2()
                                bitmapCache.c = drawScope
                            }
                            val drawSize = c7.x5_2.d(size)
                            val layoutDirection = cacheScope.a.getLayoutDirection()
                            val drawParams = drawScope.a
                            val previousDensity = drawParams.a
                            val previousLayoutDirection = drawParams.b
                            val previousCanvas = drawParams.c
                            val previousSize = drawParams.d
                            drawParams.a = cacheScope
                            drawParams.b = layoutDirection
                            drawParams.c = bitmapCanvas
                            drawParams.d = drawSize
                            bitmapCanvas.m()
                            V0.d_2.z(drawScope, T0.t_2.b, 0L, drawSize, 58)
                            // Shifts drawing so the bounds' origin lands on the bitmap's origin.
                            // Bounds starting at (5, 3) translate by (-5, -3), and the finally
                            // block reverses the shift.
                            val translateX = -bounds.a
                            val translateY = -bounds.b
                            val drawContext = drawScope.b
                            (drawContext.b as A0.A0_2).Q(translateX, translateY)
                            try {
                                V0.d_2.p0(drawScope, outline.a, brush, 0f, V0.h_2(doubledStroke, 0f, 0, 0, 30), 52)
                                // Scales the draw size up by one pixel per axis about R(): a width
                                // of 10 gives scaleX 1.1. The inner finally restores the saved
                                // state and size even if drawing throws.
                                val scaleX = (S0.f_2.d(drawScope.c()) + 1f) / S0.f_2.d(drawScope.c())
                                val scaleY = (S0.f_2.b(drawScope.c()) + 1f) / S0.f_2.b(drawScope.c())
                                val pivot = drawScope.R()
                                val savedSize = drawContext.u()
                                drawContext.q().m()
                                try {
                                    (drawContext.b as A0.A0_2).P(scaleX, scaleY, pivot)
                                    V0.d_2.p0(drawScope, borderPath, brush, 0f, null, 28)
                                } finally {
                                    drawContext.q().l()
                                    drawContext.A(savedSize)
                                }
                            } finally {
                                (drawContext.b as A0.A0_2).Q(-translateX, -translateY)
                            }
                            bitmapCanvas.l()
                            drawParams.a = previousDensity
                            drawParams.b = previousLayoutDirection
                            drawParams.c = previousCanvas
                            drawParams.d = previousSize
                            bitmap.a.prepareToDraw()
                            // The bitmap is handed over through an ObjectRef, together with the
                            // bounds, packed size and color filter, to build the cached result.
                            bitmapRef.element = bitmap
                            cacheScope.b(e0.s_2(bounds, bitmapRef, size, colorFilter, 0))
                        }
                    }
                    is T0.L_2 -> {
                        val brush = border.r
                        val roundRect = outline.a
                        // When I_2.a accepts the round rect, it is drawn with e0.t_2 from corner e
                        // and the computed stroke geometry, without any path.
                        if (app.ui7.I_2.a(roundRect)) {
                            val stroke = V0.h_2(strokeWidth, 0f, 0, 0, 30)
                            cacheScope.b(
                                e0.t_2(fillArea, brush, roundRect.e, halfStroke, strokeWidth, topLeft, borderSize, stroke)
                            )
                        } else {
                            if (border.p == null) {
                                border.p = e0.q_2()
                            }
                            val pathCache = border.p!!
                            var borderPath = pathCache.d
                            if (borderPath == null) {
                                borderPath = T0.P_2.h()
                                pathCache.d = borderPath
                            }
                            borderPath.e()
                            T0.N_2.a(borderPath, roundRect)
                            if (!fillArea) {
                                // Cut out the inner rounded rectangle, inset by the stroke width.
                                val innerPath = T0.P_2.h()
                                // The inner rectangle spans from strokeWidth to the outer right
                                // and bottom minus strokeWidth, and each corner radius is derived
                                // from the stroke through c7.v5_2.c.
                                val innerRight = roundRect.b() - strokeWidth
                                val innerBottom = roundRect.a() - strokeWidth
                                val radiusE = c7.v5_2.c(strokeWidth, roundRect.e)
                                val radiusF = c7.v5_2.c(strokeWidth, roundRect.f)
                                val radiusH = c7.v5_2.c(strokeWidth, roundRect.h)
                                val radiusG = c7.v5_2.c(strokeWidth, roundRect.g)
                                T0.N_2.a(
                                    innerPath,
                                    S0.e_2(strokeWidth, strokeWidth, innerRight, innerBottom, radiusE, radiusF, radiusG, radiusH)
                                )
                                borderPath.d(borderPath, innerPath, 0)
                            }
                            cacheScope.b(d0.l0_2(borderPath, 2, brush))
                        }
                    }
                    is T0.K_2 -> {
                        val brush = border.r
                        // Filling uses offset 0 and the full size; stroking uses topLeft and
                        // borderSize, so a 3-wide stroke centred 1.5 in stays inside the 6 x 20
                        // area.
                        val offset = if (fillArea) 0L else topLeft
                        val rectSize = if (fillArea) cacheScope.a.c() else borderSize
                        val style: V0.e_2 = if (fillArea) V0.g_2.a else V0.h_2(strokeWidth, 0f, 0, 0, 30)
                        cacheScope.b(c0.v_2(brush, offset, rectSize, style, 1))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                result = cacheScope.b(e0.r_2.b)
            }
            result
        }

        24 -> {
            val node: e0.j_2 = target as e0.z_2
            // Kinds 24 and 25 share this body for two target types. u is invoked only while t is
            // true.
            if (node.t) {
                node.u.invoke()
            }
            Unit
        }
        25 -> {
            val node: e0.j_2 = target as e0.D_2
            if (node.t) {
                node.u.invoke()
            }
            Unit
        }
        26 -> {
            val delta = (p1 as Number).toFloat()
            val scrollState = target as e0.C0_2
            // The fraction carried in e is added to this delta, and the sum is clamped to [0,
            // d.l()]. For example, position 10, e 0.3, delta 2.4 and max 100 give 12.7, consumed
            // 2.7, a move of 3 to position 13, a carry of -0.3, and a return of 2.4.
            val requested = scrollState.a.l() + delta + scrollState.e
            val clamped = app.ui5.D6_2.h(requested, 0f, scrollState.d.l().toFloat())
            val withinBounds = requested == clamped
            val position = scrollState.a
            val consumed = clamped - position.l()
            val rounded = Math.round(consumed)
            position.m(position.l() + rounded)
            // Keep the fractional part for the next call.
            scrollState.e = consumed - rounded
            // A clamped request returns only what was consumed. Position 98, delta 5 and max 100
            // move to 100 and return 2.
            if (!withinBounds) consumed else delta
        }
        // A null Uri target becomes the text "null" through Kotlin's nullable toString.
        27 -> eg.z_2((target as Uri?).toString(), p1 as String, eg.K_2.APP, null)
        28 -> {
            val offset = (p1 as S0.c_2).a
            (target as f0.m_2).a.value = f0.k_2(offset)
            Unit
        }
        else -> {
            val cause = p1 as Throwable?
            val holder = target as f1.y_2
            val continuation = holder.c
            if (continuation != null) {
                // The continuation is resumed with the cause, which may be null, and then cleared,
                // so a repeated call passes nothing on.
                continuation.m(cause)
            }
            holder.c = null
            Unit
        }
    }
}
