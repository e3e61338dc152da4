/*
 * Packs many unrelated roles into one class: the constructor used fixes the kind and decides which
 * types go into the two untyped slots, and every method casts those slots to the types its own
 * kind expects. A method used on an object of a different kind fails at its cast, so each call
 * must match the constructor that built the object. The bitmap-pool methods share a bucket map,
 * guarded by its own lock, and a tracking set, guarded by the instance lock. The type-index lookup
 * shares a concurrent map. The companion holds stateless helpers for view binding, JSON parsing,
 * row counting and bitmap checks.
 */
package app.core3

import adapters.InsertAdapter
import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.work.impl.WorkDatabase_Impl
import binding.BoundView
import buckets.Bucket
import bundles.ParamBundle
import com.google.android.gms.internal.measurement.A_2
import com.google.android.gms.internal.measurement.n_2
import components.Component
import contextual.ContextComponent
import controls.ControlHandle
import controls.ControlState
import defaults.DefaultComponent
import descriptor.Descriptor
import entries.EntryGroup
import entries.EntrySource
import events.EventType
import extras.Extra
import extras.ExtraType
import functions.IndexFunction
import icon.Icon
import inapp.GestureData
import inapp.InAppEvent
import inapp.ResolutionData
import ipc.CompatMessenger
import items.ItemList
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import json.JsonMap
import json.JsonPredicate
import json.JsonSerializable
import json.JsonValue
import kotlin.reflect.KClass
import location.LocationAvailable
import location.LocationError
import location.PermissionDenied
import logging.Logger
import media.MediaRepository
import network.ApiCall
import network.ApiResponse
import network.CallbackDispatcher
import network.ResponseCallback
import parts.BasicComponent
import pool.BucketMap
import preconditions.Checks
import registry.ComponentRegistry
import repositories.LocationRepository
import repositories.PermissionRepository
import service.ServiceException
import shape.Shape
import sqlite.Database
import sqlite.SqlQuery
import standard.StandardComponent
import state.ScreenState
import statements.SharedStatement
import tasks.DispatchRunnable
import util.ControlStyles
import util.QueryRunner
import util.ViewLookup
import views.ControlView

/**
 * Tagged-union container: [kind] selects which role the two slots [primary] and [secondary] play.
 */
class TaggedPayload : InAppEvent, ControlHandle, ResponseCallback, BoundView, A_2 {
    /**
     * Set once at construction and never changed, so the slot types chosen by the constructor hold
     * for the object's whole life.
     */
    @JvmField val kind: Int
    /**
     * Both slots are var because putComponent can replace a null secondary with a new map after
     * construction.
     */
    @JvmField var primary: Any?
    @JvmField var secondary: Any?

    constructor(kind: Int, a: Any?) {
        this.kind = kind; this.primary = a; this.secondary = null
    }

    /**
     * flip is ignored; the trailing Boolean only gives this overload its own signature.
     */
    constructor(kind: Int, a: Any?, b: Any?, @Suppress("UNUSED_PARAMETER") flip: Boolean) {
        this.kind = kind; this.primary = a; this.secondary = b
    }

