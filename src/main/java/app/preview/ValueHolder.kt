/*
 * ValueHolder wraps one object in target and implements many callback, factory and layout
 * interfaces by casting that object to whatever type the called method needs. The constructor
 * picks what target holds, and that choice alone decides which methods can run: a method that
 * casts target to an unrelated type throws ClassCastException. The behaviours include routing
 * camera preview surface requests onto the main thread, filling in stream-sharing options, parsing
 * zip, gzip or plain JSON composition streams with an optional cache file, dispatching message
 * list actions, and pooling bitmaps, parsers and a byte buffer. The only state shared between
 * methods is target and whatever mutable state that object owns.
 */
package app.preview

import activityresult.ResultCallback
import activityresult.ResultData
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.Path
import android.util.Log
import android.util.Rational
import android.util.SparseArray
import android.view.View
import androidx.camera.view.PreviewView
import androidx.work.impl.WorkDatabase
import async.AsyncFunction
import async.FutureUtils
import async.PendingFuture
import camera.ClosableOutput
import camera.PreviewSurfaceRequest
import camera.SurfaceProvider
import cameracore.CameraCallback
import cameracore.CaptureType
import cameracore.Config
import cameracore.ConfigBuilder
import cameracore.ConfigReader
import cameracore.MutableConfig
import cameracore.MutableOptions
import cameracore.Options
import cameracore.UseCaseConfig
import classdata.ClassData
import classdata.ClassDataFinder
import com.urbanairship.messagecenter.ui.MessageCenterListFragment
import compat.ExecutorHelper
import composition.CompositionLoader
import composition.CompositionResult
import content.TrimPath
import continuations.TaskContinuation
import coroutines.ResumableContinuation
import crash.SettingsHelper
import descriptors.PackageProvider
import descriptors.PackageUtils
import deserialized.DeserializedPackage
import dispatch.DispatchRunnable
import drawing.DebugLog
import drawing.PathUtils
import fallback.FallbackHandler
import fragments.FragmentManager
import fragments.LaunchedFragmentInfo
import fragments.UnmatchedCaseException
import futures.ListFuture
import futures.OutcomeCallback
import gif.HeaderParser
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Optional
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream
import keys.KeyUpdater
import loaders.AssetFetcherFactory
import loaders.AssetLoader
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderRegistry
import lookup.CharTable
import messageactions.ActionListener
import messageactions.DeleteAction
import messageactions.MarkReadAction
import messageactions.RefreshAction
import messagelist.MessageListPage
import messagelist.MessagePresenter
import models.Background
import models.ModelListener
import app.ui3.ModuleLambda
import names.ClassId
import observers.StreamStateObserver
import org.json.JSONException
import org.json.JSONObject
import pooling.ObjectPool
import preview.SurfacePreview
import preview.TexturePreview
import recycler.BoundsCallback
import recycler.ItemLayoutParams
import app.ui4.LayoutNotifier
import registry.Registry
import resolvers.CompleterResolver
import resolvers.ResultCompleter
import resources.Releaser
import results.BooleanCallback
import results.IgnoreCancellation
import scopes.ScopeBlock
import scopes.ScopeOwner
import scoping.Scopes
import settings.Settings
import settings.SettingsTransform
import sources.ItemSource
import states.LayoutState
import streams.Emitter
import streams.Mapper
import streams.Starter
import streams.Subscription
import streamsharing.SharingConfig
import streamsharing.StreamSharing
import support.BackgroundUtils
import support.ListAction
import targets.TargetConfig
import tasks.TaskState
import types.TypeProvider
import utils.Checks
import app.ui5.LogHelper
import utils.Threads
import values.InputValue
import views.ModelView

open class ValueHolder : ResultCallback, ConfigReader, OutcomeCallback, ClassDataFinder, KeyUpdater, TypeProvider, LoaderFactory, AssetFetcherFactory, CompleterResolver, ObjectPool, Releaser, BooleanCallback, AsyncFunction, ActionListener, ModelListener, ConfigBuilder, Starter, Mapper, SurfaceProvider, BoundsCallback {

    /**
     * This is the single wrapped object. It is set once by a constructor and never reassigned, and
     * every override reads it through an unchecked cast.
     */
    @JvmField
    val target: Any?

