/*
 * Bundles many unrelated roles into one class. Each constructor fixes an integer kind and fills
 * three untyped slots. The role methods cast those slots back to the types their constructor
 * stored, so a method only works on an instance built by the matching constructor and otherwise
 * fails with a ClassCastException. Roles include reading image type and orientation from a
 * rewindable file descriptor, tracking weakly referenced engine resources, sending an HTTPS GET
 * with query parameters and headers, resolving view models from a store, and describing a deep
 * link request taken from an Intent. Others encode objects through a class-keyed encoder table and
 * expose a bound root view, while the companion builds query strings and binds a view hierarchy.
 */
package app.core3

import A0.ClientFactory
import A0.Subscriber
import A9.RunnableTask
import B7.Delegate
import C2.EventOptions
import C2.NoWhenBranchException
import C4.HeaderParser
import C4.IncompleteFileException
import C4.Options
import D.WriteCallback
import D6.DelegatingHolder
import E4.BackgroundThreadFactory
import E4.Engine
import E4.EngineResource
import E4.JobFactory
import E4.Key
import E4.Resource
import E4.ResourceWeakReference
import F4.ArrayPool
import F4.BitmapPool
import F5.BufferedDiskCache
import G.PendingRequest
import G.RequestQueue
import G1.DataStore
import G1.Storage
import H2.CreationExtras
import H2.MutableCreationExtras
import H6.RecognizerWrapper
import Hb.EventRepository
import I2.ViewModelKey
import Ic.RangeRepository
import Ic.StatsRepository
import J.FutureCallback
import J0.TrimMap
import K8.EncodingException
import K8.ObjectEncoder
import K9.StateHolder
import L4.BitmapResource
import L4.ImageReader
import L4.RecyclableBufferedInputStream
import M8.FallbackEncoder
import Mb.CreateEvent
import Mb.RangeEvent
import Mi.Clock
import Mi.LocalDate
import Mi.LocalDateTime
import Mi.LocalTime
import Mi.ZonedDateTime
import N8.ProtobufEncoderContext
import Nf.EntityDeleteAdapter
import P4.GifDrawable
import Q4.GifBytesTranscoder
import Q4.ResourceTranscoder
import T0.Settings
import U4.EngineConfig
import V0.DispatchQueueHandler
import W0.Session
import Y4.Preconditions
import Ze.ActionsScheduleData
import Ze.ExecuteResult
import Ze.MessageScheduleData
import Ze.PreparedSchedule
import a5.FileBinaryResource
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.B0_2
import androidx.lifecycle.D0_2
import androidx.lifecycle.E0_2
import androidx.lifecycle.y0_2
import androidx.work.impl.WorkDatabase_Impl
import c5.DiskStorage
import app.ui5.FileUtils
import zensadex.PrivateEvent
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.facebook.imagepipeline.image.EncodedImage
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.dralatia.library.view.customViews.ClubCheckbox
import com.dralatia.library.view.customViews.LeaderboardFeedbackView
import com.dralatia.library.view.customViews.textinput.TextInputView
import com.urbanairship.UALog
import app.ui7.ViewBindings
import f5.ParentDirNotFoundException
import f5.RenameException
import g5.CountingOutputStream
import hf.NoDataBinding
import location.dao.StatementHelper
import analytics3.AnalyticsTracker
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Serializable
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Method
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors
import javax.net.ssl.HttpsURLConnection
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import y8.ThreadChecks

/**
 * Multi-purpose holder; [kind] selects which role an instance plays and how the
 * three slots are interpreted.
 */
class Dispatcher : ImageReader, ResourceTranscoder, FutureCallback, ViewBinding {

    /**
     * Role selector fixed at construction. getView, clone and toString branch on it, while the
     * other methods assume the matching constructor was used and do not check it.
     */
    val kind: Int
    /**
     * The meaning of each slot depends on kind. For example, kind 2 keeps the URL in slotB, kind 3
     * the key-to-weak-reference map, and kind 9 the array pool.
     */
    var slotB: Any? = null
    var slotC: Any? = null
    var slotD: Any? = null

    /**
     * Leaves all three slots null so the caller can fill them afterwards, as clone does for kind
     * 25.
     */
    constructor(kind: Int, keepNull: Boolean) {
        this.kind = kind
    }