    /**
     * Unlike the one-argument constructor(kind), this overload skips the per-kind setup and leaves
     * both slots null.
     */
    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") flip: Boolean) {
        this.kind = kind; this.primary = null; this.secondary = null
    }

    /**
     * The argument order differs from the kind-first overloads: the leading value goes into
     * secondary and the third into primary.
     */
    constructor(swap: Any?, kind: Int, a: Any?) {
        this.kind = kind; this.primary = a; this.secondary = swap
    }

    // ── WORK TAGS (kind 0) ─────────────────────────────────────────────────────
    constructor(db: WorkDatabase_Impl) {
        kind = 0
        primary = db
        // The adapter in secondary is built on the same database that getTagsForWorkSpec later
        // reads back from primary.
        secondary = InsertAdapter(db, 20)
        SharedStatement(db, 21)
    }

    // ── IN-APP GESTURE (kind 1) ────────────────────────────────────────────────
    constructor(identifier: String, args: JsonValue) {
        // getType then reports IN_APP_GESTURE, and getData returns this GestureData through its
        // kind-1 branch.
        val keys = GestureData(identifier, args)
        this.kind = 1
        primary = EventType.IN_APP_GESTURE
        secondary = keys
    }

    // ── MESSENGER CLIENT (kind 4) ─────────────────────────────────────────────
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        kind = 4
        // Reading the descriptor can itself throw RemoteException. Exactly one slot receives a
        // messenger, so a caller can tell the transport apart by which slot is non-null.
        val descriptor = binder.interfaceDescriptor
        if (descriptor == "android.os.IMessenger" || (descriptor != null && descriptor.equals("android.os.IMessenger"))) {
            primary = Messenger(binder)
            secondary = null
        } else if (descriptor == "com.google.android.gms.iid.IMessengerCompat" || (descriptor != null && descriptor.equals("com.google.android.gms.iid.IMessengerCompat"))) {
            secondary = CompatMessenger(binder)
            primary = null
        } else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: $descriptor")
            // An unknown descriptor is logged and rejected, so no object is built with both slots
            // null.
            throw RemoteException()
        }
    }

    // ── TO-STRING HELPER (kind 9) ──────────────────────────────────────────────
    constructor(contentItems: Any) {
        kind = 9
        Checks.checkNotNull(contentItems)
        secondary = contentItems
        // addParam appends "name=value" strings to this list, and toString later joins them after
        // the simple class name of the secondary object.
        primary = ArrayList<Any>()
    }

    // ── ANIMATOR (kind 3) ──────────────────────────────────────────────────────
    constructor(animator: Animator?) {
        kind = 3
        primary = null
        // The animator is wrapped in a new AnimatorSet, and primary stays null.
        secondary = AnimatorSet().also { it.play(animator) }
    }

    // ── IN-APP RESOLUTION (kind 2) ─────────────────────────────────────────────
    constructor(c: ResolutionData) {
        kind = 2
        primary = EventType.IN_APP_RESOLUTION
        secondary = c
    }

    // ── IN-APP RESOLUTION (kind 6) ─────────────────────────────────────────────
    constructor(c: JsonMap) {
        // This kind shares its event type with kind 2, but getData reaches the JsonMap cast
        // through its else branch.
        kind = 6
        primary = EventType.IN_APP_RESOLUTION
        secondary = c
    }

    // ── LOCATION REPO (kind 15) ────────────────────────────────────────────────
    constructor(locationRepository: LocationRepository, permissionRepository: PermissionRepository) {
        // fetchLocation consults the permission repository in secondary before it touches the
        // location repository.
        kind = 15
        primary = locationRepository
        secondary = permissionRepository
    }

    // ── PREDICATE BUILDER (12), BITMAP POOL (14), COUNTERS (20), TYPE INDEX ────
    constructor(kind: Int) {
        this.kind = kind
        // Kind 12 starts an "or" predicate with no children, which toPredicate rejects until a
        // child is added. Kind 14 pairs a tracking set with a bucket map. Kind 20 holds two sparse
        // counters. Any other kind gets the concurrent map that getCachedIndex reads.
        when (kind) {
            12 -> { primary = "or"; secondary = ArrayList<Any?>() }
            14 -> { primary = HashSet<Any?>(); secondary = BucketMap(10) }
            20 -> { primary = SparseIntArray(); secondary = SparseIntArray() }
            else -> { primary = ConcurrentHashMap<Any?, Any?>(); secondary = AtomicInteger(0) }
        }
    }

    // ── ENTRY LIST (kind 19) ───────────────────────────────────────────────────
    constructor(strategy: EntrySource) {
        kind = 19
        primary = strategy
        // The list begins with one group built from the same source and the single-element array
        // [1].
        secondary = ArrayList<Any?>().also { it.add(EntryGroup(strategy, intArrayOf(1))) }
    }

    // ── APPLICATION CONTEXT (kind 27) ─────────────────────────────────────────
    constructor(ctx: Context, mediaRepository: MediaRepository) {
        kind = 27
        // Keeping the application context rather than the given one avoids holding a shorter-lived
        // context such as an Activity.
        primary = ctx.applicationContext
        secondary = mediaRepository
    }

    // ── COMPONENT REGISTRY (kind 21) ──────────────────────────────────────────
    constructor(ctx: Context) {
        kind = 21
        primary = ctx
        // The registry is seeded with the APK source directory path. buildInterceptorChain later
        // reads this context and registry back.
        secondary = ComponentRegistry(7).also { it.addPath(ctx.applicationInfo.sourceDir) }
    }

    // ── PUBLIC INTERFACE ──────────────────────────────────────────────────────

    override fun getView(): View = when (kind) {
        // Kinds 22 and 23 hold a ConstraintLayout; bindView creates kind 23. Every other kind is
        // cast to RelativeLayout.
        22   -> primary as ConstraintLayout
        23   -> primary as ConstraintLayout
        else -> primary as RelativeLayout
    }

    // ── KIND: TO-STRING HELPER (9) ────────────────────────────────────────────

    override fun toString(): String = when (kind) {
        // Example: if secondary is of class Foo and primary holds ["a=1", "b=2"], the result is
        // "Foo{a=1, b=2}". The separator goes only between items, so an empty list gives "Foo{}".
        9 -> {
            val sb = StringBuilder(100)
            sb.append(secondary!!::class.java.simpleName).append('{')
            val la = primary as ArrayList<*>
            val size = la.size
            for (i in 0 until size) {
                sb.append((la as List<String>)[i])
                if (i < size - 1) sb.append(", ")
            }
            sb.append('}')
            sb.toString()
        }
        else -> super.toString()
    }

    override fun setEnabled(enabled: Boolean) { (primary as ControlView).setEnabled(enabled) }

    /**
     * GONE rather than INVISIBLE, so a hidden control also gives up its layout space.
     */
    override fun setVisible(visible: Boolean) {
        (primary as ControlView).setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    override fun updateState(previous: ControlState, current: ControlState) {
        // secondary may be null, in which case no drawable is passed to the style update.
        ControlStyles.applyState(primary as ControlView, secondary as Drawable?, previous, current)
    }

    /**
     * Only valid for the kinds whose primary is an EventType: 1, 2 and 6.
     */
    override fun getType(): EventType = primary as EventType

    override fun onStateChanged(state: ScreenState) {}

    override fun getData(): JsonSerializable = when (kind) {
        1    -> secondary as GestureData
        2    -> secondary as ResolutionData
        else -> secondary as JsonMap
    }

    fun addParam(name: String, value: Any?) {
        (primary as ArrayList<String>).add("$name=$value")
    }

    fun build(): Descriptor {
        // The payload is copied before it is wrapped, so later changes to secondary, such as
        // putComponent calls, do not reach a Descriptor already built. A null payload yields an
        // empty map.
        val payload = secondary as HashMap<Any?, Any?>?
        val immutablePayload = if (payload == null) Collections.emptyMap<Any?, Any?>()
                               else Collections.unmodifiableMap(HashMap(payload))
        return Descriptor(primary as String, immutablePayload)
    }

    fun toPredicate(): JsonPredicate {
        // The checks run in order: "not" allows at most one child, and every operator needs at
        // least one. So "not" with zero children passes the first check and fails the second.
        if ((primary as String) == "not") {
            require((secondary as ArrayList<*>).size <= 1) { "`NOT` predicate type only supports a single matcher or predicate." }
        }
        return secondary.let {
            val c = it as ArrayList<*>
            require(c.isNotEmpty()) { "Predicate must contain at least 1 matcher or child predicate." }
            // The predicate is built from this builder object itself, not from a copy of its
            // fields.
            JsonPredicate(this)
        }
    }

    /**
     * Reads primary and secondary as the kind-21 context and registry. The six components are
     * passed in the order listed.
     */
    fun buildInterceptorChain(): ComponentRegistry = ComponentRegistry(8,
        arrayOf<Component>(
            BasicComponent(14),
            ContextComponent(primary as Context, secondary as ComponentRegistry),
            StandardComponent(14),
            DefaultComponent(14),
            BasicComponent(14),
            PairComponent(20, primary, secondary, false)
        )
    )

    // ── KIND: BITMAP POOL (14) ─────────────────────────────────────────────────
    fun pollAny(): Any? {
        // Works from the tail bucket, the end opposite to where acquireBitmap moves the buckets it
        // uses. It returns null when the pool has no buckets.
        val e = secondary as BucketMap
        val rawItem: Any?
        synchronized(e) {
            val node = e.tail as Bucket?
            rawItem = if (node == null) null
            else {
                val item = node.values.pollLast()
                // Removing an emptied bucket from both the linked list and the sparse array keeps
                // the tail from pointing at an empty bucket.
                if (node.values.isEmpty()) { e.unlink(node); (e.buckets as SparseArray<*>).remove(node.key) }
                item
            }
        }
        // The tracking set is updated under the instance lock only after the pool lock is
        // released, so this method never holds both locks at once.
        if (rawItem != null) synchronized(this) { (primary as HashSet<Any?>).remove(rawItem) }
        return rawItem
    }

    fun putComponent(extra: Extra) {
        // The map is created lazily. Since entries are keyed by ExtraType's class, a second call
        // replaces the earlier extra.
        if (secondary == null) secondary = HashMap<Any?, Any?>()
        (secondary as HashMap<Any?, Any?>).put(ExtraType::class.java, extra)
    }

    fun acquireBitmap(sizeClass: Int): Bitmap? {
        val pool = secondary as BucketMap
        var applied: Any? = null
        synchronized(pool) {
            // Looks up only the exact size class. A missing bucket yields null without touching
            // the recency order.
            val node = (pool.buckets as SparseArray<*>)[sizeClass] as Bucket?
            if (node == null) applied = null
            else {
                val bmp = node.values.pollFirst()
                // Move the bucket to the front of the recently-used list.
                if (pool.head as Bucket? != node) {
                    // After unlinking, an empty list makes the node both head and tail. Otherwise
                    // the node is linked in front of the old head.
                    pool.unlink(node)
                    val head = pool.head as Bucket?
                    if (head == null) { pool.head = node; pool.tail = node }
                    else { node.next = head; head.prev = node; pool.head = node }
                }
                applied = bmp
            }
        }
        // As in pollAny, the set is changed only after the pool lock is released.
        if (applied != null) synchronized(this) { (primary as HashSet<Any?>).remove(applied) }

        val bmp = applied as Bitmap?
        if (bmp == null || !isReusable(bmp)) return null
        // Clears every pixel to 0 (fully transparent) so the caller gets a blank bitmap.
        bmp.eraseColor(0)
        return bmp
    }

    fun getCachedIndex(kClass: KClass<*>): Int {
        val map = primary as ConcurrentHashMap<String, Int>
        // qualifiedName is null for local and anonymous classes, so such classes throw here.
        val key = kClass.qualifiedName!!
        // Uses double-checked lookup: a lock-free read, then a locked re-read before computing.
        // The index function therefore runs at most once per key among callers of this method.
        return map[key] ?: run {
            synchronized(map) {
                map[key] ?: (IndexFunction(20, this).invoke(key) as Int).also { map.putIfAbsent(key, it) }
            }
        }
    }

    /**
     * Hands the failure to the dispatcher's executor. The runnable receives this object, the
     * wrapped callback and the throwable, with a different tag value than dispatch uses.
     */
    override fun onError(call: ApiCall, t: Throwable) {
        (secondary as CallbackDispatcher).executor.execute(DispatchRunnable(this, primary as ResponseCallback, t, 11))
    }

    override fun dispatch(call: ApiCall, response: ApiResponse) {
        (secondary as CallbackDispatcher).executor.execute(DispatchRunnable(this, primary as ResponseCallback, response, 10))
    }

    override fun n(argument: n_2): ParamBundle {
        val key = secondary as String?
        val bundle = primary as ParamBundle
        // The key comes from secondary and may be null. The same bundle is returned, so calls can
        // be chained.
        bundle.put(key, argument)
        return bundle
    }

    fun getTagsForWorkSpec(s: String?): ArrayList<String?> {
        val statement: SqlQuery = SqlQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        // A null id is bound as SQL NULL, and under SQL comparison rules work_spec_id=NULL matches
        // no rows.
        if (s == null) statement.bindNull(1) else statement.bindString(1, s)
        val repo: Database = primary as WorkDatabase_Impl
        repo.assertNotInTransaction()
        val cursor = QueryRunner.query(repo, statement, false)
        return try {
            // The list is presized to the row count. Null tag values are kept as null entries.
            ArrayList<String?>(cursor.count).also { out ->
                while (cursor.moveToNext()) {
                    out.add(if (cursor.isNull(0)) null else cursor.getString(0))
                }
            }
        } finally {
            // The cursor and the statement are released even if reading throws.
            cursor.close()
            statement.release()
        }
    }

    override fun clear() { ControlStyles.reset(primary as ControlView) }

    suspend fun fetchLocation(): Result<Any> {
        // Without permission, the result is a success value of PermissionDenied, and the location
        // repository is never called.
        if (!(secondary as PermissionRepository).hasLocationPermission()) return Result.success(PermissionDenied)
        return (primary as LocationRepository).currentLocation()
            .map { LocationAvailable(it) }
            .recoverCatching {
                // ServiceException failures become a successful LocationError. Any other throwable
                // is rethrown, so the Result stays a failure with that exception.
                if (it !is ServiceException) throw it
                LocationError(it)
            }
    }

    suspend fun resumeSuspend(): Result<Any> = fetchLocation()

    /**
     * Clears only the first counter array; secondary is left untouched.
     */
    fun clear2() { (primary as SparseIntArray).clear() }

    companion object {

        @JvmStatic
        fun bindView(view: View): TaggedPayload {
            // A missing icon view throws with the resource name in the message. The root must be a
            // ConstraintLayout, or the cast below fails.
            val iconView = ViewLookup.findChild(view, R.id.fv_icon) as AppCompatImageView? ?: run {
                val resName = view.resources.getResourceName(R.id.fv_icon)
                throw NullPointerException("Missing required view with ID: $resName")
            }
            return TaggedPayload(23, view as ConstraintLayout, iconView, false)
        }

        /**
         * Empty input returns the shared EMPTY instance instead of a new list.
         */
        @JvmStatic
        fun wrapList(list: List<Any?>): ItemList =
            if (list.isEmpty()) ItemList.EMPTY else ItemList(list)

        /**
         * Counts how many full rows of [verifyLastGroup] items fit in [size] items.
         */
        @JvmStatic
        fun countGroups(size: Int, verifyLastGroup: Int): Int {
            var groups = 0
            var hits = 0
            // hits resets to 0 on each full row, so the second branch is taken only when
            // verifyLastGroup is below 1. Example: size 5 with verifyLastGroup 2 completes rows
            // after items 2 and 4, leaves hits at 1, and the final check (1+1 > 2) adds nothing,
            // giving 2.
            for (i in 0 until size) {
                hits++
                when {
                    hits == verifyLastGroup -> { groups++; hits = 0 }
                    hits > verifyLastGroup -> { groups++; hits = 1 }
                }
            }
            if (hits + 1 > verifyLastGroup) groups++
            return groups
        }

        @JvmStatic
        fun fromJson(d: JsonMap): TaggedPayload {
            val la = d.opt("shapes").optList()
            val icon = d.opt("icon").optMap()
            val list = ArrayList<Any>()
            // Each entry is parsed as a Shape in list order. An empty icon map becomes a null icon
            // in secondary.
            for (i in 0 until la.list.size) {
                list.add(Shape.fromJson(la.get(i).optMap()))
            }
            return TaggedPayload(13, list, if (icon.map.isEmpty()) null else Icon.fromJson(icon), false)
        }

        @JvmStatic
        fun isReusable(bitmap: Bitmap?): Boolean {
            if (bitmap == null) return false
            // Only live, mutable bitmaps qualify, since eraseColor on an immutable bitmap throws.
            // Recycled and immutable bitmaps are logged before they are rejected.
            if (bitmap.isRecycled) {
                Logger.warn("BitmapPoolBackend", "Cannot reuse a recycled bitmap: %s", bitmap)
                return false
            }
            if (!bitmap.isMutable) {
                Logger.warn("BitmapPoolBackend", "Cannot reuse an immutable bitmap: %s", bitmap)
                return false
            }
            return true
        }
    }
}
