/*
 * Holds a pair of untyped slots, first and second, whose contents are set by the constructor and
 * recorded in kind. Each method casts the slots to the types that one particular constructor
 * stored, so a holder only works with the methods that match its kind. onFailure branches on kind:
 * kind 6 handles a trigger registration failure, and any other kind handles a camera configuration
 * failure. The companion object turns primitive arrays into JSON arrays, escapes strings into
 * encoded byte form, and keeps a single lazily built instance for getInstance.
 */
package app.bridge2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.l
import app.analytics.AnalyticsApp
import app.analytics.DelayedTask
import app.analytics.EventLog
import app.analytics.Flags
import app.analytics.TriggerRegistrar
import app.analytics.TriggerUri
import app.async.CompletionSignal
import app.auth.AuthState
import app.authstore.AuthStateWriter
import app.bytes.ByteOptions
import app.bytes.ByteQueue
import app.bytes.EncodedString
import app.cache.LazyHolder
import app.camera.ClosedSurfaceException
import app.camera.SessionSetup
import app.cameraimpl.CameraImpl
import app.cameraimpl.Concat
import app.camerastate.StateError
import app.client.ServiceClient
import app.clientoptions.ApiSettings
import app.configerror.ConfigClientException
import app.core.CaptureSession
import app.core.ContextHost
import app.crash.CrashController
import app.crash.ResourceIds
import app.crashstore.FileStore
import app.crashstore.ReportPersistence
import app.datastore.PrefStore
import app.editing.TextEditor
import app.flowmap.FlowMapper
import app.flowops.FlowWrapper
import app.flows.awaitFirst
import app.futures.ResultCallback
import app.licenses.LicenseResources
import app.pending.PendingEntry
import app.platform.AppContextProvider
import app.prefs.EditTransform
import app.prefs.PrefKey
import app.remote.RemoteConfig
import app.remoteconfig.ConfigCache
import app.remoteconfig.ConfigContainer
import app.rollouts.RolloutAssignmentBuilder
import app.rollouts.RolloutAssignments
import app.rollouts.RolloutsSnapshot
import app.sending.SendReportsStep
import app.socket.SocketConnection
import app.socketerror.SocketClosedError
import app.state.EqualityPolicies
import app.state.MutableValue
import app.state.StateFactory
import app.store.PreferenceStore
import app.stream.ErrorReceiver
import app.tasks.PendingTask
import app.tasks.SuccessStep
import app.tasks.TaskFactory
import app.tasks.TaskSource
import app.text.TextUtil
import app.textinput.TextValue
import app.util.CameraLog
import app.util.MainExecutors
import app.util.RemoteConfigParser
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList

// Holds two values whose meaning depends on [kind]; each constructor sets its own kind.
class MultiTypeHolder : ResultCallback<Any?>, SuccessStep<Any?, Any?> {
    /**
     * Set once in each constructor. Methods cast first and second without checking kind, so
     * calling a method on a holder built by a non-matching constructor fails at the cast.
     */
    val kind: Int
    var first: Any? = null
    var second: Any? = null

    /**
     * Stores field1 in first and field0 in second, the reverse of the three-argument constructor
     * below; setInstance is not read.
     */
    constructor(kind: Int, field0: Any?, field1: Any?, setInstance: Boolean) {
        this.kind = kind
        first = field1
        second = field0
    }

    /**
     * Stores the slots in argument order; escapeJsonStrings uses this constructor with kind 0.
     */
    constructor(field0: Any?, kind: Int, field1: Any?) {
        this.kind = kind
        first = field0
        second = field1
    }

    /**
     * Keeps only the application context in second; getInstance fills first with a client
     * afterwards.
     */
    constructor(context: ContextHost) {
        kind = 7
        second = context.applicationContext
    }

    /**
     * Pairs the store with the "authState" key. loadData and collectFlow read and write through
     * first.
     */
    constructor(preferencesDataStore: PrefStore) {
        kind = 1
        first = preferencesDataStore
        second = PrefKey("authState")
    }

