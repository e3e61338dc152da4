/*
 * Each constructor fills four untyped slots with the objects one job needs and records a tag for
 * that layout. Depending on the layout, an instance serves class data from a proto fragment,
 * collects annotation array arguments, drives vector animations one component at a time, resolves
 * and saves a push platform, reads and stores notification channels, wraps action-mode callbacks,
 * queries and inserts work-id rows, or holds bound child views. Methods cast the slots to the
 * types their job expects, so a method works only on an instance built by the matching
 * constructor; otherwise a cast fails at run time.
 */
package app.core3

import android.app.Application
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.work.impl.WorkDatabase_Impl

import app.actionmode.ModeWrapper
import app.airship.PendingValue
import app.airship.PrivacyGate
import app.airship.ProviderLists
import app.airship.ProviderSource
import app.airship.SerialExecutors
import app.airship.SettingsStore
import app.airship.ValueSupplier
import app.annotations.ArgumentCollector
import app.binaryclass.ArgumentVisitor
import app.binaryclass.ArrayArgumentVisitor
import app.channels.ChannelDatabase
import app.channels.ChannelDefinition
import app.collect.IndexedMap
import app.collect.IndexedSet
import app.collect.LongKeyedArray
import app.constants.AnnotationConstant
import app.constants.ClassLiteral
import app.constants.ClassLiteralConstant
import app.constants.EnumConstant
import app.constants.NormalClassLiteral
import app.constants.TypedArrayConstant
import app.constutil.ListCompaction
import app.contacts.AllClubsHost
import app.descannotations.AnnotationInfo
import app.descriptors.ActionModeRef
import app.descriptors.ClassInfo
import app.descriptors.SourceRefs
import app.deserialization.ClassDataBundle
import app.deserialization.ClassDataSource
import app.dispatch.TeeShotData
import app.layout.LayoutSource
import app.leaderboard.CourseStateHolder
import app.loader.AnnotationLoader
import app.menu.MenuAdapter
import app.menu.MenuItemAdapter
import app.menu.MenuModel
import app.menuitem.SupportItem
import app.metadata.FormatVersion
import app.motion.AnimVector
import app.motion.AnimationsByIndex
import app.motion.ScalarSpec
import app.motion.VectorSpec
import app.names.ClassKey
import app.names.SimpleName
import app.nameres.NameTable
import app.params.VariableInfo
import app.persistence.EntityDeleteAdapter
import app.pools.ObjectPool
import app.proto.ClassProto
import app.proto.PackageFragmentProto
import app.service.ServiceListener
import app.shared.NestedAnnotationVisitor
import app.shared.ServiceOptions
import app.sqlite.BoundQuery
import app.sqlite.DatabaseBase
import app.statements.SharedStatement
import app.tasks.TaskRunnable
import app.ui4.TypedDelegate
import app.ui4.UniformAnimations
import app.ui5.AssignmentDetailsScreen
import app.ui5.FlowBuilder
import app.ui5.ParameterLookup
import app.ui5.ResolverUtils
import app.ui5.RootViewHolder
import app.ui7.ChildViews
import app.ui7.CursorColumns
import app.ui7.QueryRunner

import com.dralatia.library.view.activities.CourseSpecifierActivity
import com.dralatia.library.view.customViews.SkillLevelView
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UALog
import com.urbanairship.push.PushProvider

import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicReference

// One holder shared by several unrelated roles; `kind` tells which role an instance plays.
class RegistryHolder : ClassDataSource, RootViewHolder, VectorSpec, ArrayArgumentVisitor, ValueSupplier {

    /**
     * Role tag set by every constructor; among the methods only the view getter branches on it,
     * and the others just assume the slots match their role.
     */
    @JvmField
    var kind: Int = 0

    /**
     * First slot: the name table in the class-data role, the callback in the action-mode role, the
     * element list in the annotation-array role, or the per-index animations in the animation
     * role.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot: it holds a Context in the action-mode role, but elsewhere holds a settings
     * store, a format version, an executor, a loader, or a value vector that is created lazily.
     */
    @JvmField
    var context: Any? = null