    constructor(source: ItemSource, marker: Int, variant: Int) {
        this.target = source
    }

    constructor(value: Any?) {
        this.target = value
    }

    constructor(value: Any?, extra: Any?) {
        this.target = value
    }

    // Picks the held object by kind
    constructor(kind: Int) {
        // For example, kind 16 gives a 4-byte ByteBuffer that fits update(), kind 17 a set that
        // fits get() and release(), kind 20 a deque that fits releaseParser(), kind 6 a TaskState
        // that fits setException(), and kind 29 a list. Any other kind, such as 0, gives a
        // SparseArray with initial capacity 10.
        this.target = when (kind) {
            6 -> TaskState()
            15 -> Registry(7)
            16 -> ByteBuffer.allocate(4)
            // Backed by an IdentityHashMap, this set compares entries by reference. Two distinct
            // bitmaps therefore stay tracked separately even if equals() would call them equal.
            17 -> Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
            20 -> {
                val chars = CharTable.CHARS
                ArrayDeque<Any?>(0)
            }
            29 -> ArrayList<Any?>()
            else -> SparseArray<Any?>(10)
        }
    }

    constructor(workDatabase: WorkDatabase) {
        this.target = workDatabase
    }

    /**
     * Fills in stream-sharing options in place on the given MutableOptions, which becomes target.
     * A conflicting target class makes it throw before anything is written.
     */
    constructor(options: MutableOptions) {
        this.target = options
        val targetClassOption = TargetConfig.TARGET_CLASS
        var foundClass: Any? = null
        try {
            // retrieveOption can throw IllegalArgumentException when the option is absent. That
            // case is caught and treated the same as a null value.
            foundClass = options.retrieveOption(targetClassOption)
        } catch (ignored: IllegalArgumentException) {
        }

        val targetClass: Class<*>? = foundClass as Class<*>?
        if (targetClass != null && targetClass != StreamSharing::class.java) {
            throw IllegalArgumentException(
                String.format(
                    "Invalid target class configuration for %s: %s",
                    this,
                    targetClass
                )
            )
        }

        // The capture type and target class are written unconditionally, overwriting any earlier
        // values for those two options.
        val captureType: CaptureType = CaptureType.STREAM_SHARING
        val captureTypeOption = UseCaseConfig.CAPTURE_TYPE
        (this.target as MutableOptions).insertOption(captureTypeOption, captureType)

        val classOption = TargetConfig.TARGET_CLASS
        val config = this.target as MutableOptions
        config.insertOption(classOption, StreamSharing::class.java)

        val nameOption = TargetConfig.TARGET_NAME
        var foundName: Any? = null
        try {
            foundName = config.retrieveOption(nameOption)
        } catch (ignored: IllegalArgumentException) {
        }

        // A name is generated only when none is present, so a caller-supplied name survives. The
        // random UUID suffix keeps generated names distinct, giving the canonical class name, a
        // dash, then the UUID.
        if (foundName == null) {
            val name = StreamSharing::class.java.canonicalName + "-" + UUID.randomUUID()
            config.insertOption(TargetConfig.TARGET_NAME, name)
        }
    }

    override fun getType(): Type {
        val type: Type = (this.target as Type)
        return type
    }

