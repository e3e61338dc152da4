/*
 * Adapts a single stored object, `delegate`, to many unrelated callback interfaces and helper
 * tasks: session migration, license screens, chart highlighting, swipe dismissal, trace-to-message
 * conversion, list offsets, parcel writes, GraphQL calls and menu dispatch. A constructor chooses
 * or builds the delegate, and every method then casts it to the one type that method needs.
 * Calling a method whose expected type does not match the stored delegate fails with a
 * ClassCastException. The class keeps no other shared state, though a few methods call each other:
 * writeFlags uses the parcel writers, computeOffset uses getSpan, runDefault uses runWithContext,
 * and parseLicenseMetadata uses readStream.
 */
package app.wrapper

import android.app.Service
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Parcel
import android.view.MenuItem
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.lifecycle.d0_2
import app.graphql.EventMutation
import app.graphql.EventMutationData
import app.graphql.EventsData
import app.graphql.EventsQuery
import app.graphql.GetZensaDexSummaryQuery
import app.graphql.ZensaDexData
import app.graphql.SettingsMutation
import app.graphql.SettingsMutationData
import app.ui4.ResultHolder
import app.ui5.LicenseReader
import app.ui5.LogHelper
import app.ui7.OptionalValues
import appinfo.AppInfoProvider
import appquality.SessionEvent
import automation.AutomationSource
import callbacks.DefaultCallbacks
import capture.SessionOpener
import capture.StateNames
import chartdata.ChartEntry
import chartevents.ValueSelectionListener
import chartjobs.MoveViewJob
import charts.BarChartView
import chartutils.ChartPoint
import com.google.android.gms.oss.licenses.OssLicensesActivity
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.firebase.perf.metrics.Trace
import com.dralatia.library.view.helpers.DistanceType
import distance.DistanceConverter
import app.distance2.DistanceFormatter
import fling.FlingProfile
import futures.ResultCallback
import graphcall.GraphCall
import graphclient.GraphClient
import grapherrors.GraphException
import graphtypes.EventCategory
import highlights.HighlightInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lazylist.ListItemInfo
import lazylist.ListState
import licensedata.LicenseSource
import licensemeta.LicenseMetadata
import licenses.LicenseResources
import measurement.DeferredRunnable
import measurement.MeasurementLogger
import measurement.MeasurementService
import menu.MenuCallback
import menu.MenuModel
import menuhost.MenuProviderEntry
import moments.Moment
import payloads.SessionEncoder
import perfcounters.TraceCounter
import perfproto.TraceMessage
import perfsessions.PerfSessionInfo
import providers.LazyProvider
import records.RecordMapper
import records.RecordRequest
import session.SessionController
import sessions.SessionRecord
import shared.IntStateHolder
import sources.SourceHolder
import sources.SourceRefreshListener
import storage.PreferenceStorage
import storage.StorageDispatchers
import tasks.CompletionListener
import tasks.PendingTask
import tasks.TaskResult
import toolbar.ToolbarClickHandler
import transport.EventPriority
import transport.PayloadEncoding
import transport.TransportEvent
import transport.TransportSource
import transportruntime.TransportRuntimeFactory
import units.ScreenDensity
import units.TextUnitTypes
import units.TextUnits
import viewcommands.ViewCommand
import viewcompat.KeyboardController
import wrappers.PackageWrappers
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.Serializable
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList

class DelegatingAdapter: SourceRefreshListener, ValueSelectionListener, CompletionListener, MenuCallback, DistanceFormatter, ResultCallback, ViewCommand {
    /**
     * The object that every method casts and works on; it is null only after the no-argument
     * constructor, and any method that casts it then throws.
     */
    var delegate:Any? = null

    constructor()

    constructor(t:Any?){
        delegate = t
    }

    constructor(i:Int){
        // The value 18 selects a ResultHolder delegate, which flush needs; any other value gives
        // the DistanceConverter that format casts to.
        if(i == 18){
            delegate = ResultHolder(29)
        }else{
            delegate = DistanceConverter(4)
        }
    }