    /**
     * Third slot; in the animation role it caches the velocity vector created on the first
     * velocityAt call.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Fourth slot; in the class-data role it is the map from class id to proto, and in the
     * animation role it caches the end-velocity vector.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Sets only the tag, and all four slots stay null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * View-binding role: the root group goes in primary, which the view getter returns, and the
     * three children fill the other slots; the bind helpers below pass tag 7 or 8.
     */
    constructor(group: ViewGroup, view: View, view1: View, view2: TextView, kind: Int) {
        this.kind = kind
        primary = group
        context = view
        secondary = view1
        extra = view2
    }

    /**
     * Platform role used by get(): the application, settings store, privacy gate and provider
     * source go into the slots in that order.
     */
    constructor(application: Application, dataStore: SettingsStore, privacyManager: PrivacyGate, providers: ProviderSource) {
        kind = 19
        this.primary = application
        this.context = dataStore
        this.secondary = privacyManager
        this.extra = providers
    }

    /**
     * Service role; extra starts as an empty map that keeps insertion order.
     */
    constructor(appContext: Context, options: ServiceOptions, listener: ServiceListener) {
        kind = 18
        this.primary = appContext
        this.context = options
        this.secondary = listener
        extra = LinkedHashMap<Any?, Any?>()
    }

    constructor(proto: PackageFragmentProto, nameTable: NameTable, version: FormatVersion, onClassFound: TeeShotData) {
        kind = 1
        // The name table must be in primary before the map is built, because the key selector
        // reads it back from that slot; if two protos resolve to the same id, associateBy keeps
        // the later one.
        this.primary = nameTable
        this.context = version
        this.secondary = onClassFound
        // Class protos keyed by the class id resolved from their name index
        extra = (proto.classes as List<ClassProto>).associateBy {
            ResolverUtils.classIdOf(this.primary as NameTable, it.fqNameIndex)
        }
    }

    /**
     * Work-database role: getSystemIdInfo and insertSystemIdInfo use the database in primary and
     * the insert adapter in context, and two shared statements fill the last two slots.
     */
    constructor(database: WorkDatabase_Impl) {
        kind = 0
        this.primary = database
        context = EntityDeleteAdapter(database, 16)
        secondary = SharedStatement(database, 2)
        extra = SharedStatement(database, 3)
    }

    /**
     * Tag 14 gets two indexed sets, a sparse array and a long-keyed array. Any other tag gets a
     * pool, an indexed map, a list and a hash set, and that map in context is the adjacency table
     * that visit() reads.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            14 -> {
                primary = IndexedSet(0)
                context = SparseArray<Any?>()
                secondary = LongKeyedArray(null)
                extra = IndexedSet(0)
            }
            else -> {
                primary = ObjectPool(10)
                context = IndexedMap<Any?, Any?>(0)
                secondary = ArrayList<Any?>()
                extra = HashSet<Any?>()
            }
        }
    }

    /**
     * Notification-channel role: the channel database goes in primary and a serial executor in
     * context. The application goes in secondary, where loadChannelFromConfig reads it for
     * resources, and the notification manager goes in extra.
     */
    constructor(application: Application, options: AirshipConfigOptions) {
        kind = 12
        val database = ChannelDatabase(application, options.appKey, "ua_notification_channel_registry.db", 0)
        val executor = SerialExecutors.newSerial()
        this.secondary = application
        primary = database
        context = executor
        extra = application.getSystemService("notification") as NotificationManager
    }

    /**
     * The context is held through a weak reference, so this holder alone does not keep it
     * reachable; the latch starts at one, so a single countDown releases anything waiting on it.
     */
    constructor(appContext: Context) {
        kind = 17
        primary = WeakReference(appContext)
        this.context = AtomicReference<Any?>()
        secondary = CountDownLatch(1)
    }

    /**
     * Action-mode role: wrappers accumulate in secondary, and menu adapters are cached per menu
     * model in extra.
     */
    constructor(appContext: Context, callback: ActionMode.Callback) {
        kind = 16
        this.context = appContext
        this.primary = callback
        secondary = ArrayList<ModeWrapper?>()
        extra = IndexedMap<Any?, Any?>(0)
    }

    constructor(source: LayoutSource, delegate: TypedDelegate) {
        kind = 6
        this.extra = source
        primary = SparseIntArray(1)
        context = SparseIntArray(1)
        this.secondary = delegate
    }

