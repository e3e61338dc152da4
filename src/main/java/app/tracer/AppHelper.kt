/*
 * Each instance fills one of several unrelated roles, chosen by the constructor. Every constructor
 * records a numeric kind and stores its dependencies in six untyped slots (host, source, store,
 * size, holder, cache). Each method casts those slots to the types its own constructor put there,
 * so a method called on an instance built by a different constructor fails its casts. Some roles
 * keep state across calls: bind must run before highlight, createSessionConfig swaps the error
 * listener it leaves in cache, and finish clears its callback after the first delivery.
 */
@file:Suppress("UNCHECKED_CAST")

package app.tracer

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import api.ApiProvider
import api.TokenApi
import auth.AuthEventHandler
import auth.AuthRequestProvider
import auth.AuthorizationRepository
import chart.ShotChart
import chart.ShotChartData
import chart.ShotComparator
import app.leaderboard.SignedAxisFormatter
import com.urbanairship.UALog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import model.Shot
import score.ScoreUtil
import sorting.EntryComparator
import stats.ShotMetric
import storage.PreferenceStore
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class AppHelper : l3.a_2, ShotChart {
    /**
     * Set once per constructor and never changed; only e() and toString() branch on it, while
     * every other method relies on casts alone.
     */
    @JvmField
    val kind: Int
    @JvmField
    var host: Any? = null
    @JvmField
    var source: Any? = null
    @JvmField
    var store: Any? = null
    @JvmField
    var size: Any? = null
    @JvmField
    var holder: Any? = null
    @JvmField
    var cache: Any? = null

    /**
     * View-binding role: host is the root that e() returns, cast to ConstraintLayout for kind 3,
     * LinearLayout for kind 4 and NestedScrollView otherwise.
     */
    constructor(group: ViewGroup, top: View, middle: View, bottom: ViewGroup, flipLeft: View, flipRight: View, kind: Int) {
        this.kind = kind
        this.host = group
        this.source = top
        this.store = middle
        this.size = bottom
        this.holder = flipLeft
        this.cache = flipRight
    }

    /**
     * Kind 8: refreshSession reads host and size, and exchangeRefreshToken reads store and source.
     */
    constructor(
        apiProvider: ApiProvider,
        authorizationRepository: AuthorizationRepository,
        requestProvider: AuthRequestProvider,
        preferenceStore: PreferenceStore,
        primaryHandler: AuthEventHandler,
        secondaryHandler: AuthEventHandler
    ) {
        this.kind = 8
        this.host = apiProvider
        this.source = authorizationRepository
        this.store = requestProvider
        this.size = preferenceStore
        this.holder = primaryHandler
        this.cache = secondaryHandler
    }

    /**
     * Kind 10, the shot chart: host supplies colors and strings, source computes metric values in
     * bind, and cache is the chart view, sized -1 by -1 (MATCH_PARENT) to fill its RelativeLayout
     * parent.
     */
    constructor(context: mg.h_2, scoreUtil: ScoreUtil) {
        this.kind = 10
        this.host = context
        this.source = scoreUtil
        val chart: View = Z5.e_2(context)
        chart.layoutParams = RelativeLayout.LayoutParams(-1, -1)
        this.cache = chart
    }

    /**
     * Kind 7 leaves every slot null. Kind 9 prepares the state that build() reads, and kind 11
     * loads the id tables for tintListForDrawable. Any other kind keeps a counter whose mutable
     * flow is in holder and whose read-only view of the same flow is in cache.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
            }
            9 -> {
                this.host = f4.a_2(5)
                this.source = ArrayList<Any?>()
                this.store = ArrayList<Any?>()
                this.size = m4.k_2.a
            }
            11 -> {
                // tintListForDrawable searches only source, holder and cache, each through
                // containsId.
                this.host = intArrayOf(2131230845, 2131230843, 2131230769)
                this.source = intArrayOf(2131230793, 2131230828, 2131230800, 2131230795, 2131230796, 2131230799, 2131230798)
                this.store = intArrayOf(2131230842, 2131230844, 2131230786, 2131230838, 2131230839, 2131230840, 2131230841)
                this.size = intArrayOf(2131230818, 2131230784, 2131230817)
                this.holder = intArrayOf(2131230836, 2131230846)
                this.cache = intArrayOf(2131230772, 2131230778, 2131230773, 2131230779)
            }
            else -> {
                this.size = z3.j_2(fg.i.a)
                val counter = MutableStateFlow(0u)
                this.holder = counter
                this.cache = counter.asStateFlow()
            }
        }
    }

    /**
     * Kind 12, a request value: newBuilder copies these fields out and toString prints them.
     */
    constructor(url: ui.p_2, method: String, headers: ui.o_2, body: ui.y_2?, tags: Map<*, *>) {
        this.kind = 12
        this.host = url
        this.source = method
        this.store = headers
        this.size = body
        this.holder = tags
    }

    /**
     * Kind 14: finish reads the timer in source and the callback in store, and dispatch walks the
     * trackers in holder and sends updates to host.
     */
    constructor(dispatcher: zf.s_2, callback: app.view2.C_2) {
        this.kind = 14
        val timer = S.h_2(1)
        this.host = dispatcher
        this.source = timer
        this.store = callback
        this.size = HashSet<Any?>()
        this.holder = HashMap<Any?, Any?>()
        this.cache = HashMap<Any?, Any?>()
    }

    /**
     * Kind 13: source is a bare object used only as the lock for the session sets. store holds the
     * sessions that getCaptureSessions returns and holder the ones getSessionsWithCreating adds.
     * host is still null when A_2 receives this.
     */
    constructor(executor: I.f_2) {
        this.kind = 13
        this.source = Any()
        this.store = LinkedHashSet<Any?>()
        this.size = LinkedHashSet<Any?>()
        this.holder = LinkedHashSet<Any?>()
        this.cache = app.tracer.A_2(this)
        this.host = executor
    }

    /**
     * Kind 0: picks an output size for a metering surface, then builds the session config. store
     * and holder are set before createSessionConfig runs at the end, because it reads them.
     */
    constructor(characteristics: y.i, displayInfoManager: app.tracer.G_2, surfaceResetCallback: x.j_2) {
        this.kind = 0
        val quirk = B.j_2()
        var smaller: Size? = null
        this.cache = null
        this.store = app.tracer.J_2()
        this.holder = surfaceResetCallback
        var sizes: Array<Size>? = characteristics.b().j(34)
        val chosen: Size
        if (sizes != null) {
            // Applies only on one device brand and model, and only when the quirk is present.
            // Sizes that compare below the quirk's threshold size are dropped before selection.
            if (quirk.a != null && "Huawei".equals(Build.BRAND, ignoreCase = true) && "mha-l29".equals(Build.MODEL, ignoreCase = true)) {
                val filtered = ArrayList<Size>()
                for (candidate in sizes) {
                    if (B.j_2.c.compare(candidate, B.j_2.b) >= 0) {
                        filtered.add(candidate)
                    }
                }
                sizes = filtered.toTypedArray()
            }
            // The list is a view of the array, so sorting it also sorts the array.
            val sorted = sizes.asList()
            Collections.sort(sorted, A0.s_2(15))
            val previewSize = displayInfoManager.e()
            val maxArea = Math.min(previewSize.width.toLong() * previewSize.height, 307200L)
            var match: Size? = null
            // Walks the sorted array and takes an exact area match, or else the candidate just
            // before the first larger one. For a 1920x1080 preview the cap is 307200. Given
            // [320x240, 800x600], 800x600 (480000) exceeds the cap, so 320x240 is chosen. If the
            // first candidate is already larger, smaller is null and the fallback applies.
            for (candidate in sizes) {
                val area = candidate.width.toLong() * candidate.height
                if (area == maxArea) {
                    match = candidate
                    break
                }
                if (area > maxArea) {
                    if (smaller != null) {
                        match = smaller
                    }
                    break
                }
                smaller = candidate
            }
            // The fallback is the first sorted size. It is used when the first candidate is
            // already too large or when the loop ends without a break.
            chosen = match ?: sorted[0]
        } else {
            c7.C0_2.c("MeteringRepeating", "Can not get output size list.")
            // With no size list, the texture buffer is later sized 0x0.
            chosen = Size(0, 0)
        }
        this.size = chosen
        c7.C0_2.b("MeteringRepeating", "MeteringSession SurfaceTexture size: $chosen")
        // Must run last: createSessionConfig reads size and store, and it writes host and cache.
        this.source = createSessionConfig()
    }

    constructor(liveData: androidx.lifecycle.h_2, block: suspend (Any?) -> Unit, scope: di.c_2, onDone: Sg.i) {
        this.kind = 6
        this.host = liveData
        this.source = block
        this.store = scope
        this.size = onDone
    }

    constructor(taskRunner: xi.c_2) {
        this.kind = 1
        this.host = taskRunner
        this.cache = Bi.h_2.a
    }

    /**
     * Assembles a client from the kind 9 slots. holder carries the required server URL, store the
     * configured interceptors, cache an optional engine, host the scalar adapters and size the
     * execution context.
     */
    fun build(): l4.a_2 {
        if (holder as String? == null) {
            throw IllegalStateException("Apollo: 'serverUrl' is required")
        }
        val interceptors = ArrayList<Any?>()
        val serverUrl = holder as String
        val engine = cache as a8.d_2?
        val configuredInterceptors = store as ArrayList<Any?>
        interceptors.clear()
        interceptors.addAll(configuredInterceptors)
        val composer = B.b_2(serverUrl)
        // With no engine in cache, a new a8.d_2 is built with 60000L.
        val networkTransport = x4.j_2(composer, engine ?: a8.d_2(60000L), interceptors)
        val subscriptionUrl = holder as String?
        val subscriptionTransport: w4.a_2 = if (subscriptionUrl == null) {
            networkTransport
        } else {
            val socketInterceptors = ArrayList<Any?>()
            // A non-null subscription URL gets its own socket engine and transport, using the same
            // 60000L value as the default engine.
            val socketEngine = y4.h_2(subscriptionUrl, null)
            x.h_2(socketEngine, socketInterceptors, ui.j_2(6), 60000L, G.z_2())
        }
        val adapters = host as f4.a_2
        val customScalars = m4.i(adapters.b as LinkedHashMap<Any?, Any?>, adapters.c as R4.p_2)
        // Adding an empty list produces a new list, so later edits to source do not reach the
        // built client.
        val allInterceptors = (source as ArrayList<Any?>) + emptyList<Any?>()
        val executionContext = size as m4.k_2
        return l4.a_2(networkTransport, customScalars, subscriptionTransport, allInterceptors, executionContext)
    }

    override fun getChart(): Z5.c_2 = cache as Z5.e_2

    /**
     * Parses the headers once and memoizes the result in cache. Each later call returns that same
     * object.
     */
    fun cacheControl(): ui.c_2 {
        var control = cache as ui.c_2?
        if (control == null) {
            control = app.ui5.G7_2.b(store as ui.o_2)
            cache = control
        }
        return control
    }

    override fun e(): View {
        return when (kind) {
            3 -> host as ConstraintLayout
            4 -> host as LinearLayout
            else -> host as NestedScrollView
        }
    }

    /**
     * Merges overrides that apply to a channel. Stored entries come first, in list order, and the
     * pending channel and pending contact overrides are appended after them. Channel entries match
     * on channelId. Contact entries match on the id from the provider in host, and their
     * subscriptions are narrowed by toSubscriptionMutations. Each merged list that ends up empty
     * is returned as null.
     */
    suspend fun channelOverrides(channelId: String): Ue.j_2 {
        val contactIdProvider = host as (suspend () -> String?)?
        val contactId = contactIdProvider?.invoke()
        val channelLookup = source as ((String) -> Ue.j_2?)?
        val pendingChannel = channelLookup?.invoke(channelId)
        val pendingContact: Ue.k_2? = if (contactId != null) {
            (store as ((String) -> Ue.k_2?)?)?.invoke(contactId)
        } else {
            null
        }
        val tags = ArrayList<Any?>()
        val attributes = ArrayList<Any?>()
        val subscriptions = ArrayList<Any?>()
        for (entry in (size as z3.j_2).z() as List<Ue.l>) {
            val overrides = entry.b
            val id = entry.a
            // A channel entry is never also tested as a contact entry, thanks to the continue
            // below.
            if (overrides is Ue.j_2) {
                if (id == channelId) {
                    overrides.b?.let { tags.addAll(it) }
                    overrides.c?.let { attributes.addAll(it) }
                    overrides.d?.let { subscriptions.addAll(it) }
                }
                continue
            }
            if (overrides is Ue.k_2 && id == contactId) {
                overrides.b?.let { tags.addAll(it) }
                overrides.c?.let { attributes.addAll(it) }
                overrides.d?.let { subscriptions.addAll(toSubscriptionMutations(it)) }
            }
        }
        pendingChannel?.b?.let { tags.addAll(it) }
        pendingChannel?.c?.let { attributes.addAll(it) }
        pendingChannel?.d?.let { subscriptions.addAll(it) }
        pendingContact?.b?.let { tags.addAll(it) }
        pendingContact?.c?.let { attributes.addAll(it) }
        pendingContact?.d?.let { subscriptions.addAll(toSubscriptionMutations(it)) }
        return Ue.j_2(
            if (tags.isEmpty()) null else tags,
            if (attributes.isEmpty()) null else attributes,
            if (subscriptions.isEmpty()) null else subscriptions
        )
    }

    /**
     * The contact id comes from the argument, then from the provider in host. If both are null,
     * the result has four null lists. Unlike channelOverrides, subscriptions are kept as they are,
     * and scoped subscriptions are collected as a fourth list.
     */
    suspend fun contactOverrides(contactId: String?): Ue.k_2 {
        val id = contactId
            ?: (host as (suspend () -> String?)?)?.invoke()
            ?: return Ue.k_2(null, null, null, null)
        val contactLookup = store as ((String) -> Ue.k_2?)?
        val pendingContact = contactLookup?.invoke(id)
        val tags = ArrayList<Any?>()
        val attributes = ArrayList<Any?>()
        val subscriptions = ArrayList<Any?>()
        val scopedSubscriptions = ArrayList<Any?>()
        for (entry in (size as z3.j_2).z() as List<Ue.l>) {
            val overrides = entry.b
            if (overrides is Ue.k_2 && entry.a == id) {
                overrides.b?.let { tags.addAll(it) }
                overrides.c?.let { attributes.addAll(it) }
                overrides.d?.let { subscriptions.addAll(it) }
                overrides.e?.let { scopedSubscriptions.addAll(it) }
            }
        }
        pendingContact?.b?.let { tags.addAll(it) }
        pendingContact?.c?.let { attributes.addAll(it) }
        pendingContact?.d?.let { subscriptions.addAll(it) }
        pendingContact?.e?.let { scopedSubscriptions.addAll(it) }
        return Ue.k_2(
            if (tags.isEmpty()) null else tags,
            if (attributes.isEmpty()) null else attributes,
            if (subscriptions.isEmpty()) null else subscriptions,
            if (scopedSubscriptions.isEmpty()) null else scopedSubscriptions
        )
    }

    /**
     * Depends on the highlight set, entries and position map that bind stored. Called before bind,
     * the casts of null fail. Only the highlight set's colors are replaced, and the chart is then
     * redrawn.
     */
    override fun highlight(index: Int) {
        val highlightSet: b6.f_2 = size as b6.h_2
        val entries = store as List<b6.c_2>
        val positions = holder as SparseIntArray
        highlightSet.a = highlightColors(entries, positions, index)
        (cache as Z5.e_2).invalidate()
    }

    /**
     * Creates a texture-backed surface at the chosen size and wraps it as a deferrable surface
     * stored in host. When that surface's termination future completes, the release action built
     * from the surface and texture runs on the executor. Any previous error listener in cache gets
     * b() called on it before the new listener replaces it.
     */
    fun createSessionConfig(): G.t0_2 {
        val texture = SurfaceTexture(0)
        val resolution = size as Size
        texture.setDefaultBufferSize(resolution.width, resolution.height)
        val surface = Surface(texture)
        val builder = G.p0_2.d(store as app.tracer.J_2, resolution)
        builder.b.a = 1
        val deferrableSurface: G.M = E.l0_2(surface)
        host = deferrableSurface
        val terminationFuture = J.i.d(deferrableSurface.e)
        val release = fg.y_2(surface, 12, texture)
        val executor = c7.g6_2.a()
        terminationFuture.a(J.h_2(terminationFuture, 0, release), executor)
        builder.b(host as E.l0_2, E.v_2.d, -1)
        (cache as G.q0_2?)?.b()
        val errorListener = G.q0_2(E.z_2(4, this))
        cache = errorListener
        builder.f = errorListener
        return builder.c()
    }

    /**
     * Copies the set under the lock, so callers can iterate without holding it.
     */
    fun getCaptureSessions(): ArrayList<Any?> {
        synchronized(source!!) {
            return ArrayList<Any?>(store as LinkedHashSet<*>)
        }
    }

    /**
     * Both sets are copied under a single hold of the lock, so the result is one consistent
     * snapshot: existing sessions first, then the ones still being created. The inner synchronized
     * re-enters the same monitor, which JVM monitors allow.
     */
    fun getSessionsWithCreating(): ArrayList<Any?> {
        val sessions = synchronized(source!!) {
            val all = ArrayList<Any?>()
            all.addAll(getCaptureSessions())
            val creating = synchronized(source!!) {
                ArrayList<Any?>(holder as LinkedHashSet<*>)
            }
            all.addAll(creating)
            all
        }
        return sessions
    }

    /**
     * A few ids map straight to a color list. The two ids checked near the end share a final list,
     * and the rest go through the id tables, with null when nothing matches. ColorStateList uses
     * the first state set that matches, so each array lists its fallback last.
     */
    fun tintListForDrawable(context: Context, drawableId: Int): ColorStateList? {
        if (drawableId == 2131230789) {
            return V1.c_2.c(context, 2131099669)
        }
        if (drawableId == 2131230835) {
            return V1.c_2.c(context, 2131099672)
        }
        if (drawableId == 2131230834) {
            val states = arrayOfNulls<IntArray>(3)
            val colors = IntArray(3)
            val thumbColors = q.N0_2.d(context, 2130968907)
            // When the attribute's list is stateful, the first and last colors come from that list
            // for those states. Otherwise each color is resolved from an attribute individually.
            if (thumbColors != null && thumbColors.isStateful) {
                states[0] = q.N0_2.b
                colors[0] = thumbColors.getColorForState(states[0], 0)
                states[1] = q.N0_2.e
                colors[1] = q.N0_2.c(context, 2130968855)
                states[2] = q.N0_2.f
                colors[2] = thumbColors.defaultColor
            } else {
                states[0] = q.N0_2.b
                colors[0] = q.N0_2.b(context, 2130968907)
                states[1] = q.N0_2.e
                colors[1] = q.N0_2.c(context, 2130968855)
                states[2] = q.N0_2.f
                colors[2] = q.N0_2.c(context, 2130968907)
            }
            return ColorStateList(states, colors)
        }
        if (drawableId == 2131230777) {
            return createButtonColorStateList(context, q.N0_2.c(context, 2130968853))
        }
        if (drawableId == 2131230771) {
            return createButtonColorStateList(context, 0)
        }
        if (drawableId == 2131230776) {
            return createButtonColorStateList(context, q.N0_2.c(context, 2130968851))
        }
        // The two excluded ids skip the table lookups and get the list returned at the end.
        if (drawableId != 2131230830 && drawableId != 2131230831) {
            if (containsId(source as IntArray, drawableId)) {
                return q.N0_2.d(context, 2130968857)
            }
            if (containsId(holder as IntArray, drawableId)) {
                return V1.c_2.c(context, 2131099668)
            }
            if (containsId(cache as IntArray, drawableId)) {
                return V1.c_2.c(context, 2131099667)
            }
            if (drawableId == 2131230827) {
                return V1.c_2.c(context, 2131099670)
            }
            return null
        }
        return V1.c_2.c(context, 2131099671)
    }

    /**
     * A 401 or 404 while fetching counts as having no refresh token. Any other error code is
     * rethrown. With no token, the stored user token is removed; with one, the exchange proceeds.
     */
    suspend fun refreshSession() {
        val refreshToken: String? = try {
            ((host as ApiProvider).api as TokenApi).fetchRefreshToken()
        } catch (error: Si.o_2) {
            val code = error.a
            if (code != 401 && code != 404) {
                throw error
            }
            null
        }
        if (refreshToken == null) {
            val editor = (size as PreferenceStore).preferences.edit()
            editor.remove("com.dralatia.community.userToken")
            editor.apply()
            return
        }
        exchangeRefreshToken(refreshToken)
    }

    /**
     * The tags are copied into a fresh mutable map, so edits on the builder never touch this
     * request's map. Empty tags get a new LinkedHashMap.
     */
    fun newBuilder(): u5.b_2 {
        val builder = u5.b_2(false)
        builder.f = LinkedHashMap<Any?, Any?>()
        builder.b = host as ui.p_2
        builder.c = source as String
        builder.e = size as ui.y_2?
        val tags = holder as Map<Any?, Any?>
        builder.f = if (tags.isEmpty()) LinkedHashMap<Any?, Any?>() else tags.toMutableMap()
        builder.d = (store as ui.o_2).g()
        return builder
    }

    /**
     * update retries its compare-and-set until it succeeds, so concurrent increments are not lost.
     * UInt addition wraps to 0 after the maximum value.
     */
    fun incrementCounter() {
        (holder as MutableStateFlow<UInt>).update { it + 1u }
    }

    /**
     * Builds a scatter data set and a highlight data set from the same entries. The position map
     * for highlight is stored in holder and the highlight set in size, and both axes are
     * configured. With no shots, the chart's data is cleared instead.
     */
    override fun bind(data: ShotChartData) {
        val shots = data.shots
        val chart = cache as Z5.e_2
        if (shots.isNotEmpty()) {
            val sortedShots = shots.sortedWith(ShotComparator(1))
            val entries = ArrayList<b6.c_2>(sortedShots.size)
            for (shot in sortedShots) {
                val scoreUtil = source as ScoreUtil
                // Offline is clamped to [-40, 40] so every point stays within the x-axis range set
                // below.
                val offline = scoreUtil.metricValue(ShotMetric.OFFLINE, shot).coerceIn(-40.0f, 40.0f)
                val totalDistance = scoreUtil.metricValue(ShotMetric.TOTAL_DISTANCE, shot)
                val entry = b6.c_2(offline, totalDistance)
                entry.b = shot
                entries.add(entry)
            }
            store = entries
            // The y maximum comes from each entry's a field. For values 80, 100 and 120, the
            // average is 100 and the highest is 120, so max = max(200, 220) = 220. toInt truncates
            // the average.
            val average = entries.map { it.a }.average().toInt()
            val highest = (store as List<b6.c_2>).maxOfOrNull { it.a.toInt() }
            val max = Math.max(average * 2, (highest ?: 0) + average)
            store = (store as List<b6.c_2>).sortedWith(EntryComparator(28))
            // Maps each shot's original index to its position in the sorted entries.
            val positions = SparseIntArray(shots.size)
            for (index in shots.indices) {
                val sorted = store as List<b6.c_2>
                // Indices refer to the unsorted input list, matched by shot id. A duplicate id
                // maps to its first match, and shots with no match get no entry.
                val position = sorted.indexOfFirst { (it.b as Shot).id == shots[index].id }
                if (position != -1) {
                    positions.append(index, position)
                }
            }
            holder = positions
            val sortedEntries = store as List<b6.c_2>
            val dataSet = b6.h_2(sortedEntries, "shots")
            dataSet.j = false
            dataSet.e = true
            dataSet.u = false
            dataSet.v = false
            dataSet.e()
            val context = host as mg.h_2
            val colors = ArrayList<Int>(sortedEntries.size)
            for (entry in sortedEntries) {
                val shot = entry.b as Shot
                // Hidden shots get color 0, which is fully transparent, so they stay in the data
                // but are not seen.
                val color = when (shot.hidden) {
                    true -> 0
                    false -> context.getColor(2131100487)
                }
                colors.add(color)
            }
            dataSet.a = colors
            val highlightEntries = store as List<b6.c_2>
            val entryPositions = holder as SparseIntArray
            val highlightSet = b6.h_2(highlightEntries, "highlightShots")
            highlightSet.j = false
            highlightSet.e = true
            highlightSet.u = false
            highlightSet.v = false
            highlightSet.e()
            highlightSet.x_3 = 25.0f
            // highlightColors starts with input index 0 highlighted.
            highlightSet.a = highlightColors(highlightEntries, entryPositions, 0)
            size = highlightSet
            val axisLeft = chart.getAxisLeft()
            setupYAxis(axisLeft, max)
            val axisRight = chart.getAxisRight()
            setupYAxis(axisRight, max)
            val xAxis: a6.i = chart.getXAxis()
            val centerLine = a6.g_2(0.0f)
            centerLine.h = context.getColor(2131100501)
            centerLine.l = 3
            // The range is ±41 against points clamped to ±40, which leaves a margin at each edge.
            // The labels run -40, -30 through 40, nine values in all.
            xAxis.f(-41.0f)
            xAxis.e(41.0f)
            xAxis.o = 1.0f
            xAxis.p = true
            xAxis.s = true
            xAxis.q = false
            xAxis.a(centerLine)
            val leftLabel = context.getString(2132018034)
            val rightLabel = context.getString(2132018519)
            val labels = ArrayList<String>()
            for (value in -40..40 step 10) {
                labels.add(value.toString())
            }
            xAxis.f = SignedAxisFormatter(leftLabel, rightLabel, labels.toTypedArray())
            xAxis.e = context.getColor(2131099710)
            xAxis.G = 2
            val highlight = size as b6.h_2
            chart.setData(b6.g_2(dataSet, highlight))
            chart.setDescription(null)
            chart.getLegend().a = false
            chart.setPinchZoom(true)
            chart.setDoubleTapToZoomEnabled(false)
            chart.invalidate()
            return
        }
        // With no shots, the chart's data and related state are cleared and the chart is redrawn.
        chart.b = null
        chart.y = false
        chart.z = null
        chart.n.b = null
        chart.invalidate()
    }

    override fun toString(): String {
        return when (kind) {
            12 -> {
                // Output looks like Request{method=GET, url=U, headers=[a:1, b:2], tags={...}}.
                // The headers and tags sections are omitted when they are empty.
                val builder = StringBuilder("Request{method=")
                builder.append(source as String)
                builder.append(", url=")
                builder.append(host as ui.p_2)
                val headers = store as ui.o_2
                if (headers.size() != 0) {
                    builder.append(", headers=[")
                    for ((index, header) in (headers as Iterable<Pair<String, String>>).withIndex()) {
                        val name = header.first
                        val value = header.second
                        if (index > 0) {
                            builder.append(", ")
                        }
                        builder.append(name)
                        builder.append(':')
                        builder.append(value)
                    }
                    builder.append(']')
                }
                val tags = holder as Map<*, *>
                if (tags.isNotEmpty()) {
                    builder.append(", tags=")
                    builder.append(tags)
                }
                builder.append('}').toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Each tracker is first advanced to time. A tracker whose state is still null is skipped, and
     * the rest send their state paired with b to the dispatcher along with the event. HashMap
     * iteration order is not defined.
     */
    fun dispatch(event: Ne.o_2, time: Long) {
        for (tracker in (holder as HashMap<Any?, xf.d_2>).values) {
            tracker.a(time)
            val state = tracker.a ?: continue
            val update = z3.j_2(state, tracker.b)
            (host as zf.s_2).a(update, event)
        }
    }

    /**
     * Builds an authorization response from the configured request and hands it to the auth
     * manager. The token request is then built from that response's configuration together with
     * the refresh token.
     */
    suspend fun exchangeRefreshToken(refreshToken: String) {
        val request = (store as AuthRequestProvider).createAuthorizationRequest() as qi.i
        val parameters = LinkedHashMap<String, String>()
        c7.k5_2.e("TokenExchangeDummy", "authorizationCode must not be empty")
        val response = qi.j_2(
            request, null, null, "TokenExchangeDummy", null, null, null, null,
            Collections.unmodifiableMap(parameters)
        )
        (source as AuthorizationRepository).authManager.handleAuthorizationResponse(response)
        val configuration = response.f()
        val additionalParameters = Collections.emptyMap<String, String>()
        c7.k5_2.c(refreshToken, "refresh token must not be empty if defined")
        val tokenRequest = qi.C_2(configuration, null, null, null, null, refreshToken, null, additionalParameters)
        (source as AuthorizationRepository).authManager.performTokenRequest(tokenRequest)
    }

    /**
     * Pins the axis to 0 through max. The color comes from the context in host, so only the kind
     * 10 layout works here.
     */
    fun setupYAxis(axis: a6.j_2, max: Int) {
        axis.f(0.0f)
        axis.e(max.toFloat())
        axis.g(3)
        axis.s = true
        axis.r = false
        axis.G = true
        axis.H = 0.3f
        axis.e = (host as mg.h_2).getColor(2131099710)
    }

    /**
     * Delivers at most once. The timer is stopped, its value is transformed and passed to the
     * callback, and store is cleared, so any later call only logs the error.
     */
    fun finish(transform: (Any?) -> Any?) {
        val callback = store as app.view2.C_2?
        if (callback == null) {
            UALog.e { "No result callback set" }
            return
        }
        val timer = source as ff.b_2
        timer.stop()
        callback.invoke(transform(timer.b()) as tf.f_2)
        store = null
    }

    companion object {
        @JvmStatic
        fun containsId(ids: IntArray, id: Int): Boolean {
            // Linear scan; an empty array always returns false.
            for (value in ids) {
                if (value == id) {
                    return true
                }
            }
            return false
        }

        // Keeps only app-scoped mutations, converted to unscoped ones.
        @JvmStatic
        fun toSubscriptionMutations(mutations: List<*>): ArrayList<if_.S_2> {
            val result = ArrayList<if_.S_2>()
            for (mutation in mutations as Iterable<kf.D0_2>) {
                // Mutations outside the APP scope become null and are dropped, and the rest keep
                // their input order.
                val converted = if (mutation.c == kf.C0_2.APP) {
                    if_.S_2(mutation.a, mutation.b, mutation.d)
                } else {
                    null
                }
                if (converted != null) {
                    result.add(converted)
                }
            }
            return result
        }

        @JvmStatic
        fun createButtonColorStateList(context: Context, baseColor: Int): ColorStateList {
            val colors = IntArray(4)
            val highlightColor = q.N0_2.c(context, 2130968856)
            colors[0] = q.N0_2.b(context, 2130968853)
            val states = arrayOfNulls<IntArray>(4)
            states[0] = q.N0_2.b
            states[1] = q.N0_2.d
            val pressedColor = Y1.b_2.b(highlightColor, baseColor)
            states[2] = q.N0_2.c
            val focusedColor = Y1.b_2.b(highlightColor, baseColor)
            states[3] = q.N0_2.f
            colors[1] = pressedColor
            colors[2] = focusedColor
            colors[3] = baseColor
            return ColorStateList(states, colors)
        }

        @JvmStatic
        fun highlightColors(entries: List<*>, positions: SparseIntArray, index: Int): ArrayList<Int> {
            // SparseIntArray.get returns 0 for a missing key, so an unmapped index highlights
            // position 0. For four entries with index mapped to 2, the colors are [0, 0, -1, 0],
            // where -1 is opaque white as an ARGB int.
            val highlighted = positions.get(index)
            val colors = ArrayList<Int>(entries.size)
            for (position in entries.indices) {
                colors.add(if (position == highlighted) -1 else 0)
            }
            return colors
        }

        @JvmStatic
        fun createRatingLayerDrawable(manager: q.G0_2, context: Context, dimensionId: Int): LayerDrawable {
            val dimension = context.resources.getDimensionPixelSize(dimensionId)
            val filled = manager.c(context, 2131230832)
            val empty = manager.c(context, 2131230833)
            val background: BitmapDrawable
            val progress: BitmapDrawable
            // A bitmap drawable that already has the target size is reused as the background. The
            // progress layer gets a new BitmapDrawable over the same bitmap, so setting its tile
            // mode leaves the background unchanged.
            if (filled is BitmapDrawable && filled.intrinsicWidth == dimension && filled.intrinsicHeight == dimension) {
                background = filled
                progress = BitmapDrawable(filled.bitmap)
            } else {
                // Anything else is drawn into a new square bitmap of the dimension, and both
                // layers share that bitmap.
                val bitmap = Bitmap.createBitmap(dimension, dimension, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                filled.setBounds(0, 0, dimension, dimension)
                filled.draw(canvas)
                background = BitmapDrawable(bitmap)
                progress = BitmapDrawable(bitmap)
            }
            // REPEAT tiles the bitmap horizontally, so bounds wider than one tile show several
            // copies.
            progress.setTileModeX(Shader.TileMode.REPEAT)
            val secondary: BitmapDrawable
            if (empty is BitmapDrawable && empty.intrinsicWidth == dimension && empty.intrinsicHeight == dimension) {
                secondary = empty
            } else {
                val bitmap = Bitmap.createBitmap(dimension, dimension, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                empty.setBounds(0, 0, dimension, dimension)
                empty.draw(canvas)
                secondary = BitmapDrawable(bitmap)
            }
            val layers = LayerDrawable(arrayOf<Drawable>(background, secondary, progress))
            // These ids let a progress-based view find each layer.
            layers.setId(0, android.R.id.background)
            layers.setId(1, android.R.id.secondaryProgress)
            layers.setId(2, android.R.id.progress)
            return layers
        }

        @JvmStatic
        fun setColorFilter(drawable: Drawable, color: Int, mode: PorterDuff.Mode?) {
            // mutate() gives the drawable its own state, so other users of the same constant state
            // keep their filter. A null mode falls back to q.r_2.b.
            drawable.mutate().setColorFilter(q.r_2.c(color, mode ?: q.r_2.b))
        }
    }
}