    override fun onSurfaceRequested(request: PreviewSurfaceRequest) {
        // Off the main thread, the request is wrapped in a DispatchRunnable with this holder and
        // run on the view's main executor, and the method returns. The view work below therefore
        // only happens on the main thread.
        if (!Threads.isMainThread()) {
            val executor = ExecutorHelper.getMainExecutor((this.target as PreviewView).context)
            val dispatchRunnable = DispatchRunnable(this, 23, request)
            executor.execute(dispatchRunnable)
            return
        }

        LogHelper.debug("PreviewView", "Surface requested by Preview.")
        val camera = request.cameraHandle
        (this.target as PreviewView).i = camera.getCameraInfo()
        val meteringFactory = (this.target as PreviewView).h
        val sensorRect = camera.getCameraControl().getSensorRect()
        val rational = Rational(sensorRect.width(), sensorRect.height())
        // The sensor rect is written while holding the factory's monitor, so readers that
        // synchronize on the same object never see a half-updated value.
        synchronized(meteringFactory) {
            meteringFactory.sensorRect = sensorRect
        }

        request.setTransformationInfoListener(
            ExecutorHelper.getMainExecutor((this.target as PreviewView).context),
            CameraCallback(this, camera, request, 5)
        )

        val previewView = this.target as PreviewView
        var implementation = previewView.b
        val renderMode = previewView.a
        // An existing SurfacePreview is kept only when PreviewView.b(request, mode) is false.
        // Otherwise a TexturePreview is built when b is true, or a SurfacePreview when it is
        // false. This swap must happen before the observer at the next step, which captures
        // ownerView.b.
        if (implementation !is SurfacePreview || PreviewView.b(request, renderMode)) {
            val targetView = this.target as PreviewView
            if (PreviewView.b(request, targetView.a)) {
                val owner = this.target as PreviewView
                val texturePreview = TexturePreview(owner, owner.d)
                implementation = texturePreview
                // A newly built TexturePreview starts not detached, with an empty frame reference.
                texturePreview.detached = false
                texturePreview.nextFrame = AtomicReference()
            } else {
                val owner = this.target as PreviewView
                implementation = SurfacePreview(owner, owner.d)
            }
            targetView.b = implementation
        }

        val ownerView = this.target as PreviewView
        // The observer is stored in g before it is registered on the camera state, replacing any
        // earlier observer held there.
        val observer = StreamStateObserver(camera.getCameraInfo(), ownerView.f, ownerView.b)
        (this.target as PreviewView).g.set(observer)
        camera.getCameraState().addObserver(
            ExecutorHelper.getMainExecutor((this.target as PreviewView).context),
            observer
        )

        (this.target as PreviewView).b.onSurfaceRequested(
            request,
            CameraCallback(this, observer, camera, 6)
        )

        val hostView = this.target as PreviewView
        // The container child c is added only if it is missing, so repeated surface requests do
        // not add the same view twice. Adding a view that already has a parent would throw.
        if (hostView.indexOfChild(hostView.c) == -1) {
            val parentView = this.target as PreviewView
            parentView.addView(parentView.c)
        }
    }

    /**
     * A failed outcome closes the wrapped output. There is no retry.
     */
    override fun onFailure(error: Throwable?) {
        (this.target as ClosableOutput).close()
    }

    override fun getMutableConfig(): MutableConfig {
        return this.target as MutableOptions
    }

    override fun execute(continuation: TaskContinuation): Any? {
        val owner = this.target as ScopeOwner
        // The continuation runs inside a ScopeBlock built from the owner's source.
        return Scopes.runScoped(ScopeBlock(owner.source, 0), continuation)
    }

    override fun attachCompleter(completer: ResultCompleter): Any? {
        val future = this.target as ListFuture
        // checkState allows only one completer. A second call fails because completer is no longer
        // null. The returned string only labels the future.
        Checks.checkState("The result can only set once!", future.completer == null)
        future.completer = completer
        return "ListFuture[$this]"
    }

    override fun getChildAt(index: Int): View {
        return (this.target as LayoutNotifier).getChildAt(index)
    }

    override fun findClassData(classId: ClassId): ClassData? {
        val packageFqName = classId.getPackageFqName()
        // Package fragments are searched in order. Fragments that are not DeserializedPackage are
        // skipped, the first non-null class data wins, and null means no fragment knew the class.
        val fragments = PackageUtils.packageFragments(this.target as PackageProvider, packageFqName) as ArrayList<*>
        for (fragment: Any? in fragments) {
            if (fragment is DeserializedPackage) {
                val finder = fragment.classDataFinder
                val classData = finder.findClassData(classId)
                if (classData != null) {
                    return classData
                }
            }
        }
        return null
    }

