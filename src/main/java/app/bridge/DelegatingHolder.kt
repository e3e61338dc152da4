/*
 * Adapts one stored object to many unrelated interfaces. The single `target` field holds that
 * object, and every method casts `target` to the type it needs before delegating to it. A holder
 * is only usable through the methods that match what its constructor stored, and any other method
 * fails its cast with ClassCastException. Some methods (the barcode getters, the scroll methods,
 * the ByteBuffer readers) work from `target` alone. Others combine it with their arguments, as
 * `sendTransaction` and `encodeStreamToFile` do.
 */
package app.bridge

import actions.IndexedAction
import airship.AirshipReadyCallback
import analytics.EventClient
import analytics.EventSink
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import attachments.AttachmentListener
import attachments.AttachmentTracker
import attachments.TrackerState
import automation.RunState
import automation.StepResult
import binding.BindingListener
import binding.ListenerBinder
import buffers.BufferPool
import builders.SettingsBuilder
import camera.CaptureConfig
import camera.CaptureKind
import camera.ConfigBuilder
import camera.ConfigSnapshot
import camera.ImageCaptureSettings
import camera.ReadableConfig
import camera.WritableConfig
import capture.CaptureUseCase
import chart.AxisLabelFormatter
import chartaxis.ChartAxis
import clients.BaseClient
import com.dralatia.library.service.api.token.models.TokenExchangeResult
import com.urbanairship.UAirship
import common.BarcodeData
import common.LocaleChecks
import completion.Completer
import controls.ButtonController
import dispatch.RequestSession
import dispatch.ResultDispatcher
import emoji.FixedValue
import emoji.LoadCallback
import emojiload.EmojiRegistry
import encode.EncodeOptions
import encode.FileEncoder
import exec.TaskPool
import flow.MutableObservableStream
import flow.ObservableStream
import fonts.TypefaceCallback
import futures.ResultCallback
import header.ByteReader
import header.EndOfStreamError
import imageio.DecodeSettings
import imageio.JobHandler
import ipc.BinderProxy
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type
import java.math.BigDecimal
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeoutException
import kotlin.math.max
import kotlin.math.min
import lifecycle.ViewState
import listeners.ListenerRegistry
import listeners.RegistryState
import loader.CachedLoader
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.LoaderState
import localeoverride.LocaleOverrides
import locales.LocaleSource
import media.MediaAttachment
import messages.MessageEvent
import parcels.ParcelHelper
import pools.InstancePool
import providers.ValueProvider
import remote.CompletionListener
import remote.RemoteInvoker
import remote.Request
import remote.RequestHolder
import results.TaskResult
import scanning.BarcodeSource
import scroll.FlingTarget
import services.ResultBinder
import services.ServiceClient
import services.ServiceRequest
import services.ServiceStub
import session.SessionContext
import state.EqualityPolicy
import state.ObservableValue
import state.StateFactory
import stream.Emitter
import stream.Subscribable
import stream.Subscription
import sync.EventSender
import targets.TargetOptions
import tasks.TaskSource
import tokens.TokenCall
import typing.TypeHolder
import typography.FontTarget
import util.Helpers
import views.ViewProvider
import viewutil.ListenerWiring
import widgets.ConnectAction