    /**
     * Unlike the next constructor, this one stores the first argument in slotD and the
     * Serializable in slotB, so argument order does not match slot order.
     */
    constructor(obj1: Any?, obj2: Serializable?, obj3: Any?, kind: Int) {
        this.kind = kind
        slotD = obj1
        slotB = obj2
        slotC = obj3
    }

    constructor(obj1: Any?, obj2: Any?, obj3: Any?, kind: Int) {
        this.kind = kind
        slotB = obj1
        slotC = obj2
        slotD = obj3
    }

    constructor(handler: SessionHolder?, config: StatsRepository?, rangeRepository: RangeRepository) {
        kind = 29
        slotB = handler
        slotC = config
        slotD = rangeRepository
    }

    /**
     * Kind 27 role used by fetchConfig: slotB is the repository that applies the event, slotC the
     * clock giving today's date and zone, and slotD the analytics tracker.
     */
    constructor(eventRepository: EventRepository, config: Clock?, analyticsTracker: AnalyticsTracker) {
        kind = 27
        slotB = eventRepository
        slotC = config
        slotD = analyticsTracker
    }

    /**
     * Kind 0 keeps the database in slotB and two statement helpers built from it in slotC and
     * slotD.
     */
    constructor(context: WorkDatabase_Impl?) {
        kind = 0
        slotB = context
        EntityDeleteAdapter(context, 18)
        slotC = StatementHelper(context, 4)
        slotD = StatementHelper(context, 5)
    }

    /**
     * Kind 5 role used by obtainViewModel: slotB is the store, slotC the factory, and slotD the
     * default creation extras, which are copied for each newly created model.
     */
    constructor(store: E0_2, factory: B0_2, extras: CreationExtras) {
        kind = 5
        slotB = store
        slotC = factory
        slotD = extras
    }

    constructor(argumentRange: IntRange, appActivity: Array<Method>?, activity: Method?) {
        kind = 11
        slotB = argumentRange
        slotC = appActivity
        slotD = activity
    }

    /**
     * Kind 2 role used by sendGetRequest. slotD starts as an empty header map, so requests carry
     * no extra headers unless entries are added to it before sending.
     */
    constructor(url: String, queryParams: HashMap<String, String?>) {
        kind = 2
        slotB = url
        slotC = queryParams
        slotD = HashMap<String, String>()
    }

    /**
     * Kind 17 binding. getView returns the scroll view kept in slotB.
     */
    constructor(context: ScrollView, periodSelection: ConstraintLayout, maybeStartBound: TextInputView, maybeEndBound: MaterialButton) {
        kind = 17
        slotB = context
        slotC = maybeStartBound
        slotD = maybeEndBound
    }

    /**
     * Kind 3 sets up resource tracking. slotB maps keys to weak references, slotC is the reference
     * queue those references are registered on, and a single background thread runs a task that is
     * given this instance. Any other kind gets a StateHolder in slotD instead.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                val executor = Executors.newSingleThreadExecutor(BackgroundThreadFactory(0))
                slotB = HashMap<Key, ResourceWeakReference>()
                slotC = ReferenceQueue<EngineResource>()
                executor.execute(RunnableTask(5, this))
            }
            else -> slotD = StateHolder(1)
        }
    }

    /**
     * Kind 8 captures the intent's data URI, action and MIME type, which toString later prints.
     */
    constructor(intent: Intent) {
        kind = 8
        val data = intent.data
        val action = intent.action
        val type = intent.type
        slotB = data
        slotC = action
        slotD = type
    }

    /**
     * Kind 14 keeps the handler in slotD, and its params back the timestamp, settings, data store
     * and storage accessors. slotB gets a ClientFactory that receives this instance.
     */
    constructor(parcelFileDescriptor: DispatchQueueHandler) {
        kind = 14
        slotD = parcelFileDescriptor
        slotB = ClientFactory(this)
    }

    /**
     * Kind 9 reads image headers. The pool and parser list pass through checkNotNull before being
     * stored. The descriptor is wrapped in a rewinder, which decodeBitmap, getImageType and
     * getImageOrientation rewind before reading.
     */
    constructor(descriptor: ParcelFileDescriptor, uploader: ArrayList<Any?>?, context: ArrayPool?) {
        kind = 9
        Preconditions.checkNotNull(context, "Argument must not be null")
        slotB = context
        Preconditions.checkNotNull(uploader, "Argument must not be null")
        slotC = uploader
        slotD = ParcelFileDescriptorRewinder(descriptor)
    }