    constructor(v:View){
        // On API level R and above the delegate is a KeyboardController with its view also set on
        // the field; older levels get the d0_2 object built from the same arguments.
        delegate = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            val controller = KeyboardController(15, v)
            controller.view = v
            controller
        }else{
            d0_2(15, v)
        }
    }

    constructor(metric: ScreenDensity){
        val friction = ScrollFriction.value
        val profile = FlingProfile(0)
        profile.friction = friction
        val density = metric.density()
        // The coefficient scales linearly with screen density. For example, a density of 2 gives 2
        // × 386.0878 × 160 × 0.84 ≈ 103780.4.
        profile.physicalCoefficient = density * 386.0878f * 160.0f * 0.84f
        delegate = profile
    }

    companion object {
        // Only one source kind carries its detail in the key.
        @JvmStatic
        fun describeSource(source: AutomationSource, detail: String?): String {
            return when (source) {
                // For CUSTOM with detail "x" this yields "AutomationSourceInfo.CUSTOM.x"; a null
                // detail leaves the key ending in a dot.
                AutomationSource.CUSTOM -> "AutomationSourceInfo.$source.${detail ?: ""}"
                else -> "AutomationSourceInfo.$source"
            }
        }
    }

    /**
     * Moves a session stored as two separate preference entries into one SessionRecord object
     * under sessionId, then deletes the old keys. Both a non-null name and a time other than -1
     * are required; otherwise nothing is written or removed and null is returned.
     */
    fun saveSessionRecord(sessionId: String, lastAccessedTimeKey: String, sessionInfoKey: String): SessionRecord? {
        val preferenceStorage = delegate as PreferenceStorage
        val sessionName = preferenceStorage.getString(sessionInfoKey, null)
        val lastAccessedTime = preferenceStorage.getLong(lastAccessedTimeKey, -1L)

        if (sessionName != null && lastAccessedTime != -1L) {
            val session = SessionRecord(lastAccessedTime, null, sessionName)

            // The record is stored before the old keys are removed, so a failure part-way leaves
            // the old entries in place.
            preferenceStorage.putObject(sessionId, session)
            preferenceStorage.remove(lastAccessedTimeKey)
            preferenceStorage.remove(sessionInfoKey)
            return session
        }
        return null
    }

    /**
     * Compatibility means the installed com.android.vending package reports a versionCode at or
     * above the fixed threshold. A missing PackageManager or any lookup exception is logged as a
     * warning and treated as incompatible.
     */
    fun hasCompatiblePlayStore(): Boolean {
        val installReferrerClient = delegate as MeasurementService
        val playStoreVersion = try {
            val packageManager = PackageWrappers.packageManager(installReferrerClient.context)
            if (packageManager == null) {
                val logger = installReferrerClient.logger
                // The logger is initialized before use on both failure paths and in getLogger.
                MeasurementService.ensureInitialized(logger)
                logger.warning.log("Failed to get PackageManager for Install Referrer Play Store compatibility check")
                return false
            }
            packageManager.getPackageInfo(PackageManager.GET_META_DATA, "com.android.vending").versionCode
        } catch (e: Exception) {
            val logger = installReferrerClient.logger
            MeasurementService.ensureInitialized(logger)
            logger.warning.logWithCause(e, "Failed to retrieve Play Store version for Install Referrer")
            return false
        }
        return playStoreVersion >= 80837300
    }

    fun getLogger(): MeasurementLogger {
        val service = delegate as Service
        // Gets the shared MeasurementService for the service delegate, passing null for the other
        // two arguments, and returns its logger once it is initialized.
        val logger = MeasurementService.getInstance(service, null, null).logger
        MeasurementService.ensureInitialized(logger)
        return logger
    }

    override fun consumeResult(result: Any?) {
    }

    override fun onEmpty() {
    }

    /**
     * Handles a failed session open while holding the session lock, so the state check and the
     * close cannot interleave with other users of that lock.
     */
    override fun onOpenFailed(e: Throwable) {
        val session = delegate as SessionController
        synchronized(session.lock) {
            (session.opener as SessionOpener).stop()
            val currentState = StateNames.ordinalOf(session.state)
            // Only states with ordinals 3, 5 or 6 are closed here. In any other state, and for
            // cancellation, the opener is still stopped but no error is logged and the session is
            // not finished.
            if (currentState == 3 || currentState == 5 || currentState == 6) {
                if (e !is CancellationException) {
                    LogHelper.error("CaptureSession", "Opening session with fail " + StateNames.nameOf(session.state), e)
                    session.finishClose()
                }
            }
        }
    }

    /**
     * Fills the license activity's text view. It does nothing if the activity is already destroyed
     * or finishing, because inflating views into such an activity is pointless.
     */
    override fun loadLicenses(task: TaskResult) {
        val activity = delegate as OssLicensesActivity
        if(activity.isDestroyed){
            return
        }else if(activity.isFinishing){
            return
        }
        val packageName = activity.packageName
        // A present H0 value overrides the activity's own package name when loading layout
        // resources.
        val activePackageName = if(activity.H0.isPresent()) activity.H0.get() as String else packageName
        // The loaded resources are stored in J0 and read back for each lookup below. Layout,
        // scroll view and text view are resolved by name within that resource package.
        activity.J0 = LicenseResources.load(activity, activePackageName)
        val layoutResources = activity.J0
        val res = layoutResources.resources
        activity.setContentView(activity.layoutInflater.inflate(res.getXml(res.getIdentifier("libraries_social_licenses_license_activity", "layout", layoutResources.packageName)), null, false))
        val scrollResources = activity.J0
        activity.Z = activity.findViewById<ScrollView>(scrollResources.resources.getIdentifier("license_activity_scrollview", "id", scrollResources.packageName))
        val textResources = activity.J0
        activity.E0 = activity.findViewById<TextView>(textResources.resources.getIdentifier("license_activity_textview", "id", textResources.packageName))
        if(activity.G0.isPresent()){
            activity.Y = activity.G0.get() as String
        }
        val str = activity.Y
        // The text is resolved in this order: G0 if present; otherwise a slice of the file at
        // X.path, or of the app's raw third_party_licenses resource when the path is empty; then
        // the string resource if still null.
        if(str == null || str.isEmpty()){
            val s1 = activity.X
            val obj = s1.offset
            val license = s1.path
            val length = s1.length
            var string:String? = null
            if(!license.isEmpty()){
                try{
                    string = LicenseReader.read(BufferedInputStream(FileInputStream(license)), obj, length)
                }catch(exception:FileNotFoundException){}
                if(string == null || string.isEmpty()){
                    throw RuntimeException("$license does not contain res/raw/third_party_licenses")
                }
            }else{
                val resources = activity.applicationContext.resources
                string = LicenseReader.read(resources.openRawResource(resources.getIdentifier("third_party_licenses", "raw", resources.getResourcePackageName(2131951620))), obj, length)
            }
            activity.Y = string
        }
        if(activity.Y == null){
            activity.Y = activity.getString(2132018063)
        }
        activity.E0.text = activity.Y
        // When F0 is non-zero, a DeferredRunnable holding this adapter is posted to the scroll
        // view, so it runs after the text has been set.
        if(activity.F0 != 0){
            activity.Z.post(DeferredRunnable(4, this))
        }
    }

    /**
     * Animates the bar chart so the highlighted x value sits near the left of the visible area and
     * the vertical centre is half the visible left-axis range. The animation starts from the
     * values at the content's top-left corner.
     */
    override fun onHighlight(entry: ChartEntry, highlight: HighlightInfo) {
        val barChart = delegate as BarChartView
        val viewPort = barChart.viewPort
        val bounds = viewPort.contentRect
        val left = bounds.left
        val top = bounds.top
        val point = ChartPoint.obtain(0.0, 0.0)
        barChart.transformer.pixelsToValues(left, top, point)
        // Visible ranges are the axis ranges divided by the zoom scale. For example, an x range of
        // 10 at scaleX 2 shows 5, half is 2.5, and a highlight at x 7 targets 4.5. A left-axis
        // range of 100 at scaleY 4 gives a y target of 12.5.
        val barHeight = barChart.leftAxis.range / viewPort.scaleY
        val heightOffset = barChart.getXAxis().range / viewPort.scaleX / 2.0f
        val targetTranslateX   = highlight.x - heightOffset
        val transformer = barChart.transformer
        val translateX = point.x.toFloat()
        val translateY = point.y.toFloat()
        // The job comes from a shared pool, and the point is recycled after use, so neither should
        // be kept past this call.
        val animator = MoveViewJob.pool.obtain() as MoveViewJob
        animator.viewPort = viewPort
        animator.xValue = targetTranslateX
        animator.yValue = barHeight / 2.0f + 0.0f
        animator.transformer = transformer
        animator.view = barChart
        animator.xOrigin = translateX
        animator.yOrigin = translateY
        animator.valueAnimator.setDuration(500L)

        val  viewPortHandler = barChart.viewPort
        // Run now if the chart has been measured, otherwise queue until it is.
        if(viewPortHandler.chartHeight > 0.0f && viewPortHandler.chartWidth > 0.0f) barChart.post(animator) else barChart.pendingJobs.add(animator)
        ChartPoint.recycle(point)
    }

    override fun refreshSource() {
        val app = AppInfoProvider.current()
        (delegate as SourceHolder).sourceName = app.source
    }

    /**
     * Delegates the conversion to the DistanceConverter; the unit argument must be a DistanceType
     * or the cast throws.
     */
    override fun format(value: Float, unitType: Any?): Any? {
        val type = unitType as DistanceType
        return (delegate as DistanceConverter).convert(value, type)
    }

    /**
     * Slides the child fully off-screen by its width, fades it out and notifies the dismiss
     * listener, if one is set. It returns false without touching the view when the behavior
     * refuses the dismissal.
     */
    override fun dismissView(child: View): Boolean {
        val swipeDismissBehavior = delegate as SwipeDismissBehavior<*>
        if (swipeDismissBehavior.canSwipeDismissView(child)) {
            val isRtlLayout = child.layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL
            val direction = swipeDismissBehavior.e
        
            // The offset is negative when the direction points left on screen. For example,
            // END_TO_START in a left-to-right layout, or START_TO_END in a right-to-left one,
            // moves the view by -width; every other case moves it by +width.
            child.offsetLeftAndRight(if ((direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtlLayout) || (direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtlLayout)) -child.width else child.width)
            child.alpha = 0.0f
        
            swipeDismissBehavior.b?.onDismiss(child)
            return true
        }
        return false
    }

    /**
     * Converts the trace delegate into a TraceMessage: name, start, duration, counters, attributes
     * and sessions. Each sub-trace is converted by a new adapter around it, so nesting is handled
     * by recursion.
     */
    fun buildMetric(): TraceMessage {
        val sessionError:List<PerfSessionInfo>
        val metric = TraceMessage.builder()
        metric.setName((delegate as Trace).d)
        metric.setStartMicros((delegate as Trace).k.a)
        val timedTrace = delegate as Trace
        metric.setDurationMicros(timedTrace.k.b(timedTrace.l))
        for (counter in (delegate as Trace).e.values as Collection<TraceCounter>) {
            metric.putCounter(counter.count.get(), counter.name)
        }
        val traces = (delegate as Trace).h
        if (!traces.isEmpty()) {
            for (subTrace in traces as ArrayList<Trace>) {
                val apiMetric = DelegatingAdapter(subTrace).buildMetric()
                metric.addSubtrace(apiMetric)
            }
        }
        val attributes = (delegate as Trace).getAttributes()
        // copyOnWrite is called before the builder's instance is mutated directly, both here and
        // before sessions are added.
        metric.copyOnWrite()
        TraceMessage.attributesOf(metric.instance as TraceMessage).putAll(attributes)
        val sessionOwner = delegate as Trace
        // The session list is copied under its own lock with null entries dropped, so the snapshot
        // stays consistent while other threads add sessions.
        synchronized(sessionOwner.g) {
            val sessions: MutableList<PerfSessionInfo> = ArrayList()
            for (session in sessionOwner.g as List<PerfSessionInfo?>) {
                if (session != null) {
                    sessions.add(session)
                }
            }
            sessionError = Collections.unmodifiableList(sessions)
        }
        val perfSessions = PerfSessionInfo.toProtos(sessionError)
        // Sessions are attached only when toProtos returns a non-null array.
        if (perfSessions != null) {
            val sessionList = Arrays.asList(*perfSessions)
            metric.copyOnWrite()
            TraceMessage.addSessions(metric.instance as TraceMessage, sessionList)
        }
        return metric.build() as TraceMessage
    }

    /**
     * Returns the pixel offset of the item at position: the laid-out offset when it is visible, 0
     * when nothing is visible, and otherwise an estimate.
     */
    fun computeOffset(position: Int): Float {
        val listState = delegate as ListState
        val descriptor = listState.layoutInfo()
        if ((descriptor.visibleItems as List<*>).isEmpty()) {
            return 0f
        }
        val items = descriptor.visibleItems as List<*>
        val span = items.firstOrNull { (it as ListItemInfo).index == position } as ListItemInfo?
        return if (span != null) {
            span.offset.toFloat()
        } else {
            // Estimate from the average visible item size when the item is not laid out.
            var totalSize = 0
            for (item in items) {
                totalSize += (item as ListItemInfo).size
            }
            // For example, visible sizes 100, 120 and 140 with spacing 8 give 360 / 3 + 8 = 128.
            // With position 10, first visible index 4 and scroll offset 30, the result is 6 × 128
            // − 30 = 738. The division is integer division.
            val averageSize = totalSize / items.size + descriptor.itemSpacing
            ((position - getSpan()) * averageSize).toFloat() - (listState.scrollPosition.offset as IntStateHolder).intValue()
        }
    }

    fun writeByte2(b: Byte) {
        (delegate as Parcel).writeByte(b)
    }

    /**
     * Runs the event mutation with each optional argument wrapped by OptionalValues.of and returns
     * the result's value. A null result raises GraphException instead of returning null.
     */
    suspend fun fetchResponse(reqUrl: String, detail: String?, category: EventCategory?, startTime: Moment?, endTime: Moment?): Any? {
        val reqBody = EventMutation(reqUrl, OptionalValues.of(detail), OptionalValues.of(category), OptionalValues.of(startTime), OptionalValues.of(endTime))
        val response = (delegate as GraphClient).mutation(reqBody).execute()
        val result = (response.requireData() as EventMutationData).result
        if (result == null) {
            throw GraphException("Empty response", null)
        }
        return result.value
    }

    fun flush() {
        ((delegate as ResultHolder).task as PendingTask).complete(null)
    }

    fun writeFloat2(f: Float) {
        (delegate as Parcel).writeFloat(f)
    }

    // Writes the unit type tag, then the value when a type is set.
    fun writeFlags(packedValue: Long) {
        // Tag 0 means no unit type and is written with no float after it. Tags 1 and 2 are written
        // before the float value, so a reader must check the tag before reading further.
        val type = TextUnits.typeOf(packedValue)
        var flag = 0
        if (!TextUnitTypes.same(type, 0L)) {
            if (TextUnitTypes.same(type, 4294967296L)) {
                flag = 1
            } else if (TextUnitTypes.same(type, 8589934592L)) {
                flag = 2
            }
        }
        writeByte2(flag.toByte())
        if (!TextUnitTypes.same(TextUnits.typeOf(packedValue), 0L)) {
            writeFloat2(TextUnits.valueOf(packedValue))
        }
    }

    /**
     * Works like fetchResponse, using the settings mutation for the given app key.
     */
    suspend fun fetchSettings(sgAppKey: String): Any? {
        val body = SettingsMutation(sgAppKey)
        val response = (delegate as GraphClient).mutation(body).execute()
        val result = (response.requireData() as SettingsMutationData).result
        if (result == null) {
            throw GraphException("Empty response", null)
        }
        return result.value
    }

    /**
     * The mapper runs on the storage dispatcher, so callers may suspend from any context.
     */
    suspend fun runWithContext(interval: RecordRequest, mapper: RecordMapper): Any? = withContext(StorageDispatchers.dispatcher) {
        mapper.map(interval)
    }

    suspend fun runDefault(interval: RecordRequest): Any? = runWithContext(interval, DefaultCallbacks(11))

    suspend fun fetchList(reqUrl:String): List<*> {
        val createRequestBody = EventsQuery(reqUrl)
        val client = delegate as GraphClient
        val apiResponse = GraphCall(client, createRequestBody).execute()
        val body = apiResponse.requireData() as EventsData
        // A null event list from the server becomes an empty list, so callers never receive null.
        return body.events ?: emptyList<Any>()
    }

    /**
     * Index of the first visible item, read from the list's scroll position; computeOffset
     * measures its estimates from it.
     */
    fun getSpan(): Int = ((delegate as ListState).scrollPosition.index as IntStateHolder).intValue()

    suspend fun fetchAll(): List<*> {
        val createRequestBody = GetZensaDexSummaryQuery()
        val client = delegate as GraphClient
        val apiResponse = GraphCall(client, createRequestBody).execute()
        val body = apiResponse.requireData() as ZensaDexData
        return body.zensaDex ?: emptyList<Any>()
    }

    /**
     * Reads the raw third_party_license_metadata resource in full and parses one LicenseMetadata
     * per non-empty trailing line. For example, "120:45 Library A" gives offset 120, length 45 and
     * name "Library A".
     */
    suspend fun parseLicenseMetadata(): Serializable {
        val licenseSource = delegate as LicenseSource
        val packageName = (licenseSource.context as Context).packageName
        val resources = licenseSource.resources as Resources
        val stream = resources.openRawResource(resources.getIdentifier("third_party_license_metadata", "raw", packageName))
        val content = readStream(stream, 0L, -1)
        val lines = content.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val entries = ArrayList<LicenseMetadata>(lines.size)
        // Each line is "offset:length name".
        for (line in lines) {
            var separator = line.indexOf(' ')
            val prefix = line.substring(0, separator)
            val parts = prefix.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // A line whose prefix does not split into exactly two parts, or that begins with a
            // space, aborts the whole parse with IllegalStateException.
            if (parts.size == 2 && separator > 0) {
                val offset = parts[0].toLong()
                val length = parts[1].toInt()
                separator++
                val name = line.substring(separator)
                entries.add(LicenseMetadata(length, offset, name))
                continue
            }
            throw IllegalStateException("Invalid license meta-data line:\n$line")
        }
        return entries
    }

    /**
     * Runs on the IO dispatcher and closes the stream when done. A negative limit reads to the
     * end; otherwise readFully demands exactly limit bytes after the skipped offset.
     */
    suspend fun readStream(inputStream: InputStream, offset:Long, limit:Int): String = withContext(Dispatchers.IO) {
        inputStream.use { input ->
            input.skip(offset)
            val bytes = if (limit < 0) input.readBytes() else ByteArray(limit).also { DataInputStream(input).readFully(it) }
            String(bytes, Charsets.UTF_8)
        }
    }

    fun sendSession(event: SessionEvent) {
        // The provider is resolved lazily on each call. The event is encoded as JSON by a
        // SessionEncoder that holds this adapter, and it is scheduled at default priority.
        val factory = (delegate as LazyProvider).get() as TransportSource
        val encoding = PayloadEncoding("json")
        val transformer = SessionEncoder(26, this)
        (factory as TransportRuntimeFactory).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer).schedule(TransportEvent(event, EventPriority.DEFAULT, null), DefaultCallbacks(10))
    }

    override fun onMenuChanged(menu: MenuModel) {
        (delegate as ActionMenuView).v?.onMenuChanged(menu)
    }

    /**
     * Offers the item to each registered menu provider until one consumes it, then falls back to
     * the toolbar's item click listener. The result is false when no click handler is set.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val clickListener = (delegate as ActionMenuView).C
        var handled = false
        if (clickListener != null) {
            val toolbar = (clickListener as ToolbarClickHandler).toolbar as Toolbar

            val isSelected = (toolbar.J0.b as CopyOnWriteArrayList<*>)
                .any { (it as MenuProviderEntry).provider.onItemSelected(item) }

            val consumed = if (isSelected) {
                true
            } else {
                val itemClickListener = toolbar.L0
                itemClickListener?.onMenuItemClick(item) ?: false
            }

            if (consumed) {
                handled = true
            }
            return handled
        }
        return handled
    }
}
