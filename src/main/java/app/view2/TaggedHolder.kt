/*
 * One class that carries many unrelated behaviours, chosen by kind, with two untyped slots, first
 * and second, holding the collaborators for that kind. Each constructor fixes kind and fills the
 * slots. Each interface method casts the slots to the types its kind stores, so calling a method
 * on an instance built for another kind fails with ClassCastException. Examples are kind 1 with a
 * marker-to-entry map in second, kind 8 with trimming strategies and a fallback trimmer, kind 20
 * with a layout callback and a reusable bound-flag object, and kind 28 with two ordered callback
 * maps. Some methods switch on kind internally (d, E, e); most assume a single layout.
 */
package app.view2

import A0.b0_2
import G.Y_2
import G.e0_2
import G.f0_2
import Ic.O_2
import Ke.j0_2
import Me.d0_2
import V2.x0_2
import V2.y0_2
import Yh.W_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.flow.m0_2
import app.flow.w0_2
import app.ui5.C0_2
import app.ui5.O7_2
import app.ui5.Q6
import app.ui5.c0_2
import app.ui5.d6_2
import app.ui5.g6_2
import coach.CoachRepository
import com.google.android.gms.internal.measurement.N_2
import com.google.android.gms.internal.measurement.S2_2
import com.google.android.material.button.MaterialButton
import com.urbanairship.UALog
import app.ui7.L2_2
import app.ui7.b3_2
import app.ui7.u3_2
import java.io.File
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicLong

class TaggedHolder : i7.a_2, i7.c_2, i7.b_2, Af.c_2, F5.i, f0_2, G8.a_2, J0.n_2, C4.l, Le.B_2, J.c_2, l3.a_2 {

    /** Selects which of the merged behaviours this instance carries. */
    @JvmField
    var kind: Int = 0

    /**
     * The runtime type depends on kind: for example a View for kind 0, a strategy array for kind
     * 8, a y0_2 for kind 20 and a SurfaceTexture for kind 19.
     */
    @JvmField
    var first: Any? = null

    /**
     * Paired with first by kind: for example a lazy value for kind 0, the marker map for kind 1,
     * the trimmer for kind 8, the x0_2 flags for kind 20 and the CardView for kind 25.
     */
    @JvmField
    var second: Any? = null