    /**
     * Kind 4 stores the engine in slotD, the config in slotC and the job factory in slotB.
     */
    constructor(context: Engine, activity: EngineConfig, decoder: JobFactory) {
        kind = 4
        slotD = context
        slotC = activity
        slotB = decoder
    }

    /**
     * Removes the subscriber in slotD from the list registered under the key in slotC. The list is
     * taken out of the map first and put back only if subscribers remain, so a key whose last
     * subscriber leaves disappears from the map instead of mapping to an empty list.
     */
    fun unregister() {
        val trimMap = slotB as TrimMap
        val existed = trimMap.listenersByKey
        val format = slotC as String
        val set = existed.remove(format) as MutableList<Subscriber?>?
        set?.remove(slotD as Subscriber?)
        if (set != null && !set.isEmpty()) {
            val itemIdsToRemove = trimMap.listenersByKey
            itemIdsToRemove.put(format, set)
        }
    }

    /**
     * Copies the encoded image's stream into the file in slotC through a byte-counting stream,
     * then compares the count with the file's length on disk. The file stream is closed in finally
     * even when copying throws, and the length check runs only after closing.
     */
    fun writeImage(outputEncoder: WriteCallback) {
        val file = slotC as File
        val stream = FileOutputStream(file)
        val length = try {
            val countingStream = CountingOutputStream(stream)
            // Counting starts from zero, so count equals exactly the bytes copied by this call.
            countingStream.count = 0L
            val cache = outputEncoder.cache as BufferedDiskCache
            val encodedImage = outputEncoder.encodedImage as EncodedImage?
            val inputStream = checkNotNull(encodedImage!!.inputStream)
            cache.pooledByteStreams.copy(inputStream, countingStream)
            countingStream.flush()
            countingStream.count
        } finally {
            stream.close()
        }
        // Example: 5000 bytes counted but 4096 found on disk throws with Expected: 5000, found:
        // 4096.
        if (file.length() != length) {
            throw IncompleteFileException("File was not written completely. Expected: $length, found: ${file.length()}")
        }
    }

    /**
     * Kinds 15 to 21 name the root layout type stored in slotB. Any other kind is cast to
     * LeaderboardFeedbackView, so calling this on a non-binding role throws.
     */
    override fun getView(): View {
        return when (kind) {
            15 -> slotB as LinearLayout
            16 -> slotB as LinearLayoutCompat
            17 -> slotB as ScrollView
            18 -> slotB as RelativeLayout
            19 -> slotB as ConstraintLayout
            20 -> slotB as ConstraintLayout
            21 -> slotB as LinearLayout
            else -> slotB as LeaderboardFeedbackView
        }
    }

    override fun stopGrowingBuffers() {
    }

    /**
     * When the pending future fails, clears it on the wrapper and hands each waiting request in
     * slotB to the queue in slotC. It then empties the list so those requests are not enqueued
     * again by a later failure.
     */
    override fun onFailure(e: Throwable) {
        val recognizerWrapper = slotD as RecognizerWrapper
        recognizerWrapper.pendingFuture = null
        val list = slotB as ArrayList<PendingRequest>
        if (!list.isEmpty()) {
            for (request in list) {
                val settings = slotC as RequestQueue
                settings.enqueue(request)
            }
            list.clear()
        }
    }

    /**
     * Success only clears the pending future, and requests waiting in slotB stay in the list.
     */
    override fun onSuccess(result: Any?) {
        val recognizerWrapper = slotD as RecognizerWrapper
        recognizerWrapper.pendingFuture = null
    }