    /**
     * Builds empty containers for the given kind; the kind values listed here are only those this
     * constructor checks.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 5 holds a map and an empty pending entry built with two nulls and false.
            5 -> {
                first = LinkedHashMap<Any, Any>()
                second = PendingEntry(null, null, false)
            }
            // Kind 8 leaves both slots null.
            8       -> {}
            // Kind 11 holds two separate, independent maps, one in each slot.
            11      -> {
                val linkedHashMap = LinkedHashMap<Any, Any>()
                first = LinkedHashMap<Any, Any>()
                second = linkedHashMap
            }
            else    -> {
                // Any other kind gets the JSON object and name set that addIdentifyOperation uses
                // for operations and already used properties.
                first = JSONObject()
                second = HashSet<Any>()
            }
        }
    }

    /**
     * second is a state holder made from the initial value with structural equality; currentValue
     * reads it back.
     */
    constructor(editor: TextEditor, value: TextValue) {
        kind = 4
        first = editor
        second = StateFactory.create(value, EqualityPolicies.structural)
    }

    // Detects the development platform (Unity or Flutter) from the app's resources and assets.
    constructor(provider: AppContextProvider) {
        // On return, first holds the platform name (or null) and second holds the version string,
        // which is set only in the resource case.
        kind = 10
        val d1 = ResourceIds.find("com.google.firebase.crashlytics.unity_version", provider.context as Context, "string")
        val c = provider.context as Context
        // A nonzero id means the version string resource exists in this app, so its text becomes
        // second.
        if (d1 != 0) {
            first = "Unity"
            val string = c.resources.getString(d1)
            second = string
            val s = Concat.concat("Unity Editor version is: ", string)
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", s, null)
            }
        }
        else {
            var isFlutter = false
            // The platform is detected by opening a known asset; an IOException means it is
            // absent, and an opened stream is closed at once.
            if (c.assets != null) {
                isFlutter = try {
                    val stream = c.assets.open("flutter_assets/NOTICES.Z")
                    stream?.close()
                    true
                }
                catch (e1: IOException) {
                    false
                }
            }
            if (isFlutter) {
                first = "Flutter"
                second = null
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null)
                }
            }
            else {
                // Neither marker was found, so both slots stay null.
                first = null
                second = null
            }
        }
    }

    /**
     * first is a copy-on-write list; second is a lazy holder whose lock and source getRemoteConfig
     * uses to parse the config once.
     */
    constructor(store: PreferenceStore) {
        kind = 3
        first = CopyOnWriteArrayList<Any>()
        val b_ = LazyHolder()
        b_.source = store
        b_.lock = Any()
        second = b_
    }

    /**
     * For kind 6, first is the trigger URI being registered and second is the registrar.
     */
    override fun onFailure(e1: Throwable) {
        var t0: SessionSetup? = null
        when (kind) {
            6    -> {
                val c = second as TriggerRegistrar
                c.ensureWorkerThread()
                c.registering = false
                val b1 = c.appScope as AnalyticsApp
                // Classifies the failure as 1 (retriable), 2 (retry with backoff) or 3 (drop). If
                // the flag is off or the message is null, it is always 2.
                val err: Int = if (b1.config.isEnabled(null, Flags.CLASSIFY_TRIGGER_ERRORS)) {
                    val message = e1.message
                    c.backgroundRestricted = false
                    if (message != null) {
                        // An IllegalStateException, a "garbage collected" message, or a
                        // ServiceUnavailableException counts as retriable. A message that also
                        // contains "Background" marks the registrar as background restricted.
                        if (e1 is IllegalStateException || message.contains("garbage collected") || e1.javaClass.simpleName == "ServiceUnavailableException") {
                            if (message.contains("Background")) {
                                c.backgroundRestricted = true
                            }
                            1
                        }
                        else if (e1 is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                            // A SecurityException is dropped unless its message ends with
                            // READ_DEVICE_CONFIG, which falls through to the backoff case.
                            3
                        }
                        else {
                            2
                        }
                    }
                    else
                        2
                }
                else
                    2
                val b2 = first as TriggerUri
                // Maps the classification 1, 2 or 3 onto the branches 0, 1 and 2.
                when (err - 1) {
                    0 -> {
                        // Retriable error: keep the URI for a later attempt.
                        val n_ = c.log()
                        n_.warnLog.log(EventLog.wrap(b1.appInfo().appId()), EventLog.wrap(e1.toString()), "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable")
                        c.retryDelaySeconds = 1
                        c.pendingTriggers().add(b2)
                    }
                    1 -> {
                        // Retry with a doubling delay until the configured limit is passed.
                        c.pendingTriggers().add(b2)
                        // Once the delay exceeds the flag limit, it resets to 1 and nothing is
                        // scheduled. The URI stays pending for a later pass.
                        if (c.retryDelaySeconds > (Flags.TRIGGER_RETRY_LIMIT.get(null) as Int)) {
                            c.retryDelaySeconds = 1
                            val n_ = c.log()
                            n_.warnLog.log(EventLog.wrap(b1.appInfo().appId()), EventLog.wrap(e1.toString()), "registerTriggerAsync failed. May try later. App ID, throwable")
                        }
                        else {
                            val n_ = c.log()
                            n_.warnLog.logArgs("registerTriggerAsync failed. App ID, delay in seconds, throwable", EventLog.wrap(b1.appInfo().appId()), EventLog.wrap(c.retryDelaySeconds.toString()), EventLog.wrap(e1.toString()))
                            val k = c.retryDelaySeconds
                            // The retry task is created once and reused for later schedules.
                            if (c.retryTask == null) {
                                c.retryTask = DelayedTask(c, b1, 1)
                            }
                            // Example: a delay of 1 schedules at 1000 ms, then the delay becomes
                            // 2. The next failure schedules at 2000 ms and the delay becomes 4,
                            // and so on.
                            c.retryTask!!.schedule(k * 1000L)
                            c.retryDelaySeconds = c.retryDelaySeconds shl 1
                        }
                    }
                    2 -> {
                        // Permanent error: drop the URI and continue with the next one.
                        val n_ = c.log()
                        n_.errorLog.log(EventLog.wrap(b1.appInfo().appId()), e1, "registerTriggerAsync failed. Dropping URI. App ID, Throwable")
                        // The URI's timestamp is saved before the next trigger is started.
                        storeTriggerTimestamp()
                        c.retryDelaySeconds = 1
                        c.registerNextTrigger()
                    }
                }
            }
            else -> {
                // For the camera branch, second is the camera and first is the capture session
                // that failed.
                if (e1 is ClosedSurfaceException) {
                    val c = second as CameraImpl
                    val a1 = e1.surface
                    // Finds the first active session setup that owns the closed surface; only that
                    // setup's error listener is notified.
                    for (m0 in c.attachState.activeSessionSetups() as Collection<SessionSetup>) {
                        if (m0.surfaces().contains(a1)) {
                            t0 = m0
                            break
                        }
                    }
                    if (t0 != null) {
                        val c1 = second as CameraImpl
                        val c_ = MainExecutors.main()
                        val f1 = t0.errorListener
                        if (f1 != null) {
                            c1.debugLog("Posting surface closed", Throwable())
                            // The listener call is posted to the main executor rather than run on
                            // the calling thread.
                            c_.execute(l(f1, 19, t0))
                        }
                    }
                }
                else if (e1 is CancellationException) {
                    (second as CameraImpl).debugLog("Unable to configure camera cancelled", null)
                }
                else {
                    // The error state is recorded only when the camera is currently in state 9,
                    // and the state stays 9.
                    if ((second as CameraImpl).state == 9) {
                        (second as CameraImpl).setState(9, StateError(4, e1), true)
                    }
                    CameraLog.log("Camera2CameraImpl", "Unable to configure camera " + (second as CameraImpl), e1)
                    val c = second as CameraImpl
                    // The capture is reset only if the failed session is still the camera's
                    // current one, so a failure from a replaced session leaves the newer session
                    // alone.
                    if (c.captureSession === first as CaptureSession) {
                        c.resetCapture()
                    }
                }
            }
        }
    }

    /**
     * first is the task that must finish before reports are sent; second is the crash controller.
     */
    override fun handleCrashReports(o: Any?): PendingTask<Any?> {
        val booleanValue = o as Boolean
        val c = second as CrashController
        val q_: PendingTask<Any?>
        // false means cached reports are discarded: session files matching the filter and every
        // file in the three report directories are deleted.
        if (!booleanValue) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val r = CrashController.sessionFileFilter
            val listFiles = (c.files.rootDir as File).listFiles(r)
            for (file in FileStore.toList(listFiles) as List<File>) {
                file.delete()
            }
            val b2 = (c.reporting.persistence as ReportPersistence).fileStore
            ReportPersistence.deleteFiles(FileStore.toList((b2.reportsDir as File).listFiles()))
            ReportPersistence.deleteFiles(FileStore.toList((b2.priorityReportsDir as File).listFiles()))
            ReportPersistence.deleteFiles(FileStore.toList((b2.nativeReportsDir as File).listFiles()))
            // Completes the unsent-reports signal so waiters continue, then returns an already
            // finished task.
            c.unsentReportsHandled.setResult(null)
            q_ = TaskFactory.completed(null)
        }
        else {
            // true means cached reports are sent: the data collection token source is completed,
            // and the send step runs on the worker executor after first succeeds.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
            }
            val booleanValue1 = o
            val b2 = c.dataCollection
            if (!booleanValue1) {
                throw IllegalStateException("An invalid data collection token was used.")
            }
            (b2.tokenSource as TaskSource).setResult(null)
            val a1 = c.workers.executor
            val a_ = SendReportsStep(this)
            q_ = (first as PendingTask<Any?>).thenOnSuccess(a1, a_)
        }
        return q_
    }

    /**
     * Adds property s1 with value o under operation s in the JSON object held in first. Example:
     * ("$set", "age", 30) gives {"$set":{"age":30}} and records "age" in second.
     */
    fun addIdentifyOperation(s: String?, s1: String?, o: Any?) {
        if (TextUtil.isEmpty(s1)) {
            Log.w("f4.a", "Attempting to perform operation $s with a null or empty string property, ignoring")
        }
        else if (o == null) {
            Log.w("f4.a", Concat.join("Attempting to perform operation ", s, " with null value for property ", s1, ", ignoring"))
        }
        else if ((first as JSONObject).has("\$clearAll")) {
            Log.w("f4.a", "This Identify already contains a \$clearAll operation, ignoring operation ".plus(s))
        }
        else if ((second as HashSet<String?>).contains(s1)) {
            Log.w("f4.a", "Already used property $s1 in previous operation, ignoring operation $s")
        }
        else {
            try {
                // The operation object is created on first use, so later properties of the same
                // operation merge into it.
                if (!(first as JSONObject).has(s)) {
                    (first as JSONObject).put(s, JSONObject())
                }
                (first as JSONObject).getJSONObject(s).put(s1, o)
                (second as HashSet<String?>).add(s1)
            }
            catch (e1: JSONException) {
                Log.e("f4.a", e1.toString())
            }
        }
    }

    /**
     * Moves the camera to state 10 only when availability is 2 and the state is 9; otherwise it
     * does nothing.
     */
    override fun onCompleted(o: Any?) {
        val c = second as CameraImpl
        if (c.availability.value == 2 && c.state == 9) {
            (second as CameraImpl).moveToState(10)
        }
    }

    @Throws(ConfigClientException::class)
    fun parseRollouts(e_: ConfigContainer): RolloutsSnapshot {
        // Builds one assignment for each rollout metadata entry. Any JSON error is rethrown as
        // ConfigClientException, so one bad entry fails the whole snapshot.
        val g = e_.rolloutsMetadata
        val f1 = e_.templateVersion
        val set = HashSet<Any?>()
        var i1 = 0
        while (i1 < g.length()) {
            try {
                val jsonObject = g.getJSONObject(i1)
                val string = jsonObject.getString("rolloutId")
                val jsonArray = jsonObject.getJSONArray("affectedParameterKeys")
                // Only the first affected key is used; extra keys are only logged.
                if (jsonArray.length() > 1) {
                    Log.w("FirebaseRemoteConfig", String.format("Rollout has multiple affected parameter keys." + "Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s", string, jsonArray))
                }
                // An empty key array gives the empty key "".
                val s = jsonArray.optString(0, "")
                // Look the value up in the first cache, then in the second, else use "".
                val e = (first as ConfigCache).getCached()
                var s1: String? = null
                val string1: String?
                string1 = if (e != null) {
                    try {
                        e.configs.getString(s)
                    }
                    catch (ex: JSONException) {
                        null
                    }
                }
                else {
                    null
                }
                val string3: String
                // Example: if the key is missing from the first cache but the second maps it to
                // "on", the value is "on". If neither cache has it, the value is "".
                string3 = if (string1 == null) {
                    val e3 = (second as ConfigCache).getCached()
                    if (e3 != null) {
                        try {
                            s1 = e3.configs.getString(s)
                        }
                        catch (ex: JSONException) {
                        }
                    }
                    if (s1 != null) {
                        s1
                    }
                    else {
                        ""
                    }
                }
                else {
                    string1
                }
                val a1 = RolloutAssignments.id
                val b_ = RolloutAssignmentBuilder()
                if (string == null) {
                    throw NullPointerException("Null rolloutId")
                }
                b_.rolloutId = string
                val string2 = jsonObject.getString("variantId")
                if (string2 == null) {
                    throw NullPointerException("Null variantId")
                }
                b_.variantId = string2
                if (s == null) {
                    throw NullPointerException("Null parameterKey")
                }
                b_.parameterKey = s
                b_.parameterValue = string3
                b_.templateVersion = f1
                // Sets bit 1 in the builder's flags after the template version is assigned.
                b_.setFlags = b_.setFlags or 1
                set.add(b_.build())
                i1++
            }
            catch (e1: JSONException) {
                throw ConfigClientException("Exception parsing rollouts metadata to create RolloutsState.", e1)
            }
        }
        return RolloutsSnapshot(set)
    }

    /**
     * Maps the store's data flow through a flow mapper built with 18 and this holder, and suspends
     * until the first value arrives.
     */
    suspend fun loadData(): Any? {
        val data = (first as PrefStore).data
        val j_ = FlowMapper(data, 18, this)
        return awaitFirst(FlowWrapper(12, j_))
    }

    /**
     * Reads the current value from the state holder created by the editor constructor.
     */
    fun currentValue(): TextValue = (second as MutableValue<*>).value as TextValue

    // Parses the stored remote config once and caches it.
    fun getRemoteConfig(): RemoteConfig {
        val c = second as LazyHolder
        // Holding the lock makes concurrent first callers wait, so the stored JSON is parsed only
        // once and all callers get the same object.
        synchronized(c.lock) {
            var c1 = c.value as RemoteConfig?
            if (c1 == null) {
                val h_ = (c.source as PreferenceStore).getJsonValue("com.urbanairship.config.REMOTE_CONFIG_KEY")
                val d_ = h_.optMap()
                c1 = RemoteConfigParser.parse(d_)
                c.value = c1
            }
            return c1
        }
    }

    fun onWebSocketClosed(g_: SocketConnection?, i1: Int, s: String?) {
        // first is the completion signal, completed with Unit. second then receives an error such
        // as "WebSocket Closed code='1000' reason='bye'" for code 1000 and reason "bye".
        val a1 = Unit
        (first as CompletionSignal).complete(a1)
        val b_ = SocketClosedError("WebSocket Closed code='$i1' reason='$s'", null, 0)
        (second as ErrorReceiver).onError(b_)
    }

    /**
     * Wraps the auth state in a writer bound to this holder and applies it as one edit to the
     * store in first.
     */
    suspend fun collectFlow(b_: AuthState) {
        val e_ = AuthStateWriter(b_, this, null)
        val g = EditTransform(e_, null)
        (first as PrefStore).update(g)
    }

    // Saves all trigger URI timestamps, keyed by source, into storage.
    fun storeTriggerTimestamp() {
        val c = second as TriggerRegistrar
        val array = c.storage().uriTimestamps()
        val b1 = first as TriggerUri
        // Writing the current URI's source replaces any earlier timestamp for the same source.
        array.put(b1.source, b1.timestamp)
        val x_ = c.storage()
        // The entries are copied into parallel arrays by index. Example: {1:100, 3:250} gives
        // uriSources [1, 3] and uriTimestamps [100, 250].
        val iS = IntArray(array.size())
        val ls = LongArray(array.size())
        for (i1 in 0 until array.size()) {
            iS[i1] = array.keyAt(i1)
            ls[i1] = array.valueAt(i1) as Long
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", iS)
        bundle.putLongArray("uriTimestamps", ls)
        // The whole bundle is written at once, so the stored arrays always match in length.
        x_.uriSourcesPref.set(bundle)
    }

    companion object {
        /**
         * Set by getInstance and then shared by later calls.
         */
        var instance: MultiTypeHolder? = null

        /**
         * Elements keep the input order.
         */
        fun booleansToJson(bArr: BooleanArray): JSONArray {
            val jSONArray = JSONArray()
            for (z in bArr) {
                jSONArray.put(z)
            }
            return jSONArray
        }

        /**
         * Each double is added in input order. A value that JSONArray rejects, such as NaN or
         * infinity, is logged and skipped, so the result can be shorter than the input.
         */
        fun doublesToJson(dArr: DoubleArray): JSONArray {
            val jSONArray = JSONArray()
            for (d1 in dArr) {
                try {
                    jSONArray.put(d1)
                }
                catch (e1: JSONException) {
                    Log.e("f4.a", String.format("Error converting double %f to JSON: %s", d1, e1.toString()))
                }

            }
            return jSONArray
        }

        fun floatsToJson(fArr: FloatArray): JSONArray {
            val jSONArray = JSONArray()
            for (f in fArr) {
                // Floats are widened to double before being added; rejected values are logged and
                // skipped as in doublesToJson.
                val d1 = f.toDouble()
                try {
                    jSONArray.put(d1)
                }
                catch (e1: JSONException) {
                    Log.e("f4.a", String.format("Error converting float %f to JSON: %s", f, e1.toString()))
                }

            }
            return jSONArray
        }

        /**
         * Ints and longs cannot be rejected by JSONArray, so every element is kept.
         */
        fun intsToJson(iArr: IntArray): JSONArray {
            val jSONArray = JSONArray()
            for (i1 in iArr) {
                jSONArray.put(i1)
            }
            return jSONArray
        }

        fun longsToJson(jArr: LongArray): JSONArray {
            val jSONArray = JSONArray()
            for (j1 in jArr) {
                jSONArray.put(j1)
            }
            return jSONArray
        }

        // Encodes each string as a quoted, escaped JSON string (without the leading quote).
        fun escapeJsonStrings(vararg ss: String): MultiTypeHolder {
            // Each string is written between quotes into one shared queue, and the written bytes
            // are then read back out as that string's encoded entry.
            try {
                val kS = arrayOfNulls<EncodedString>(ss.size)
                val h_ = ByteQueue()
                for (i1 in ss.indices) {
                    val s = ss[i1]
                    val strArr = JsonEscapes.replacementChars
                    h_.writeByte(34) // " (double-quote)
                    val length = s.length
                    var i2 = 0
                    // Runs of unchanged characters are copied with one writeRange call. Only a
                    // character with a replacement is written separately.
                    for (i3 in 0 until length) {
                        val charAt = s[i3]
                        val str: String
                        // ASCII characters whose table entry is null stay in the run; other
                        // non-ASCII characters besides U+2028 and U+2029 are not escaped.
                        if (charAt.code < 128) {
                            str = strArr[charAt.code] ?: continue
                        }
                        else if (charAt == '\u2028') {
                            str = "\\u2028"
                        }
                        else if (charAt == '\u2029') {
                            str = "\\u2029"
                        } else {
                            continue
                        }
                        if (i2 < i3) {
                            h_.writeRange(i2, i3, s)
                        }
                        h_.writeText(str)
                        i2 = i3 + 1
                    }
                    if (i2 < length) {
                        h_.writeRange(i2, length, s)
                    }
                    h_.writeByte(34) // " (double-quote)

                    h_.readByte()
                    kS[i1] = h_.readEncoded(h_.size)
                }

                // The result has kind 0, with a copy of the input strings in first and the encoded
                // strings in second.
                return MultiTypeHolder(ss.clone(), 0, ByteOptions.create(kS))
            }
            catch (e1: IOException) {
                // An IOException from the byte queue is rethrown as an AssertionError.
                throw AssertionError(e1)
            }
        }

        fun stringsToJson(strArr: Array<String>): JSONArray {
            val jSONArray = JSONArray()
            for (jVar in strArr) {
                jSONArray.put(jVar)
            }
            return jSONArray
        }

        /**
         * Returns the named package's resources, or the calling context's own resources and
         * package name if that package is not found.
         */
        fun getLicenseResources(context: Context, str: String): LicenseResources {
            return try {
                val resourcesForApplication =
                        context.packageManager.getResourcesForApplication(str)
                LicenseResources(resourcesForApplication, str)
            }
            catch (e1: PackageManager.NameNotFoundException) {
                Log.w("OssLicenses", "Unable to get resources for $str, using local resources.")
                LicenseResources(context.resources, context.packageName)
            }

        }

        /**
         * Synchronized so that only one instance is built even with concurrent callers; later
         * calls ignore their argument.
         */
        @Synchronized
        fun getInstance(g_: ContextHost): MultiTypeHolder {
            if (instance == null) {
                val a_ = MultiTypeHolder(g_)
                // The instance is published only after its client is attached to first.
                val k1 = ServiceClient.API
                val c = ApiSettings.DEFAULT
                // The client is built from the application context stored by the ContextHost
                // constructor.
                val c1 = a_.second as Context
                val k2 = ServiceClient.API
                val c_2 = ServiceClient(c1, null, k2, null, c)
                a_.first = c_2
                instance = a_
            }
            // The instance is assigned above whenever it was null, so it is non-null here.
            return instance!!
        }


    }
}