    /**
     * Annotation-array role: primary gathers element constants until onEnd hands them to the
     * collector under the given name.
     */
    constructor(loader: AnnotationLoader, name: SimpleName?, collector: ArgumentCollector) {
        kind = 15
        this.context = loader
        this.secondary = name
        this.extra = collector
        primary = ArrayList<Any?>()
    }

    constructor(holder: CourseStateHolder, courses: List<*>, activity: CourseSpecifierActivity) {
        kind = 2
        secondary = courses
        extra = activity
        kind = 2
        this.primary = holder
        context = courses
    }

    /**
     * Vector-animation role; context, secondary and extra start null and are later filled with
     * reusable value, velocity and end-velocity vectors.
     */
    constructor(animations: AnimationsByIndex) {
        kind = 13
        this.primary = animations
    }

    /**
     * Wraps the scalar spec in UniformAnimations and delegates to the animations constructor, so
     * the tag ends up 13.
     */
    constructor(spec: ScalarSpec) : this(UniformAnimations(10, spec))

    companion object {

        // Reads the bundled channel definitions, stores the one with the given id and returns it
        @JvmStatic
        fun loadChannelFromConfig(holder: RegistryHolder, channelId: String): ChannelDefinition? {
            val application = holder.secondary as Application
            val xml = application.resources.getXml(2132213766)
            // A parse failure is logged and treated as an empty list, so the method then returns
            // null; the parser is closed in finally in either case.
            val channels: List<ChannelDefinition> = try {
                ChannelDefinition.parseAll(application, xml)
            } catch (exception: Exception) {
                UALog.e(exception, "Failed to parse channels")
                emptyList()
            } finally {
                xml.close()
            }

            // If ids repeat, the first match wins; with no match the method returns before
            // anything is written.
            val channel = channels.firstOrNull { channelId == it.id } ?: return null

            // Save the channel
            val database = (holder.primary as ChannelDatabase).writableDb()
            // When no writable database is available the channel is still returned, just not
            // saved.
            if (database == null) {
                UALog.e("NotificationChannelRegistryDataManager - Unable to save notification channel.")
            } else {
                val update = ContentValues()
                update.put("channel_id", channel.id)
                // The row keeps the channel id alongside the whole channel serialized as a JSON
                // string.
                update.put("data", channel.toJson().toJsonString(false))
                database.insertWithOnConflict("notification_channels", null, update, 5)
            }
            return channel
        }

        @JvmStatic
        fun bindTextTriple(view: View): RegistryHolder {
            // missingId always holds the id of the lookup in progress, so the exception names the
            // first view not found; for example, if the first view exists but the second does not,
            // the message names the second id. The root must be a LinearLayoutCompat or the cast
            // throws.
            var missingId = 2131363214
            val first = ChildViews.find(view, 2131363214) as AppCompatTextView?
            if (first != null) {
                missingId = 2131363215
                val second = ChildViews.find(view, 2131363215) as AppCompatTextView?
                if (second != null) {
                    missingId = 2131363216
                    val third = ChildViews.find(view, 2131363216) as AppCompatTextView?
                    if (third != null) {
                        return RegistryHolder(view as LinearLayoutCompat, first, second, third, 7)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        @JvmStatic
        fun bindImageRow(view: View): RegistryHolder {
            // Follows the same pattern with two images and a label; the root is cast to
            // RelativeLayout only after the first image is found, and the result gets tag 8.
            var missingId = 2131362033
            val firstImage = ChildViews.find(view, 2131362033) as AppCompatImageView?
            if (firstImage != null) {
                val layout = view as RelativeLayout
                missingId = 2131362904
                val secondImage = ChildViews.find(view, 2131362904) as AppCompatImageView?
                if (secondImage != null) {
                    missingId = 2131363127
                    val label = ChildViews.find(view, 2131363127) as TextView?
                    if (label != null) {
                        return RegistryHolder(layout, firstImage, secondImage, label, 8)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    /**
     * Ids not in the map return null without invoking the callback; a found id is reported to the
     * callback before the bundle is built from the shared name table and format version.
     */
    override fun lookupClassData(classId: ClassKey): ClassDataBundle? {
        val classProto = (extra as Map<ClassKey, ClassProto>)[classId] ?: return null
        (secondary as TeeShotData).invoke(classId)
        val source = SourceRefs.NONE
        return ClassDataBundle(primary as NameTable, classProto, context as FormatVersion, source)
    }

    /**
     * Without a name nothing is recorded. If a matching annotation parameter exists, all elements
     * become one typed array argument under that name. Otherwise, and only for the value argument
     * of a repeatable container, each nested annotation is unpacked into the collector's result
     * and all other elements are dropped.
     */
    override fun onEnd() {
        val elements = primary as ArrayList<*>
        val collector = extra as ArgumentCollector
        val name = secondary as SimpleName?
        if (name != null) {
            val parameter = ParameterLookup.annotationParameter(name, collector.annotationClass as ClassInfo)
            if (parameter != null) {
                val arguments = collector.arguments as HashMap<Any?, Any?>
                val type = (parameter as VariableInfo).type
                arguments[name] = TypedArrayConstant(ListCompaction.compact(elements), type)
            } else if ((collector.loader as AnnotationLoader).isRepeatableContainer(collector.annotationClassId as ClassKey) &&
                name.asText() == "value"
            ) {
                val annotations = elements.filterIsInstance<AnnotationConstant>()
                val result = collector.result as MutableCollection<AnnotationInfo>
                for (annotation in annotations) {
                    result.add(annotation.value as AnnotationInfo)
                }
            }
        }
    }

    /**
     * The vector's duration is that of its longest component: with component durations of 100 and
     * 250 ns the result is 250, and a vector with no components gives 0.
     */
    override fun durationNanos(initial: AnimVector, target: AnimVector, initialVelocity: AnimVector): Long {
        var maxDuration = 0L
        for (index in 0 until initial.size()) {
            maxDuration = Math.max(
                maxDuration,
                (primary as AnimationsByIndex).get(index)
                    .durationNanos(initial.get(index), target.get(index), initialVelocity.get(index))
            )
        }
        return maxDuration
    }

    /**
     * Enum constants, class literals and plain elements all append to the same list in arrival
     * order, and onEnd later compacts that list.
     */
    override fun onEnum(classId: ClassKey, name: SimpleName) {
        (primary as ArrayList<Any?>).add(EnumConstant(classId, name))
    }

    /**
     * Tags 9 and 10 both give a ConstraintLayout, and any other tag is cast to SkillLevelView, so
     * calling this on a holder that is not a view fails the cast.
     */
    override val view: View
        get() = when (kind) {
            7 -> primary as LinearLayoutCompat
            8 -> primary as RelativeLayout
            9 -> primary as ConstraintLayout
            10 -> primary as ConstraintLayout
            else -> primary as SkillLevelView
        }

    override fun onClassLiteral(literal: ClassLiteral) {
        (primary as ArrayList<Any?>).add(ClassLiteralConstant(NormalClassLiteral(literal)))
    }

    /**
     * A nested annotation goes through a fresh collector that fills its own list, and the returned
     * visitor receives this holder and that list.
     */
    override fun onAnnotation(classId: ClassKey): ArgumentVisitor {
        val list = ArrayList<AnnotationInfo>()
        val source = SourceRefs.NONE
        val collector = (context as AnnotationLoader).loadAnnotation(classId, source, list)
        return NestedAnnotationVisitor(collector, this, list)
    }

    // Resolves the device platform: stored value first, then push providers, then device checks
    override fun get(): Any {
        val dataStore = context as SettingsStore
        var platform = -1
        // Only 1 and 2 count as stored values; any other saved number, such as 3, is treated as
        // unset and resolution runs again.
        val stored = when (dataStore.getInt("com.urbanairship.application.device.PLATFORM", -1)) {
            1 -> 1
            2 -> 2
            else -> -1
        }
        if (stored != -1) {
            platform = stored
        } else if ((secondary as PrivacyGate).isEnabled(false)) {
            val providers = (extra as ProviderSource).get()!! as ProviderLists
            // A preferred provider beats any available one, and only the first entry of each list
            // is considered.
            val provider: PushProvider? = if (providers.preferred.isNotEmpty()) {
                providers.preferred[0] as PushProvider
            } else if (providers.available.isNotEmpty()) {
                providers.available[0] as PushProvider
            } else {
                null
            }
            if (provider != null) {
                // A provider whose platform is neither 1 nor 2 leaves -1, and that -1 is then
                // saved, so the next call resolves again.
                when (provider.platform) {
                    1 -> platform = 1
                    2 -> platform = 2
                }
                UALog.i("Setting platform to %s for push provider: %s", FlowBuilder.platformName(platform), provider)
            } else if (AssignmentDetailsScreen.isPlayStoreAvailable(primary as Application)) {
                UALog.i("Google Play Store available. Setting platform to Android.")
                platform = 2
            } else if ("amazon".equals(Build.MANUFACTURER, ignoreCase = true)) {
                UALog.i("Build.MANUFACTURER is AMAZON. Setting platform to Amazon.")
                platform = 1
            } else {
                UALog.i("Defaulting platform to Android.")
                platform = 2
            }
            // The resolved value is saved so that later calls take the stored branch.
            dataStore.putInt(platform, "com.urbanairship.application.device.PLATFORM")
        }
        return platform
    }

    override fun onElement(value: Any?) {
        (primary as ArrayList<Any?>).add(
            AnnotationLoader.createConstant(context as AnnotationLoader, secondary as SimpleName?, value)
        )
    }

    // Depth-first visit used for a topological sort of the dependency graph
    fun visit(node: Any?, sorted: ArrayList<Any?>, visiting: HashSet<Any?>) {
        // Nodes already emitted are skipped, so a shared dependency appears once in the output.
        if (node in sorted) {
            return
        }

        // Reaching a node that is still on the current path means the graph has a cycle.
        if (node in visiting) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }

        visiting.add(node)
        // A node that is absent from the map in context has no dependencies.
        val edges = (context as IndexedMap<Any?, Any?>).get(node) as ArrayList<*>?
        if (edges != null) {
            val size = edges.size

            for (i in 0 until size) {
                visit(edges[i], sorted, visiting)
            }
        }
        visiting.remove(node)
        // A node is emitted only after everything it depends on; with A depending on B and B on C,
        // visiting A yields C, B, A.
        sorted.add(node)
    }

    override fun valueAt(playTimeNanos: Long, initial: AnimVector, target: AnimVector, initialVelocity: AnimVector): AnimVector {
        // The output vector is created from initial on the first call and then reused, so each
        // call overwrites the vector the previous call returned; the loop is bounded by this
        // vector's size, not by initial's.
        if (context == null) {
            context = initial.newInstance()
        }
        val valueVector = context as AnimVector
        for (index in 0 until valueVector.size()) {
            valueVector.set(
                index,
                (primary as AnimationsByIndex).get(index)
                    .valueAt(playTimeNanos, initial.get(index), target.get(index), initialVelocity.get(index))
            )
        }
        return valueVector
    }

    /**
     * Wrappers are matched by identity rather than equals; a mode not seen before gets a new
     * wrapper that is kept for later calls.
     */
    fun getActionModeWrapper(mode: ActionModeRef): ModeWrapper {
        val wrappers = secondary as ArrayList<ModeWrapper?>
        val size = wrappers.size
        for (i in 0 until size) {
            val wrapper = wrappers[i]
            if (wrapper != null && wrapper.mode === mode) {
                return wrapper
            }
        }
        val wrapper = ModeWrapper(context as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    override fun endVelocity(initial: AnimVector, target: AnimVector, initialVelocity: AnimVector): AnimVector {
        // Reused in the same way as in valueAt, but kept in extra and created from the initial
        // velocity.
        if (extra == null) {
            extra = initialVelocity.newInstance()
        }
        val endVelocityVector = extra as AnimVector
        for (index in 0 until endVelocityVector.size()) {
            endVelocityVector.set(
                index,
                (primary as AnimationsByIndex).get(index)
                    .endVelocity(initial.get(index), target.get(index), initialVelocity.get(index))
            )
        }
        return endVelocityVector
    }

    override fun velocityAt(playTimeNanos: Long, initial: AnimVector, target: AnimVector, initialVelocity: AnimVector): AnimVector {
        // Reused in the same way as in valueAt, but kept in secondary and created from the initial
        // velocity.
        if (secondary == null) {
            secondary = initialVelocity.newInstance()
        }
        val velocityVector = secondary as AnimVector
        for (index in 0 until velocityVector.size()) {
            velocityVector.set(
                index,
                (primary as AnimationsByIndex).get(index)
                    .velocityAt(playTimeNanos, initial.get(index), target.get(index), initialVelocity.get(index))
            )
        }
        return velocityVector
    }

    fun getNotificationChannel(channelId: String): ChannelDefinition? {
        try {
            val pending = PendingValue()
            // The task carries this holder, the channel id and the pending value, and runs on the
            // executor in context; the result is then read back from the pending value.
            val task = TaskRunnable(this, channelId, pending, 7)
            (context as AllClubsHost).execute(task)
            return pending.get() as ChannelDefinition?
        } catch (exception: InterruptedException) {
            UALog.e(exception, "Failed to get notification channel.")
            // Restores the interrupt flag that catching the exception cleared; both failure paths
            // end by returning null.
            Thread.currentThread().interrupt()
        } catch (exception: ExecutionException) {
            UALog.e(exception, "Failed to get notification channel.")
        }
        return null
    }

    /**
     * Reads at most the first row that matches both id and generation; an empty result gives null.
     */
    fun getSystemIdInfo(generationalId: WorkGenerationalId): SystemIdInfo? {
        var systemIdInfo: SystemIdInfo? = null
        val sql = "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?"

        val acquire = BoundQuery.obtain(2, sql)
        val workSpecId = generationalId.workSpecId
        if (workSpecId == null) {
            acquire.bindNull(1)
        } else {
            acquire.bindString(1, workSpecId)
        }
        acquire.bindLong(generationalId.generation, 2)

        val database: DatabaseBase = primary as WorkDatabase_Impl
        // The cursor and the query are released in finally even if reading a row throws.
        database.checkNotMainThread()
        val query = QueryRunner.query(database, acquire, false)
        try {
            // Columns are found by name, so the order of columns in the result does not matter.
            val workSpecIdIndex = CursorColumns.indexOrThrow(query, "work_spec_id")
            val generationIndex = CursorColumns.indexOrThrow(query, "generation")
            val systemIdIndex = CursorColumns.indexOrThrow(query, "system_id")

            if (query.moveToFirst()) {
                systemIdInfo = SystemIdInfo(
                    if (query.isNull(workSpecIdIndex)) null else query.getString(
                        workSpecIdIndex
                    ),
                    query.getInt(generationIndex),
                    query.getInt(systemIdIndex)
                )
            }
        } finally {
            query.close()
            acquire.release()
        }

        return systemIdInfo
    }

    /**
     * The insert runs inside a transaction: the success mark is set only after insert returns, and
     * endTx in finally ends the transaction either way.
     */
    fun insertSystemIdInfo(systemIdInfo: SystemIdInfo) {
        val database: DatabaseBase = primary as WorkDatabase_Impl
        database.checkNotMainThread()
        database.beginTx()
        try {
            (context as EntityDeleteAdapter).insert(systemIdInfo)
            database.setTxSuccessful()
        } finally {
            database.endTx()
        }
    }

    fun onActionItemClicked(mode: ActionModeRef, item: MenuItem): Boolean {
        // Adapts the raw mode and item into wrappers before handing them to the stored callback.
        val wrapper = getActionModeWrapper(mode)
        val itemWrapper = MenuItemAdapter(context as Context, item as SupportItem)
        return (primary as ActionMode.Callback).onActionItemClicked(wrapper, itemWrapper)
    }

    fun onCreateActionMode(mode: ActionModeRef, menuModel: MenuModel): Boolean {
        val wrapper = getActionModeWrapper(mode)
        val menus = extra as IndexedMap<Any?, Any?>
        // Menu adapters are cached per menu model, so repeated calls for the same model pass the
        // same menu to the callback.
        var menu = menus.get(menuModel) as Menu?
        if (menu == null) {
            menu = MenuAdapter(context as Context, menuModel)
            menus.put(menuModel, menu)
        }
        return (primary as ActionMode.Callback).onCreateActionMode(wrapper, menu)
    }
}