    /**
     * Lets the caller choose the kind directly; bind uses it with kind 24, storing the root layout
     * and the button.
     */
    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    companion object {
        /**
         * The button is required. If b3_2.a finds nothing under the id, a NullPointerException
         * naming the resource is thrown. Otherwise the root becomes first and the button second.
         */
        @JvmStatic
        fun bind(view: View): TaggedHolder {
            val button = b3_2.a(view, 2131362988) as MaterialButton?
            if (button == null) {
                val resourceName = view.resources.getResourceName(2131362988)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            return TaggedHolder(view as ConstraintLayout, 24, button)
        }

        @JvmStatic
        fun errorResult(request: Q3.i, throwable: Throwable): Q3.e_2 {
            var drawable: Drawable?
            if (throwable is Q3.l) {
                val defaults = request.z
                drawable = defaults.l
                if (drawable == null) {
                    drawable = defaults.k
                }
            } else {
                drawable = request.z.k
            }
            return Q3.e_2(drawable, request, throwable)
        }
    }

    /**
     * Only kind 18 forwards the failure to the K1.h_2 in first. Any other kind throws
     * IllegalStateException with the throwable as its cause.
     */
    override fun E(throwable: Throwable) {
        when (kind) {
            18 -> {
                (first as K1.h_2).b(throwable)
                return
            }
            else -> throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", throwable)
        }
    }

    override fun I(data: Any?, file: File, options: C4.i): Boolean {
        // Wraps the bitmap from the drawable, together with the pool in first, into an L4.d_2,
        // then lets the encoder in second write it to file and return its success flag.
        val bitmap = ((data as E4.x_2).get() as BitmapDrawable).bitmap
        val pool = first as F4.a_2
        val resource = L4.d_2(pool, bitmap)
        return (second as L4.b_2).I(resource, file, options)
    }

    override fun V(oldState: Le.a_2, newState: Le.a_2) {
        d7.o_2.l(first as Re.k_2, second as Drawable, oldState, newState)
    }

    override fun a(marker: k7.f_2) {
        // Looks up the entry for marker in the map in second and calls its c listener. A missing
        // entry or a null listener drops the event silently.
        val collection = (second as HashMap<Any?, Any?>)[marker] as A9.b_2?
        if (collection != null) {
            val listener: i7.a_2? = collection.c
            if (listener != null) {
                listener.a(marker)
            }
        }
    }

    override fun b(key: b5.a_2, value: k5.b_2): k5.b_2? {
        (second as F5.k_2).o(key)
        return (first as F5.i).b(key, value)
    }

    override fun c(marker: k7.f_2) {
        // Same lookup as a, but it goes to the entry's d listener.
        val collection = (second as HashMap<Any?, Any?>)[marker] as A9.b_2?
        if (collection != null) {
            val listener: i7.b_2? = collection.d
            if (listener != null) {
                listener.c(marker)
            }
        }
    }

    override fun d(result: Any?) {
        // Kind 18 completes the K1.h_2 in first with the E.t_2 held in second and ignores result.
        // Every other kind gives O7_2.f the check result.a != 3 with its message, releases the
        // SurfaceTexture in first, then clears implementation.j.
        when (kind) {
            18 -> {
                (first as K1.h_2).a(second as E.t_2)
                return
            }
            else -> {
                O7_2.f("Unexpected result from SurfaceRequest. Surface was provided twice.", (result as E.i).a != 3)
                C0_2.b("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (first as SurfaceTexture).release()
                val implementation = (second as U.q_2).a
                if (implementation.j != null) {
                    implementation.j = null
                }
                return
            }
        }
    }

    override fun e(): View {
        // Kind 23 stores a FrameLayout as its root. Every other kind must hold a ConstraintLayout
        // in first or the cast fails.
        return when (kind) {
            23 -> first as FrameLayout
            else -> first as ConstraintLayout
        }
    }

    override fun f(executor: Executor, observer: e0_2) {
        // If the observer is registered again, the old wrapper's flag is set false and the new
        // wrapper replaces it. The swap is posted to g6_2.d() with both wrappers. The map's lock
        // keeps f and h from interleaving.
        val observers = second as HashMap<Any?, Any?>
        synchronized(observers) {
            val previous = observers[observer] as Y_2?
            if (previous != null) {
                previous.a.set(false)
            }
            val wrapper = Y_2(executor, observer as H6.w_2)
            observers[observer] = wrapper
            g6_2.d().execute(B.e_2(this, previous, wrapper, 3))
        }
    }

    override fun g(key: b5.a_2): k5.b_2? {
        // Calls tracker.j when the cache returns null and tracker.i otherwise, then returns the
        // value as is.
        val value = (first as F5.i).g(key)
        val tracker = second as F5.k_2
        if (value == null) {
            tracker.j(key)
        } else {
            tracker.i(key)
        }
        return value
    }

    override fun getData(): Kf.g_2 {
        return second as Af.h_2
    }

    override fun h(observer: e0_2) {
        // An unknown observer is ignored. A known one is removed, has its flag set false, and is
        // handed in a posted task to g6_2.d(), all under the map's lock.
        val observers = second as HashMap<Any?, Any?>
        synchronized(observers) {
            val wrapper = observers.remove(observer) as Y_2?
            if (wrapper != null) {
                wrapper.a.set(false)
                g6_2.d().execute(A3.r_2(this, 10, wrapper))
            }
        }
    }

    override fun i(marker: k7.f_2): Boolean {
        // Returns false when the marker has no entry or the entry has no e listener; otherwise the
        // listener's answer is returned.
        val collection = (second as HashMap<Any?, Any?>)[marker] as A9.b_2?
        if (collection != null) {
            val listener: i7.c_2? = collection.e
            if (listener != null) {
                return listener.i(marker)
            }
        }
        return false
    }

    override fun j(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Arrays of 1024 frames or fewer are returned as they are. Longer arrays go through
        // strategies[0] only. If the result still exceeds 1024, the b5.b_2 in second trims it. For
        // example, 3000 frames that the strategy cuts to 1500 are then passed to second.
        if (elements.size <= 1024) {
            return elements
        }
        val strategies = first as Array<G8.a_2>
        var trimmed = elements
        for (index in 0 until 1) {
            val strategy = strategies[index]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = strategy.j(elements)
        }
        return if (trimmed.size > 1024) (second as b5.b_2).j(trimmed) else trimmed
    }

    override fun k(scope: J0.b_2, value: Any?): Any? {
        return (first as Eg.n_2).invoke(scope, value)
    }

    override fun l(state: He.o_2) {
    }

    override fun m(): De.q_2 {
        return first as De.q_2
    }

    /**
     * Walks indices from fromIndex toward toIndex, excluding toIndex, stepping by 1 or -1. Going
     * from 5 to 0 visits 5, 4, 3, 2 and 1. A zero flag set skips its test. The first child that
     * matches preferredFlags is returned at once; otherwise the last acceptable match, or null.
     */
    fun findViewWithinBounds(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val callback = first as y0_2
        val parentStart = callback.L()
        val parentEnd = callback.s()
        val step = if (toIndex > fromIndex) 1 else -1
        var acceptableMatch: View? = null
        var index = fromIndex
        while (index != toIndex) {
            val child = callback.I(index)
            val childStart = callback.v(child)
            val childEnd = callback.M(child)
            // The single x0_2 in second is overwritten for every child, so overlapping calls on
            // one instance would corrupt each other's bounds.
            val boundFlags = second as x0_2
            boundFlags.b = parentStart
            boundFlags.c = parentEnd
            boundFlags.d = childStart
            boundFlags.e = childEnd
            if (preferredFlags != 0) {
                boundFlags.a = preferredFlags
                if (boundFlags.a()) {
                    return child
                }
            }
            if (acceptableFlags != 0) {
                boundFlags.a = acceptableFlags
                if (boundFlags.a()) {
                    acceptableMatch = child
                }
            }
            index += step
        }
        return acceptableMatch
    }

    override fun q(visible: Boolean) {
        // 0 and 8 are View.VISIBLE and View.GONE.
        val visibility = if (visible) 0 else 8
        (first as Re.k_2).setVisibility(visibility)
    }

    fun inputMethodManager(): InputMethodManager {
        // For kind 0, second is the lazy value built in its constructor, and it must yield an
        // InputMethodManager.
        return (second as rg.i<*>).getValue() as InputMethodManager
    }

    /**
     * Runs the same bound test as findViewWithinBounds on one child with a fixed flag set,
     * overwriting the shared x0_2 in second.
     */
    fun isViewWithinBounds(child: View): Boolean {
        val callback = first as y0_2
        val parentStart = callback.L()
        val parentEnd = callback.s()
        val childStart = callback.v(child)
        val childEnd = callback.M(child)
        val boundFlags = second as x0_2
        boundFlags.b = parentStart
        boundFlags.c = parentEnd
        boundFlags.d = childStart
        boundFlags.e = childEnd
        boundFlags.a = 24579
        return boundFlags.a()
    }

    override fun setEnabled(enabled: Boolean) {
        Re.k_2.b(first as Re.k_2).setEnabled(enabled)
    }

    /**
     * The requested config is replaced with ARGB_8888 when L2_2.e(requested) holds and either
     * request.k is false or the check in second rejects size. The request's scale is kept only
     * when both dimensions differ from R3.b_2.a; otherwise FIT is used. allowLowColor needs
     * request.l and a config other than ALPHA_8.
     */
    fun options(request: Q3.i, size: R3.g_2): Q3.m_2 {
        val requested = request.d
        val config = if (L2_2.e(requested) && (L2_2.e(requested) && !request.k || !(second as T3.g_2).b(size))) Bitmap.Config.ARGB_8888 else requested
        val width = size.a
        val undefined = R3.b_2.a
        val scale = if (!width.equals(undefined) && !size.b.equals(undefined)) request.w else R3.f_2.FIT
        val allowLowColor: Boolean
        if (request.l) {
            allowLowColor = config != Bitmap.Config.ALPHA_8
        } else {
            allowLowColor = false
        }
        val inexact = T3.d_2.a(request)
        val tags = request.i
        val parameters = request.x
        val diskPolicy = request.o
        val networkPolicy = request.p
        val context = request.a
        val premultiplied = request.m
        val headers = request.h
        val memoryPolicy = request.n
        // colorSpace and diskCacheKey are always null here.
        return Q3.m_2(context, config, null, size, scale, inexact, allowLowColor, premultiplied, null, headers, tags, parameters, memoryPolicy, diskPolicy, networkPolicy)
    }

    fun remove(item: Any?) {
        val collection = (second as HashMap<Any?, Any?>)[item] as A9.b_2?
        if (collection != null && collection.a.remove(item)) {
            (collection.b.second as HashMap<Any?, Any?>).remove(item)
            val marker = item as k7.f_2
            try {
                val delegate: V6.a_2 = marker.a as a7.a_2
                delegate.X(delegate.S(), 1)
            } catch (e: RemoteException) {
                throw C2.y_2(e as Throwable)
            }
        }
    }

    /**
     * Stores the shadow padding in cardView.d, then adds the card's content padding from
     * cardView.c before calling CardView.a. For example, a left value of 4 with a content padding
     * of 8 gives 12.
     */
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val cardView = second as CardView
        cardView.d.set(left, top, right, bottom)
        val padding = cardView.c
        CardView.a(cardView, left + padding.left, top + padding.top, right + padding.right, bottom + padding.bottom)
    }

    /**
     * A copy is built only when something changes, otherwise options comes back as is. A config
     * for which L2_2.e holds becomes ARGB_8888 when second.a() is false. When options.o.a is set
     * and first reports offline, networkPolicy becomes DISABLED.
     */
    fun updateOptions(options: Q3.m_2): Q3.m_2 {
        var config = options.b
        var networkPolicy = options.o
        val hardware = L2_2.e(config)
        var changed = true
        val configChanged: Boolean
        if (hardware && !(second as T3.g_2).a()) {
            config = Bitmap.Config.ARGB_8888
            configChanged = true
        } else {
            configChanged = false
        }
        if (options.o.a) {
            val callbacks = first as T3.j_2
            // Calls a() before reading e, both under the callbacks' lock, so the flag is read
            // after the refresh.
            val online = synchronized(callbacks) {
                callbacks.a()
                callbacks.e
            }
            if (!online) {
                networkPolicy = Q3.b_2.DISABLED
            } else {
                changed = configChanged
            }
        } else {
            changed = configChanged
        }
        if (changed) {
            val context = options.a
            val colorSpace = options.c
            val size = options.d
            val scale = options.e
            val inexact = options.f
            val allowLowColor = options.g
            val premultiplied = options.h
            val diskCacheKey = options.i
            val headers = options.j
            val tags = options.k
            val parameters = options.l
            val memoryPolicy = options.m
            val diskPolicy = options.n
            return Q3.m_2(context, config, colorSpace, size, scale, inexact, allowLowColor, premultiplied, diskCacheKey, headers, tags, parameters, memoryPolicy, diskPolicy, networkPolicy)
        }
        return options
    }

    /**
     * Wraps state once and runs the callbacks in first in key order, then those in second. A
     * first-stage result whose code is 2, or -1 when the result is not a g_2, restores state.c
     * from its snapshot. Results from second are computed but change nothing.
     */
    fun runCallbacks(program: Y8.p_2, state: z3.k_2) {
        val argument = S2_2(state)
        val before = first as TreeMap<Int, Any?>
        for (key in before.keys) {
            // Snapshot so that a failed callback can be rolled back.
            val snapshot = (state.c as com.google.android.gms.internal.measurement.c_2)
                .clone() as com.google.android.gms.internal.measurement.c_2
            val result = (before[key] as com.google.android.gms.internal.measurement.o_2)
                .a(program, Collections.singletonList(argument))
            val code: Int
            if (result is com.google.android.gms.internal.measurement.g_2) {
                code = N_2.j(result.a)
            } else {
                code = -1
            }
            if (code != 2 && code != -1) {
                continue
            }
            state.c = snapshot
        }
        val after = second as TreeMap<Int, Any?>
        for (key in after.keys) {
            val result = (after[key] as com.google.android.gms.internal.measurement.o_2)
                .a(program, Collections.singletonList(argument))
            if (result is com.google.android.gms.internal.measurement.g_2) {
                N_2.j(result.a)
            }
        }
    }

    override fun y(options: C4.i): Int {
        return 2
    }

    override fun z() {
        d7.o_2.f(first as Re.k_2)
    }

    /**
     * second starts at -1 and first holds a K6.b_2 client built from context.
     */
    constructor(context: Context) {
        kind = 27
        second = AtomicLong(-1L)
        val descriptor = I6.r_2("mlkit:vision")
        val settings = G6.e_2.c
        val api = K6.b_2.k
        first = K6.b_2(context, null, api, descriptor, settings)
    }

    /**
     * Builds a swipe event from two page records. Note the argument order: otherData's index comes
     * before data's, then data's identifier, then otherData's page id and data's page id.
     */
    constructor(data: Ne.p_2, otherData: Ne.p_2) {
        kind = 2
        val identifier = data.a
        val otherPageId = otherData.c
        val pageId = data.c
        val otherIndex = otherData.b
        val index = data.b
        val event = Af.h_2(otherIndex, index, identifier, otherPageId, pageId)
        first = De.q_2.IN_APP_PAGE_SWIPE
        second = event
    }

    /**
     * Reads the stored display interval, default 0, as seconds. It creates the lock state as
     * UNLOCKED and combines it with display's paused flow into coordinator.f. The holder takes
     * display.b as well.
     */
    constructor(dataStore: ze.u_2, display: Te.d_2) {
        kind = 4
        val holder = D6.i()
        holder.a = display.b
        val interval = u3_2.j(dataStore.e("UAInAppMessageManagerDisplayInterval", 0L), Uh.c_2.SECONDS)
        val sleeper = app.contacts.A_2.a
        val dispatcher: W_2 = ze.c_2.a
        val coordinator = F5.h_2()
        coordinator.b = sleeper
        coordinator.c = Yh.A_2.b(d7.m_2.q(dispatcher, Yh.A_2.d()))
        val lockState: w0_2 = bi.r_2.c(Df.a_2.UNLOCKED)
        coordinator.d = lockState
        val combiner = Df.b_2.a
        val pausedFlow: bi.f0_2 = display.b
        val combined = d0.e_2(lockState, 4, pausedFlow)
        val conversion = Xf.s_2(3, combiner, kotlin.jvm.internal.j_2::class.java, "suspendConversion0",
            "combineStates\$suspendConversion0(Lkotlin/jvm/functions/Function2;Ljava/lang/Object;Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
            0, 3)
        val states = O_2(lockState, pausedFlow, conversion, 1)
        coordinator.f = ff.e_2(combined, states)
        coordinator.a = interval
        first = holder
        second = coordinator
    }

    constructor(coachRepository: CoachRepository) {
        kind = 5
        first = coachRepository
        second = Eb.q_2(3)
    }

    /**
     * On SDK 26 and above, unless T3.a_2.a is set, levels 26 and 27 get T3.i() and later levels
     * get B.i(true, false). Older SDKs, or a set flag, get B.i(false, false).
     */
    constructor(imageLoader: F3.j_2, systemCallbacks: T3.j_2) {
        kind = 16
        first = systemCallbacks
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 26 && !T3.a_2.a) {
            second = if (sdk != 26 && sdk != 27) B.i(true, false) else T3.i()
            return
        }
        second = B.i(false, false)
    }