    /**
     * Rewinds the descriptor first so decoding starts at the beginning even after getImageType or
     * getImageOrientation have read from it.
     */
    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        val handler = slotD as ParcelFileDescriptorRewinder
        val fileDescriptor = handler.rewindAndGet().fileDescriptor
        return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
    }

    /**
     * A BitmapDrawable is wrapped as a BitmapResource over the pool in slotB and passed to the
     * delegate in slotC, with null when the drawable holds no bitmap. A GifDrawable goes to the
     * transcoder in slotD with the original resource. Any other drawable yields null.
     */
    override fun transform(pool: Resource, inParts: Options): Resource? {
        val drawable = pool.get() as Drawable
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            val bitmapPool: BitmapResource? =
                if (bitmap != null) {
                    BitmapResource(slotB as BitmapPool, bitmap)
                }
                else {
                    null
                }
            return (slotC as Delegate).transform(bitmapPool, inParts)
        }
        if (drawable is GifDrawable) {
            val drawableDecoder = slotD as GifBytesTranscoder
            return drawableDecoder.transform(pool, inParts)
        }
        return null
    }

    /**
     * Records a weak reference to the resource under its key, registered on the queue in slotC. If
     * the key already had a reference, that old one has its resource dropped and is cleared so it
     * no longer holds the earlier resource. Synchronized because the plain HashMap is shared with
     * onResourceReleased.
     */
    @Synchronized
    fun activate(key: Key, resource: EngineResource) {
        val weak = ResourceWeakReference(key, resource, slotC as ReferenceQueue<EngineResource>)
        val put = (slotB as HashMap<Key, ResourceWeakReference>).put(key, weak)
        if (put != null) {
            put.resource = null
            put.clear()
        }
    }

    /**
     * Removes the key's entry under the lock. Only for cacheable references whose resource is
     * still set, it then rebuilds an EngineResource and passes it to the engine in slotD. The
     * engine call happens after the lock is released, so this monitor is not held while the engine
     * runs.
     */
    fun onResourceReleased(id: ResourceWeakReference) {
        val resource = synchronized(this) {
            val resources = slotB as HashMap<Key, ResourceWeakReference>
            val key = id.key
            resources.remove(key)
            if (!id.isCacheable) {
                return@synchronized null
            }
            val x = id.resource
            if (x != null) x else return@synchronized null
        }
        if (resource != null) {
            val listener = EngineResource(
                resource, true, false,
                id.key, slotD as Engine
            )
            val engineJob = slotD as Engine
            engineJob.onResourceReleased(id.key, listener)
        }
    }

    /**
     * Tries each parser in list order on a fresh buffered stream over the rewound descriptor and
     * returns the first answer other than UNKNOWN. The finally block returns the buffer to the
     * pool in slotB and rewinds again, so the next parser or a later decode starts at byte zero.
     * An empty parser list yields UNKNOWN.
     */
    override fun getImageType(): ImageType {
        val inputStream = slotD as ParcelFileDescriptorRewinder
        val param = slotB as ArrayPool
        val producerContext = slotC as ArrayList<HeaderParser>
        val size = producerContext.size
        for (i in 0 until size) {
            val producer = producerContext[i]
            var stream: RecyclableBufferedInputStream? = null
            val type = try {
                stream = RecyclableBufferedInputStream(
                    FileInputStream(inputStream.rewindAndGet().fileDescriptor),
                    param
                )
                producer.getType(stream)
            } finally {
                stream?.release()
                inputStream.rewindAndGet()
            }
            if (type != ImageType.UNKNOWN) {
                return type
            }
        }
        return ImageType.UNKNOWN
    }

    /**
     * Uses the same loop as getImageType, with -1 meaning a parser could not tell. If the first
     * parser returns -1 and the second returns 6, the result is 6. If every parser returns -1, so
     * does this method.
     */
    override fun getImageOrientation(): Int {
        val inputStream = slotD as ParcelFileDescriptorRewinder
        val param = slotB as ArrayPool
        val producerContext = slotC as ArrayList<HeaderParser>
        val size = producerContext.size
        for (i in 0 until size) {
            val producer = producerContext[i]
            var stream: RecyclableBufferedInputStream? = null
            val orientation = try {
                stream = RecyclableBufferedInputStream(
                    FileInputStream(inputStream.rewindAndGet().fileDescriptor),
                    param
                )
                producer.getOrientation(stream, param)
            } finally {
                stream?.release()
                inputStream.rewindAndGet()
            }
            if (orientation != -1) {
                return orientation
            }
        }
        return -1
    }

    /**
     * Moves the temporary file in slotC to the content file that the storage in slotD assigns to
     * the id in slotB, then stamps it with a last-modified time. A RenameException is rethrown
     * unchanged whatever its cause.
     */
    fun commit(): FileBinaryResource {
        val storage = slotD as DiskStorage
        // The time is taken before the rename, so the last-modified value marks when the commit
        // began.
        val currentTimeMillis = System.currentTimeMillis()
        val file = storage.getContentFileFor(slotB as String)
        try {
            FileUtils.rename(slotC as File, file)
        } catch (e: RenameException) {
            val cause = e.cause
            if (cause != null && cause !is ParentDirNotFoundException) {
                val isFileMissing = cause is FileNotFoundException
            }
            throw e
        }
        if (file.exists()) {
            file.setLastModified(currentTimeMillis)
        }
        return FileBinaryResource(file)
    }

    /**
     * Builds a CreateEvent from the inputs, applies it through the repository in slotB, tracks the
     * result's game mode through slotD and returns the result.
     */
    suspend fun fetchConfig(
        channel: String,
        rawName: String,
        local: EventOptions,
        start: LocalDate?,
        end: LocalDate
    ): RangeEvent {
        val trimmedName = rawName.trim()
        // Blank or whitespace-only names become null rather than an empty string.
        val eventName = if (trimmedName.isEmpty()) null else trimmedName
        val timeSource = slotC as Clock
        val now = LocalDate.now(timeSource)
        // A start equal to today, by the clock in slotC, becomes null, so no start timestamp is
        // sent. Any other start becomes midnight of that day in the clock's zone.
        val startMoment = if (start == now) null else start
        val clock = timeSource.zone
        val startTimestamp = startMoment?.let {
            ZonedDateTime.ofLocal(LocalDateTime.of(it, LocalTime.MIDNIGHT), clock, null).toInstant()
        }

        // The range ends at 23:59 local time on the end day, converted to an instant with the same
        // zone as the start.
        val endInstant = LocalDateTime.of(end, LocalTime.of(23, 59))
        val endTimestamp = ZonedDateTime.ofLocal(endInstant, clock, null).toInstant()
        val event = CreateEvent(channel, eventName, local, startTimestamp, endTimestamp)
        val rangeEvent = slotB as EventRepository
        val result = rangeEvent.applyEventRange(event)
        (slotD as AnalyticsTracker).track(
            PrivateEvent(result.gameMode)
        )
        return result
    }

    /**
     * Message schedules go to the holder in slotB. Action schedules run through slotC on
     * Dispatchers.Main.immediate, which does not re-dispatch when already on the main thread. Any
     * other data type throws inside the try and, like any other exception here, is logged and
     * turned into RETRY.
     */
    suspend fun handleResult(
        pushPayload: PreparedSchedule
    ): ExecuteResult {
        try {
            val result = pushPayload.data
            val info = pushPayload.info
            if (result is MessageScheduleData) {
                val source = slotB as DelegatingHolder
                return source.processUntilFinished(result.message, info)
            }
            if (result !is ActionsScheduleData) {
                throw NoWhenBranchException(0)
            }
            val defaultDispatcher = slotC as NoDataBinding
            val actions = result.actions
            return withContext(Dispatchers.Main.immediate) {
                defaultDispatcher.execute(info, actions)
            }
        } catch (e: Exception) {
            UALog.e(e) { "Failed to execute $pushPayload" }
            return ExecuteResult.RETRY
        }
    }

    /**
     * Must run off the main thread. Builds the URL from slotB plus the encoded parameters in
     * slotC, adds each header from slotD, and reads the whole body as UTF-8 text in 8 KB chunks.
     * For a status of 400 or more, HttpsURLConnection throws from inputStream, so such responses
     * propagate as an exception instead of being returned.
     */
    fun sendGetRequest(): Delegate {
        ThreadChecks.checkNotMainThread()
        var body: String? = null
        var urlConnection: HttpsURLConnection? = null
        var inputStream: InputStream? = null

        try {
            val getUrl = slotB as String

            val params = slotC as HashMap<String, String?>

            val requestUrl = withQuery(getUrl, params)

            val message = "GET Request URL: $requestUrl"
            // The full URL, including query values, is logged only when verbose logging is enabled
            // for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null)
            }

            val url = URL(requestUrl)

            // Open connection
            val connBase = url.openConnection() as HttpsURLConnection
            urlConnection = connBase

            // Ten-second limits apply both to connecting and to each read.
            connBase.readTimeout = 10000
            connBase.connectTimeout = 10000
            connBase.requestMethod = "GET"

            // Add all headers to the request
            for ((key, value) in slotD as HashMap<String, String>) {
                connBase.addRequestProperty(key, value)
            }

            connBase.connect()

            val responseCode = connBase.responseCode
            inputStream = connBase.inputStream // Here we get the response body

            if (inputStream != null) {
                val reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                val buffer = CharArray(1024 * 8)
                val builder = StringBuilder()
                var count: Int
                while ((reader.read(buffer).also { count = it }) != -1) {
                    builder.append(buffer, 0, count)
                }
                body = builder.toString()
            }

            return Delegate(responseCode, body, 1)
        } finally {
            // Both steps run even when reading throws, and the stream is closed before the
            // connection is dropped.
            inputStream?.close()
            urlConnection?.disconnect()
        }
    }

    /**
     * These accessors read and write the params of the handler in slotD, so they change state
     * shared with that handler rather than fields of this instance. Only the session is kept
     * directly in slotC.
     */
    fun setTimestamp(timestamp: Long) {
        (slotD as DispatchQueueHandler).params.timestamp = timestamp
    }

    fun getTimestamp(): Long {
        return (slotD as DispatchQueueHandler).params.timestamp
    }

    fun getSettings(): Settings {
        return (slotD as DispatchQueueHandler).params.settings
    }

    fun setSettings(settings: Settings) {
        (slotD as DispatchQueueHandler).params.settings = settings
    }

    fun getSession(): Session {
        return slotC as Session
    }

    fun setSession(session: Session) {
        slotC = session
    }

    fun getDataStore(): DataStore {
        val v = slotD as DispatchQueueHandler
        return v.params.dataStore
    }

    fun setDataStore(dataStore: DataStore) {
        val b1 = slotD as DispatchQueueHandler
        b1.params.dataStore = dataStore
    }

    fun getStorage(): Storage {
        val b1 = slotD as DispatchQueueHandler
        return b1.params.storage
    }

    fun setStorage(storage: Storage) {
        val b1 = slotD as DispatchQueueHandler
        b1.params.storage = storage
    }


    /**
     * For kind 25, the copy's slotB is a clone of this slotB, and each element of the list in
     * slotD is cloned into a fresh list, so changes to the copy's elements leave the source's
     * untouched. Every other kind throws CloneNotSupportedException.
     */
    @Throws(CloneNotSupportedException::class)
    public fun clone(): Any {
        if (this.kind != 25) {
            // Only the measurement role supports copying.
            throw CloneNotSupportedException(javaClass.name)
        }

        val clone =
            (this.slotB as com.google.android.gms.internal.measurement.c_2).clone() as com.google.android.gms.internal.measurement.c_2
        val dispatchQueue = Dispatcher(25, false).apply {
            slotB = clone
            slotC = clone.clone() as com.google.android.gms.internal.measurement.c_2
            slotD = ArrayList<com.google.android.gms.internal.measurement.c_2>()
        }
        val arrayList = slotD as ArrayList<com.google.android.gms.internal.measurement.c_2>
        val list = dispatchQueue.slotD as MutableList<Any?>

        for (c2 in arrayList) {
            list.add(c2.clone() as com.google.android.gms.internal.measurement.c_2)
        }
        return dispatchQueue
    }

    /**
     * Returns the model cached under key when it is an instance of modelClass, first passing it to
     * the factory's d when the factory is a D0_2. A missing key, or a model of another class,
     * leads to creation with the extras from slotD plus the key. The new model is stored under
     * that key, and b is called on any model it displaced.
     */
    fun <T : y0_2> obtainViewModel(
        modelClass: KClass<T>,
        key: String
    ): T {
        val store = slotB as E0_2
        val map = store.a
        val viewModel = map[key] as y0_2?
        val function = slotC as B0_2
        if (modelClass.isInstance(viewModel)) {
            if (function is D0_2) {
                function.d(viewModel!!)
            }
            return viewModel as T
        }
        // Copies the defaults so that adding the key leaves the shared extras in slotD unchanged
        // for later calls.
        val creationExtras = MutableCreationExtras(slotD as CreationExtras)
        creationExtras.map.put(ViewModelKey, key)

        // Each creation method is tried in turn, and AbstractMethodError, raised when the
        // factory's class lacks that method's implementation, moves on to the next.
        val created: T = try {
            function.b(modelClass, creationExtras)
        } catch (ignored: AbstractMethodError) {
            try {
                function.c(modelClass.java, creationExtras)
            } catch (ignoredAgain: AbstractMethodError) {
                function.a(modelClass.java)
            }
        }

        val put = map.put(key, created) as y0_2?
        put?.b()
        return created
    }

    /**
     * Only kind 8 prints the deep link form, listing just the parts that are set. For example, a
     * request with only an action prints NavDeepLinkRequest{ action=X }. Other kinds use the
     * default object string.
     */
    override fun toString(): String {
        if (this.kind != 8) {
            val string = super.toString()
            return string
        }

        val stringBuilder = StringBuilder()
        stringBuilder.append("NavDeepLinkRequest{")
        val uri = slotB as Uri?
        if (uri != null) {
            stringBuilder.append(" uri=")
            stringBuilder.append(uri.toString())
        }
        val action = slotC as String?
        if (action != null) {
            stringBuilder.append(" action=")
            stringBuilder.append(action)
        }
        val mimeType = slotD as String?
        if (mimeType != null) {
            stringBuilder.append(" mimetype=")
            stringBuilder.append(mimeType)
        }
        stringBuilder.append(" }")
        return stringBuilder.toString()
    }

    /**
     * Wraps the output in an encoder context that shares the three encoder tables, then looks up
     * the encoder by the object's exact class in slotB, so a subclass needs its own entry. A null
     * object writes nothing, and an unregistered class throws EncodingException.
     */
    @Throws(IOException::class)
    fun encode(obj: Any?, outputStream: ByteArrayOutputStream) {

        val stream = ProtobufEncoderContext(outputStream, (slotB as HashMap<Any, Any>), (slotC as HashMap<Any, Any>), (slotD as FallbackEncoder))
        if (obj != null) {
            val cls: Class<out Any> = obj.javaClass
            val encoder = (slotB as HashMap<*, *>).get(cls) as ObjectEncoder<Any?>?
            if (encoder == null) {
                throw EncodingException("No encoder for " + obj.javaClass)
            }
            encoder.encode(obj, stream)
        }
    }

    companion object {
          /**
           * Appends params as key=value pairs joined by &, in the HashMap's unspecified iteration
           * order. Values are encoded with URLEncoder, so spaces become +, while keys are used as
           * given and a null value gives key=. The query follows ? or, if the URL already has one,
           * &, unless the URL already ends in &. For example, a/b?x=1 with q set to hi there gives
           * a/b?x=1&q=hi+there, and an empty map returns the URL unchanged.
           */
          fun withQuery(
            url: String,
            params: HashMap<String, String?>
        ): String {
            val stringBuilder = StringBuilder()
            val iterator = params.entries.iterator()

            if (iterator.hasNext()) {
                val first = iterator.next()
                stringBuilder.append(first.key)
                stringBuilder.append("=")
                stringBuilder.append(if (first.value != null) URLEncoder.encode(first.value, "UTF-8") else "")
            }

            while (iterator.hasNext()) {
                val other = iterator.next()
                stringBuilder.append("&")
                stringBuilder.append(other.key)
                stringBuilder.append("=")
                stringBuilder.append(if (other.value != null) URLEncoder.encode(other.value, "UTF-8") else "")
            }

            val query = stringBuilder.toString()
            if (query.isEmpty()) {
                return url
            }

            return if (url.contains("?")) {
                if (url.endsWith("&")) "$url$query" else "$url&$query"
            } else {
                "$url?$query"
            }
        }



        /**
         * Looks up the overlay checkbox and then the label, remembering the first id not found for
         * the error message. When both are found, it returns a kind 19 instance whose root is the
         * given view cast to ConstraintLayout. A missing child throws NullPointerException naming
         * that resource.
         */
        fun bind(view: View): Dispatcher {
            var missingId = R.id.overlay_left
            val overlayLeft = ViewBindings.findChildViewById(view, R.id.overlay_left) as ClubCheckbox?

            if (overlayLeft != null) {
                missingId = R.id.leftLabel
                val leftLabel = ViewBindings.findChildViewById(view, R.id.leftLabel) as MaterialTextView?

                if (leftLabel != null) {
                    return Dispatcher(view as ConstraintLayout, overlayLeft, leftLabel, 19)
                }
            }

            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