    /**
     * Each call returns a new fetcher for the given asset path.
     */
    override fun buildFetcher(manager: AssetManager, path: String): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.j_2(manager, path, 0)
    }

    /**
     * The parent's start edge is its left padding. getParentEnd gives the matching right edge.
     */
    override fun getParentStart(): Int {
        return (this.target as LayoutNotifier).getPaddingLeft()
    }

    /**
     * The end edge includes the right margin. For example, a decorated right of 200 with a margin
     * of 8 gives 208, so the margin counts as part of the item.
     */
    override fun getChildEnd(view: View): Int {
        val layoutParams = view.layoutParams as ItemLayoutParams
        return LayoutNotifier.getDecoratedRight(view) + layoutParams.rightMargin
    }

    override fun getUseCaseConfig(): UseCaseConfig {
        // The current mutable options are wrapped in a SharingConfig through Options.from.
        return SharingConfig(Options.from(this.target as MutableOptions))
    }

    /**
     * The handler is set as the emitter's callback before the subscription is returned, so callers
     * receive a subscription already wired to the emitter.
     */
    override fun start(emitter: Emitter): Any? {
        val subscription = Subscription(emitter)
        val handler = CacheHandler(23, subscription)
        emitter.setCallback(handler)
        return subscription
    }

    /**
     * Returns a future that is already complete, holding the given list.
     */
    override fun apply(value: Any?): PendingFuture {
        val list = value as List<*>
        return FutureUtils.immediate(list)
    }

    /**
     * Walks the list from last to first and skips null or hidden entries. Start and end are scaled
     * from 0–100 to fractions and offset from 0–360: start 25, end 75 and offset 90 become 0.25,
     * 0.75 and 0.25.
     */
    fun applyTrimPaths(path: Path) {
        val contents = this.target as ArrayList<*>
        for (i in contents.size - 1 downTo 0) {
            val trimPath = contents[i] as TrimPath?
            val matrix = PathUtils.MATRIX
            if (trimPath != null && !trimPath.hidden) {
                PathUtils.applyTrimPath(
                    path,
                    trimPath.start.floatValue() / 100.0f,
                    trimPath.end.floatValue() / 100.0f,
                    trimPath.offset.floatValue() / 360.0f
                )
            }
        }
    }

    @Throws(IOException::class)
    fun parseResult(context: Context, str: String?, inputStream: InputStream,
          fileExtension: String?, fileCachedName: String?): CompositionResult {

        // A null type falls back to the JSON label. A zip or gzip branch can still be chosen by
        // the extension of str before any query: "a/b.tgs?x=1" is cut to "a/b.tgs" and read as
        // gzip.
        val mimeType = fileExtension ?: "application/json"
        val cache = this.target as CacheHandler
        val format: CacheFormat
        var result: CompositionResult
        // Zip is checked first, then gzip, and anything else is parsed as plain JSON. When the
        // type check fails, str must be non-null or the !! throws.
        if (mimeType.contains("application/zip") || mimeType.contains("application/x-zip") ||
            mimeType.contains("application/x-zip-compressed") || str!!.split("\\?".toRegex()).toTypedArray()[0]
                .endsWith(".lottie")
        ) {
            // Es zip
            DebugLog.trace()
            format = CacheFormat.ZIP
            // With a cache name, the stream is first written through the cache to a temp file and
            // parsed from that file, with str as the key. Without one, the stream is parsed
            // directly with a null key.
            if (fileCachedName != null) {
                val file = cache.writeTempFile(str, inputStream, format) // File
                result = CompositionLoader.fromZipStream(context, ZipInputStream(FileInputStream(file)), str)
            } else {
                result = CompositionLoader.fromZipStream(context, ZipInputStream(inputStream), null)
            }

        } else if (mimeType.contains("application/gzip") || mimeType.contains("application/x-gzip") ||
            str!!.split("\\?".toRegex()).toTypedArray()[0].endsWith(".tgs")) {
            // Es gzip
            DebugLog.trace()
            format = CacheFormat.GZIP
            if (fileCachedName != null) {
                val file = cache.writeTempFile(str, inputStream, format) // File
                result = CompositionLoader.fromJsonStream(GZIPInputStream(FileInputStream(file)), str)

            } else {
                result = CompositionLoader.fromJsonStream(GZIPInputStream(inputStream), null)
            }

        } else {
            // Es simple
            DebugLog.trace()
            format = CacheFormat.JSON
            if (fileCachedName != null) {
                val file = cache.writeTempFile(str, inputStream, format) // File
                result = CompositionLoader.fromJsonStream(FileInputStream(file.absolutePath), str)

            } else {
                result = CompositionLoader.fromJsonStream(inputStream, null)
            }

        }


        // Ultimo paso, si tenemos .temp le quitamos el .temp
        if (fileCachedName != null && result.value != null) {
            // The cache file is renamed only after a successful parse, so a failed parse leaves
            // the temp name. replace strips every ".temp" in the absolute path, not just the
            // suffix.
            val fileName = CacheHandler.fileNameFor(str, format, true)
            val file = File(cache.cacheDirectory(), fileName)
            val renamedFile = File(file.absolutePath.replace(".temp", ""))
            val renameResult = file.renameTo(renamedFile)
            renamedFile.toString()

            DebugLog.trace()
            // A failed rename is only logged. The parsed result is still returned.
            if (!renameResult) {
                DebugLog.warning("Unable to rename cache file " + file.absolutePath + " to " + renamedFile.absolutePath + ".")
            }
        }

        return result
    }

    /**
     * Mark-read and delete actions first show a plural feedback string when feedback exists, then
     * change the list. Refresh actions only refresh. Any other action throws
     * UnmatchedCaseException.
     */
    fun handleAction(action: ListAction) {
        val isMarkRead = action is MarkReadAction
        val page = this.target as MessageListPage
        if (isMarkRead) {
            val feedback = page.feedback
            if (feedback != null) {
                // The count is used twice, to choose the plural form and as the format argument.
                // For example, 3 selects the form for 3 and fills it in as "3".
                val count = (action as MarkReadAction).messages.size
                val quantityString = (feedback.fragment as MessageCenterListFragment)
                    .v().getQuantityString(
                        2131886081,
                        count,
                        *arrayOf(count)
                    )
                (feedback.presenter as MessagePresenter).showFeedback(quantityString)
            }
            page.messageList().markRead((action as MarkReadAction).messages)

        } else if (action is DeleteAction) {
            val feedback = page.feedback
            if (feedback != null) {
                val count = action.messages.size
                val quantityString = (feedback.fragment as MessageCenterListFragment)
                    .v().getQuantityString(
                        2131886082,
                        count,
                        *arrayOf(count)
                    )
                (feedback.presenter as MessagePresenter).showFeedback(quantityString)
            }
            page.messageList().delete(action.messages)

        } else {
            if (action !is RefreshAction) {
                throw UnmatchedCaseException(0)
            }

            // Refresh gets a ModuleLambda carrying the action. No feedback is shown for it.
            page.messageList().refresh(ModuleLambda(14, action))
        }
    }

    @Throws(JSONException::class)
    fun parseSettings(`object`: JSONObject): Settings {
        val version = `object`.getInt("settings_version")
        val transform: SettingsTransform

        // Only version 3 gets SettingsHelper. Any other version logs an error and uses
        // FallbackHandler, so parsing goes on with default values instead of failing.
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version $version. Using default settings values.",
                null
            )
            transform = FallbackHandler(3)
        } else {
            transform = SettingsHelper(3)
        }

        return transform.buildFromJson(this.target as SettingsHelper, `object`)
    }

    override fun setBackground(oldBackground: Background, newBackground: Background) {
        // The old and new backgrounds are passed through, with null as the second argument.
        BackgroundUtils.applyBackground(this.target as ModelView, null, oldBackground, newBackground)
    }

    @Synchronized
    fun releaseParser(parser: HeaderParser) {
        // Data and header are cleared before the parser goes back into the deque, so a pooled
        // parser holds no references to earlier input. The holder's monitor guards concurrent
        // offers.
        parser.rawData = null
        parser.header = null
        (this.target as ArrayDeque<Any?>).offer(parser)
    }

    fun setException(e: Exception) {
        val task = this.target as TaskState
        // Under the task lock, a task can complete only once. A second error throws. notifyAll
        // wakes threads waiting on the lock, and listeners are flushed while the lock is still
        // held.
        synchronized(task.lock) {
            if (task.complete) {
                throw IllegalStateException("Cannot set the error on a completed task.")
            }
            task.complete = true
            task.exception = e
            (task.lock as java.lang.Object).notifyAll()
            task.flushListeners()
        }
    }

    override fun release(value: Any?) {
        // The bitmap is removed from the tracking set before it is recycled. After this call it
        // must not be drawn or reused.
        val bitmap = value as Bitmap
        (this.target as MutableSet<Bitmap>).remove(bitmap)
        bitmap.recycle()
    }

    override fun onSuccess(value: Any?) {
        val result = value as Void?
    }

    override fun get(size: Int): Any {
        // The bitmap is one pixel wide and ceil(size/2) rows tall in RGB_565, which uses 2 bytes
        // per pixel. For example, size 5 gives 3 rows and 6 bytes, at least size. Each bitmap is
        // tracked until release().
        val createBitmap = Bitmap.createBitmap(1, Math.ceil((size / 2.0).toDouble()).toInt(), Bitmap.Config.RGB_565)
        (this.target as MutableSet<Bitmap>).add(createBitmap)
        return createBitmap
    }

    override fun onStateUpdated(state: LayoutState) {
    }

    override fun onResult(value: Boolean) {
        val boxed: Boolean = value
        // The continuation resumes with the boolean and the IgnoreCancellation handler.
        val onCancellation = IgnoreCancellation.INSTANCE
        (this.target as ResumableContinuation).resume(boxed, onCancellation)
    }

    override fun onActivityResult(value: Any?) {
        val result = value as ResultData?
        val fragmentManager = this.target as FragmentManager
        // pollLast takes the most recently launched entry. If there is none, or its fragment is no
        // longer active, the result is only logged and dropped.
        val info = fragmentManager.launchedFragments.pollLast() as LaunchedFragmentInfo?
        if (info == null) {
            Log.w("FragmentManager", "No Activities were started for result for $this")
            return
        }

        val who = info.who
        val fragment = fragmentManager.fragmentStore.findActiveByWho(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who)
            return
        }

        // A result that reaches this point must be non-null, or the !! throws.
        val resultCode = result!!.resultCode
        fragment.dispatchActivityResult(info.requestCode, resultCode, result.data)
    }

    override fun setVisibility(visible: Boolean) {
        val visibility: Int
        // 0 and 8 are View.VISIBLE and View.GONE, so hiding removes the view from layout.
        if (visible) {
            visibility = 0
        } else {
            visibility = 8
        }
        (this.target as ModelView).setVisibility(visibility)
    }

    /**
     * A null value adds nothing, not even the key. Otherwise the key bytes go in, then the int's
     * four big-endian bytes. For example, 1 adds 00 00 00 01.
     */
    override fun update(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {
        val integer = value as Int?
        if (integer != null) {
            digest.update(keyBytes)
            val buffer: ByteBuffer = this.target as ByteBuffer
            // Position is reset to 0 so putInt always overwrites the same four bytes. The lock
            // keeps concurrent callers from sharing the buffer mid-write.
            synchronized(buffer) {
                (this.target as Buffer).position(0)
                digest.update((this.target as ByteBuffer).putInt(integer).array())
            }
        }
    }

    override fun getParentEnd(): Int {
        val layoutManager = this.target as LayoutNotifier
        // For example, width 1080 with right padding 16 gives an end edge of 1064.
        return layoutManager.width - layoutManager.getPaddingRight()
    }

    override fun setEnabled(enabled: Boolean) {
        (this.target as ModelView).setEnabled(enabled)
    }

    override fun build(registry: LoaderRegistry): Loader {
        // The loader receives this holder as its fetcher factory, so buildFetcher above supplies
        // its fetchers.
        return AssetLoader((this.target as AssetManager), 0, this)
    }

    override fun getConfig(): Config {
        return this.target as Config
    }

    override fun getChildStart(view: View): Int {
        val layoutParams = view.layoutParams as ItemLayoutParams
        // The start edge subtracts the left margin. For example, a decorated left of 40 with a
        // margin of 8 gives 32.
        return LayoutNotifier.getDecoratedLeft(view) - layoutParams.leftMargin
    }

    override fun map(value: Any?): Optional<Any> {
        val input = value as InputValue
        // ofNullable turns a null result from the wrapped mapper into an empty Optional instead of
        // throwing.
        return Optional.ofNullable((this.target as Mapper).map(input))
    }

}