    /**
     * The b5.b_2(5) in second is the fallback trimmer that j uses when the strategies leave more
     * than 1024 frames.
     */
    constructor(strategies: Array<G8.a_2>) {
        kind = 8
        first = strategies
        second = b5.b_2(5)
    }

    /**
     * The A9.a_2 task is posted to the main looper, so it runs on the main thread after the
     * constructor has returned.
     */
    constructor(map: gg.c_2) {
        kind = 1
        HashMap<Any?, Any?>()
        second = HashMap<Any?, Any?>()
        first = map
        Handler(Looper.getMainLooper()).post(A9.a_2(0, this))
    }

    constructor(scope: di.c_2) {
        kind = 9
        val channel: ai.h_2 = c0_2.c(Int.MAX_VALUE, 6, null)
        first = channel
        second = bi.r_2.y(bi.r_2.x(channel), scope, m0_2.a, 0)
    }

    /**
     * second is created through d6_2.b with rg.j_2.NONE and an initializer that captures this.
     */
    constructor(view: View) {
        kind = 0
        first = view
        second = d6_2.b(rg.j_2.NONE, o0.p_2(7, this))
    }

    /**
     * Kinds 7, 10 and 28 fill both slots and kind 29 fills only first. Any other kind leaves both
     * slots null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                first = androidx.lifecycle.W_2()
                second = HashMap<Any?, Any?>()
            }
            10 -> {
                val defaults = F6.e_2.d
                first = SparseIntArray()
                second = defaults
            }
            // Kind 28 holds the two ordered callback maps that runCallbacks walks, first before
            // second.
            28 -> {
                first = TreeMap<Any?, Any?>()
                second = TreeMap<Any?, Any?>()
            }
            29 -> first = A0.d_2.I(false, b0_2.f)
            else -> {
            }
        }
    }

    constructor(tables: Array<String>, channel: ai.h_2) {
        kind = 21
        second = channel
        first = tables
    }

    constructor(callback: y0_2) {
        kind = 20
        first = callback
        // The flag starts at 0; both bound checks write their own flags before testing.
        val boundFlags = x0_2()
        boundFlags.a = 0
        second = boundFlags
    }

    /**
     * Kind 14 reads color into first and keeps only UNDERLINE styles in second, logging and
     * skipping entries that fail to parse. Every other kind reads the background_color and border
     * arrays into j0_2 lists, and each list is null when its key is missing.
     */
    constructor(kind: Int, json: Kf.d_2) {
        this.kind = kind
        when (kind) {
            14 -> {
                first = Me.g_2.b(json, "color")
                val styles = Q6.d(json, "styles")
                var underlines: ArrayList<d0_2>? = null
                if (styles != null) {
                    val parsed = ArrayList<d0_2>()
                    for (value in styles.a as ArrayList<Kf.h_2>) {
                        var style: d0_2?
                        try {
                            style = d0_2.a(value.q())
                        } catch (e: Kf.a_2) {
                            UALog.w("Failed to parse anchor styles: " + e.message)
                            style = null
                        }
                        if (style != null) {
                            parsed.add(style)
                        }
                    }
                    // When styles is present second is a list, possibly empty; when styles is
                    // missing it stays null.
                    underlines = ArrayList()
                    for (item in parsed) {
                        if (item == d0_2.UNDERLINE) {
                            underlines.add(item)
                        }
                    }
                }
                second = underlines
            }
            else -> {
                val backgrounds = Q6.d(json, "background_color")
                var borderList: ArrayList<j0_2>? = null
                val backgroundList: ArrayList<j0_2>?
                if (backgrounds != null) {
                    backgroundList = ArrayList(sg.o_2.s(backgrounds, 10))
                    for (value in backgrounds.a as ArrayList<Kf.h_2>) {
                        backgroundList.add(j0_2(value, Ke.p_2.b))
                    }
                } else {
                    backgroundList = null
                }
                first = backgroundList
                val borders = Q6.d(json, "border")
                if (borders != null) {
                    borderList = ArrayList(sg.o_2.s(borders, 10))
                    for (value in borders.a as ArrayList<Kf.h_2>) {
                        borderList.add(j0_2(value, Ke.p_2.c))
                    }
                }
                second = borderList
            }
        }
    }

    /**
     * d uses this pair in its non-18 branch to release the texture and clear implementation.j.
     */
    constructor(implementation: U.q_2, surfaceTexture: SurfaceTexture) {
        kind = 19
        second = implementation
        first = surfaceTexture
    }

    /**
     * Delegates to the kind-29 constructor, so first is set there, then stores a value built from
     * initial in second.
     */
    constructor(initial: Any?) : this(29) {
        second = A0.d_2.I(initial, b0_2.f)
        A0.d_2.I(initial, b0_2.f)
    }

    /**
     * first stays null; setShadowPadding reads only second.
     */
    constructor(cardView: CardView) {
        kind = 25
        second = cardView
    }
}