class DelegatingHolder : TypeHolder, AirshipReadyCallback, ConfigBuilder, BarcodeSource, AttachmentListener,
    ResultCallback, AxisLabelFormatter, LoaderFactory, FileEncoder, ByteReader, ButtonController, RemoteInvoker,
    TypefaceCallback, ValueProvider, ListenerBinder, Subscribable, FlingTarget, ViewProvider, CompletionListener {
    /**
     * Set by whichever constructor or init path ran. Its runtime type decides which of the
     * overridden methods can work on this instance.
     */
    @JvmField
    var target: Any? = null

    companion object {
        @JvmField
        var instance: DelegatingHolder? = null

        /**
         * Returns one shared holder wrapping a PreferenceStore, creating it on the first call.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): DelegatingHolder {
            // The store is built from the application context, not the caller's context, so the
            // shared instance does not keep a shorter-lived context reachable.
            val applicationContext: Context = context.applicationContext
            return synchronized(DelegatingHolder::class.java) {
                var holder = instance
                if (holder == null) {
                    holder = DelegatingHolder()

                    val store: PreferenceStore = PreferenceStore.create(applicationContext)
                    holder.target = store

                    // The store is prepared and refreshed before it is published to `instance`, so
                    // no later caller of this method receives a store that has not run both steps.
                    store.prepare()
                    store.refresh()
                    instance = holder
                }

                holder
            }
        }
    }

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * Wraps a buffer for the ByteReader methods; reading starts at the buffer's current position.
     */
    constructor(payload: ByteBuffer) {
        target = payload
        // Sets big-endian order, the same high-byte-first order that `readUnsignedShort` uses when
        // it builds a value.
        payload.order(ByteOrder.BIG_ENDIAN)
    }

    constructor(code: Int) {
        einit(code)
    }

    constructor(config: WritableConfig) {
        _init(config)
    }

    constructor()

    /**
     * Chooses a delegate by code; codes 11, 24 and 25 each map to a fixed object.
     */
    private fun einit(code: Int) {
        val delegate: Any?
        when(code) {
              11-> {
                  delegate = LoaderState(7)
              }

              24 ->{
                  delegate = TrackerState(14)
              }

              25 -> {
                  delegate = EventSink.DEFAULT
              }

            else -> {
                // Any other code falls back to a fresh config passed through `_init`.
                val config =  WritableConfig.create()
                _init(config)
                // Returns early because `_init` has already set `target`, and `delegate` is
                // unassigned on this path.
                return
            }
        }

        target = delegate
    }


    /**
     * Turns `config` into an image-capture config in place and keeps it as the target.
     */
    private fun  _init(config: WritableConfig) {
        target = config

        // A missing option throws IllegalArgumentException; treat it as absent.
        var targetClass: Class<*>? = null
        try {
            targetClass = config.retrieve(TargetOptions.CLASS_OPTION) as Class<*>?
        } catch (_: IllegalArgumentException) {
        }
        // A preset target class is accepted only if it is CaptureUseCase; any other class throws
        // before the config is changed.
        if (targetClass != null && targetClass != CaptureUseCase::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for $this: $targetClass")
        }

        // The capture type and target class are written even when already present, so both always
        // end as image capture and CaptureUseCase.
        config.insert(CaptureConfig.CAPTURE_TYPE, CaptureKind.IMAGE_CAPTURE)
        config.insert(TargetOptions.CLASS_OPTION, CaptureUseCase::class.java)

        var workSpecId: Any? = null
        try {
            workSpecId = config.retrieve(TargetOptions.NAME_OPTION)
        } catch (_: IllegalArgumentException) {
        }
        // When no name is set, one is generated as the canonical class name, a hyphen and a random
        // UUID, so each config gets a distinct name.
        if (workSpecId == null) {
            val generatedName = CaptureUseCase::class.java.canonicalName + "-" + UUID.randomUUID()
            config.insert(TargetOptions.NAME_OPTION, generatedName)
        }
    }

    override fun getWrappedSource(): CaptureConfig {
        // Wraps a snapshot of the current config, not the live mutable config.
        return ImageCaptureSettings(ConfigSnapshot.of(target as WritableConfig))
    }

    override fun applyTypeface(typeface: Typeface) {
        val fontTarget = target as FontTarget
        // Invalidates only when `setTypeface` returns true.
        if (fontTarget.setTypeface(typeface)) {
            fontTarget.invalidate(false)
        }
    }


    override fun getFormat(): Int {
        return (target as BarcodeData).format
    }

    override fun getCornerPoints(): Array<Point>? {
        return (target as BarcodeData).cornerPoints
    }

    override fun onStateChanged(state: ViewState) {

    }

    /**
     * A zero value is formatted from the BigDecimal target. A value beyond ±axis.limit gives an
     * empty string, and any other value gives a signed prefix.
     */
    override fun signLabel(f: Float, axis: ChartAxis): String {
        return f.let { v ->
            if (v != 0.0f) {
                 (if (v > axis.limit || v < -axis.limit) "" else (if (v > 0) "SG: +" else "SG: -"))
            } else {
                Helpers.formatDecimal(target as BigDecimal)
            }
        }
    }

    override fun onAttached(attachment: MediaAttachment) {
       (target as AttachmentTracker)
    }

    override fun onReady(e: MessageEvent) {
    }

    override fun onRemoved(attachment: MediaAttachment) {
        (target as AttachmentTracker)
    }

    /**
     * Builds the smallest rectangle that holds every corner point; for example (3,5), (10,2) and
     * (7,9) give Rect(3, 2, 10, 9).
     */
    override fun getBoundingBox(): Rect? {
        val points = (target as BarcodeData).cornerPoints
        // With null corner points there is no box, so the method returns null.
        if (points != null) {
            // The starting values are the opposite extremes, so the first point always replaces
            // them.
            var minX = Int.MAX_VALUE
            var maxX = Int.MIN_VALUE
            var minY = Int.MAX_VALUE
            var maxY = Int.MIN_VALUE
            for (point in points) {
                minX = min(minX, point.x)
                maxX = max(maxX, point.x)
                minY = min(minY, point.y)
                maxY = max(maxY, point.y)
            }
            return Rect(minX, minY, maxX, maxY)
        }

        return null
    }

    override fun getRawValue(): String? {
        return (target as BarcodeData).rawValue
    }

    override fun getValueType(): Int {
        return (target as BarcodeData).valueType
    }

    override fun setVisible(visible: Boolean) {
         (target as ConnectAction).setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    override fun setEnabled(enabled: Boolean) {
         (target as ConnectAction).setEnabled(enabled)
    }

    override fun onSignal(e: MessageEvent) {
    }

    override fun getConfig(): ReadableConfig {
        return target as WritableConfig
    }

    override fun getType(): Type {
        return target as Type
    }

    override fun createLoader(c: LoaderRegistry): Loader {
        return CachedLoader(1, target as LoaderState)
    }

    /**
     * Reads the pools and handlers from the SettingsBuilder. It passes them in a different order
     * than it reads them: the four TaskPools, then the two JobHandlers, then the InstancePool.
     */
    override fun buildConfig(): Any {
        val builder = target as SettingsBuilder
        val firstPool = builder.firstPool as TaskPool
        val firstHandler = builder.firstHandler as JobHandler
        val secondHandler = builder.secondHandler as JobHandler
        val secondPool = builder.secondPool as TaskPool
        val thirdPool = builder.thirdPool as TaskPool
        val fourthPool = builder.fourthPool as TaskPool
        val instancePool = builder.instancePool as InstancePool
        return DecodeSettings(firstPool, secondPool, thirdPool, fourthPool, firstHandler, secondHandler, instancePool)
    }

    override fun onListLoaded(o1: Any?) {
        // Copies the list so that later changes to the caller's list do not reach the Completer.
        val copy = ArrayList(o1 as List<*>)

        (target as Completer).complete(copy)
    }

    /**
     * Always returns FINISHED. The event with the session attributes is sent only while
     * `runState.active` is true.
     */
    suspend fun processUntilFinished(session: SessionContext, runState: RunState): StepResult {
        if (!runState.active) {
            return StepResult.FINISHED
        }
        val attributes = session.getAttributes().toHashMap()
        EventSender.send(target as EventClient, attributes, 6)
        return StepResult.FINISHED
    }

    /**
     * True if any of three checks passes: the LocaleSource matches ja_JP, the system's first
     * locale has language "ja", or the current locale's country equals "JP" in any case.
     */
    fun isJapaneseLocale(): Boolean {
        val locale = Locale.JAPAN
        val language = locale.language
        val systemLocale: Locale = Resources.getSystem().configuration.locales.get(0)
        val sameLanguage = systemLocale.language == language
        return LocaleChecks.matches(target as LocaleSource, locale) || sameLanguage ||
            LocaleSource.currentLocale().country.equals(locale.country, ignoreCase = true)
    }

    /**
     * Holds both this object's monitor and the store's own lock while clearing, so it cannot
     * overlap other code that takes the store lock.
     */
    @Synchronized
    fun clearPreferences() {
        val store = target as PreferenceStore
        val lock = store.lock
        lock.lock()
        try {
            store.preferences.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    override fun bindListeners(first: BindingListener, second: BindingListener) {
       ListenerWiring.attach(target as ConnectAction, null, first, second)
    }

    override fun onFailure(e: Throwable) {
        // Only a timeout is passed on as a failure. Any other error completes the Completer with
        // an empty list instead.
        if (e is TimeoutException) {
            (target as Completer).fail(e)
        } else {
            (target as Completer).complete(Collections.emptyList<Any>())
        }
    }

    /**
     * Copies the InputStream into `file` through a pooled buffer. It returns false on an
     * IOException, which it logs only when debug logging is enabled.
     */
    override fun encodeStreamToFile(o1: Any?, file: File, options: EncodeOptions): Boolean {
        val data = o1 as InputStream
        val buffer = ByteArray::class.java

        val arrayPool: BufferPool = (target as BufferPool)
        // Asks the pool for a 65536-byte array; each loop pass writes only the `read` bytes that
        // were actually filled.
        val temp = arrayPool.obtain(65536, buffer) as ByteArray
        var fos: OutputStream? = null
        try {
            fos = FileOutputStream(file)
            var read: Int
            while (data.read(temp).also { read = it } != -1) {
                fos.write(temp, 0, read)
            }
            fos.close()
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            return false
        } finally {
            closeQuietly(fos)
            arrayPool.release(temp)
        }
        return true
    }

    /**
     * Swallows close errors so that they cannot hide the result already decided by
     * `encodeStreamToFile`.
     */
    private fun closeQuietly(os: OutputStream?) {
        try {
            os?.close()
        } catch (_: IOException) {
            // Best-effort close.
        }

    }

    suspend fun exchangeToken(): Any? {
        // `getOrThrow` rethrows any failure captured by `runSafely`. On success the field `a` of
        // the result is returned.
        val result: Result<TokenExchangeResult> = Helpers.runSafely(TokenCall(0, this, null))

        return result.map { it.a }.getOrThrow()
    }

    fun createPendingResult(): ObservableValue {
        val registry = EmojiRegistry.get()
        // When `loadState()` returns 1, a constant true value is returned and no callback is
        // registered.
        if (registry.loadState() == 1) {
           return FixedValue(true)
        }
        // Otherwise a mutable value starts as false, and the registered LoadCallback holds it.
        val localPendingResult = StateFactory.mutableValueOf(false, EqualityPolicy.DEFAULT)

        registry.registerCallback(LoadCallback(localPendingResult, this))

        return localPendingResult
    }

    override fun getView(): View {
        return (target as RelativeLayout)
    }

    override fun onComplete(result: TaskResult) {
        val tracker = (target as RequestSession).tracker
        // The tracker's `pending` flag is cleared and the request is read under the tracker lock.
        // Delivery happens after the lock is released.
        val request = synchronized(tracker) {
            tracker.pending = false
            (tracker.holder as RequestHolder).request as Request?
        }
        // A null request means nothing is delivered.
        if (request != null) {
            (tracker.dispatcher as ResultDispatcher).deliver(request, 2441)
        }
    }

    override fun applyLocaleOverride(airship: UAirship) {
        val locale = (target as Locale)
        val overrides: LocaleOverrides = airship.p
        // The whole update runs under the overrides lock, so the "before" and "after" reads see no
        // concurrent writes.
        synchronized(overrides) {
            val previous = overrides.resolveLocale()
            overrides.dataStore.put("com.urbanairship.LOCALE_OVERRIDE_COUNTRY", locale.country)
            overrides.dataStore.put("com.urbanairship.LOCALE_OVERRIDE_LANGUAGE", locale.language)
            overrides.dataStore.put("com.urbanairship.LOCALE_OVERRIDE_VARIANT", locale.variant)
            // The old and new locales are compared by reference, so listeners are notified only
            // when `resolveLocale` returns a different object.
            if (previous !== overrides.resolveLocale()) {
                val current = overrides.resolveLocale()
                for (listener in overrides.listeners) {
                    listener.onLocaleChanged(current)
                }
            }
        }
    }

    override fun getImageSource(): ObservableStream {
        return target as MutableObservableStream
    }

    /**
     * Moves along one axis only: `f` goes to X when `n.e()` is true, otherwise to Y when `n.d()`
     * is true.
     */
    override fun scrollBy(f: Float): Boolean {
        var offsetX = 0
        var offsetY = 0
        val manager = (target as RecyclerView)
        if (manager.n.e()) {
            offsetX = f.toInt()
        } else if (manager.n.d()) {
            offsetY = f.toInt()
        }

        // When neither check passes, or `f` truncates to 0 (for example 0.7f), the method returns
        // false without calling `r0`.
        if (offsetY == 0 && offsetX == 0) {
            return false
        }
        manager.r0()
        return manager.I(offsetY, offsetX, 0, Int.MAX_VALUE)
    }

    override fun onDetached(attachment: MediaAttachment) {
        (target as AttachmentTracker)
    }

    /**
     * Returns the negated `b1` or `a1`, chosen by the same `n.e()`/`n.d()` checks as `scrollBy`,
     * and 0 when neither passes.
     */
    override fun getScrollDistance(): Float {
        val recyclerView = target as RecyclerView
        val r = recyclerView.n.e()
        return if (r) {
            - (recyclerView.b1)
        } else {
            if (recyclerView.n.d()) {
                - (recyclerView.a1)
            } else {
                0F
            }
        }
    }

    override fun stopScroll() {
        with (target as RecyclerView) {
            r0()
        }
    }

    fun updateAndClearListeners(state: RegistryState) {
        val registry = (target as ListenerRegistry)

        registry.state = state

        // Every pending entry is notified of the new state before the list is cleared and `active`
        // is reset.
        registry.pending.forEach { it.notifyChanged() }
        registry.pending.clear()
        registry.active = null
    }

    override fun subscribe(emitter: Emitter): Any {
        // The subscription is registered as the emitter's callback and is also returned to the
        // caller.
        val subscription = Subscription(emitter)
        emitter.setCallback(IndexedAction(27, subscription))
        return subscription
    }

    /**
     * Copies at most `length` bytes. With 3 bytes remaining and `length` 10, it copies 3 and
     * returns 3. It returns -1 when nothing is copied, which also happens when `length` is 0.
     */
    override fun read(bs: ByteArray, length: Int): Int {
        val byteBuffer = (target as ByteBuffer)
        val len: Int = min(length, byteBuffer.remaining())
        return if (len == 0) {
            -1
        } else {
            byteBuffer.get(bs, 0, len)
            len
        }
    }

    @Throws(EndOfStreamError::class)
    override fun readUnsignedByte(): Short {
        val buffer = target as ByteBuffer

        if (buffer.remaining() < 1) {
            throw EndOfStreamError()
        }

        // Masking with 0xFF removes sign extension, so the byte -1 reads as 255.
        return (buffer.get().toInt() and 0xFF).toShort()
    }

    @Throws(EndOfStreamError::class)
    override fun readUnsignedShort(): Int {
        // Kotlin evaluates the left read first, so that byte is the high one; bytes 0x12 then 0x34
        // give 0x1234 (4660). EndOfStreamError propagates if either byte is missing.
        return (readUnsignedByte().toInt() shl 8) or readUnsignedByte().toInt()
    }

    override fun skip(n: Long): Long {
        val buffer = target as ByteBuffer
        // Never moves past the end of the buffer: with 5 bytes remaining and `n` 8, it advances 5
        // and returns 5.
        val bytesToSkip = min(buffer.remaining().toLong(), n).toInt()
        buffer.position(buffer.position() + bytesToSkip)
        return bytesToSkip.toLong()
    }

    @Throws(RemoteException::class)
    override fun sendTransaction(o1: Any?, o2: Any?) {
        val client: BaseClient = o1 as ServiceClient
        val taskSource = o2 as TaskSource
        val resultBinder = ResultBinder(1, taskSource)
        val stub: BinderProxy = client.getService() as ServiceStub
        val request = target as ServiceRequest
        // The parcel is written in a fixed order: interface token, result binder, request, then a
        // null binder. The receiving side has to read it in that same order.
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(stub.descriptor)
        ParcelHelper.writeBinder(parcel, resultBinder)
        ParcelHelper.writeParcelable(parcel, request)
        parcel.writeStrongBinder(null)
        // The transaction is sent with code 2.
        stub.transact(parcel, 2)
    }
}
