/*
 * Runs one of many small jobs on a background or posted thread, choosing the job by the integer
 * kind and treating target and argument as that job's two inputs. run() switches on kind, and each
 * branch casts target and argument to the types it expects, so a mismatch throws
 * ClassCastException. The jobs cover several areas: completing futures and completion sources,
 * loading web or media content, recording analytics events, wiring camera surfaces into GL
 * processors, and posting values to observers. No state is kept between runs beyond the three
 * constructor values.
 */
package dispatch

import analytics.AnalyticsController
import analytics.EventContext
import analytics.EventSource
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.net.Uri
import android.os.Process
import android.text.TextUtils
import android.util.LongSparseArray
import android.view.Surface
import android.view.ViewPropertyAnimator
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.camera.view.PreviewView
import androidx.lifecycle.W_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.clubs.ui.BaseActivity
import app.event.store.EventEntity
import app.event.store.EventInsertAdapter
import app.event.store.EventStore
import app.messaging.ViewHolderTask
import app.preview.ValueHolder
import bridge.BridgeUpdates
import bridge.ViewBridge
import callbacks.OutputCloseCallback
import capture.ClubViewModel
import capture.CreateEventConfiguration
import capture.DisconnectAction
import capture.OverlayState
import capture.SurfaceOutputEvent
import com.google.firebase.messaging.FirebaseMessaging
import com.dralatia.library.view.fragments.FindRangeFragment
import com.urbanairship.UALog
import com.urbanairship.UAirship
import com.urbanairship.actions.WalletLoadingActivity
import com.urbanairship.analytics.data.AnalyticsDatabase_Impl
import com.urbanairship.iam.view.MediaView
import concurrent.PendingFuture
import content.WebContent
import dual.DualSurfaceProcessor
import dual.SurfaceReleaseCallback
import fonts.FontCallback
import futures.CancelledMarker
import futures.ResultFuture
import gl.GlChecks
import handlers.RequestCallback
import http.HttpRequest
import http.HttpRequestException
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import json.InvalidJsonException
import listeners.AnimationEndListener
import app.ui5.LogHelper
import media.MediaInfo
import media.MediaType
import messages.Message
import observers.ConnectObserver
import parsing.ResponseParser
import prefs.PreferenceStore
import priority.DeliveryPriority
import processing.GlSurfaceProcessor
import processing.ProcessorOutput
import receivers.Receiver
import support.SurfaceReleaseAction
import support.WalletUrlResult
import surfaces.ClubItemBinder
import surfaces.ConnectAction
import surfaces.RefreshAction
import surfaces.Refreshable
import tasks.CompletionSource
import tokens.ResultSupplier
import transport.TransportService
import upload.UploadTrigger
import util.EventConsumer
import viewfinder.PreviewSurfaceHolder
import app.functions.ProgressDelayState
import work.constraints.ConstraintTrackingTag
import workresult.RetryResult

/**
 * Runnable that performs one of several small tasks, selected by [kind],
 * on the given [target] and [argument].
 */
class DispatchRunnable(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
) : Runnable {

    /**
     * Stores the event with kind 3 so run() records it as an analytics event; the context
     * parameter is not kept.
     */
    constructor(controller: AnalyticsController, event: EventSource, context: EventContext) :
        this(controller, 3, event)

    /**
     * Kinds 0 to 28 each map to one branch; any other value, including negatives, falls through to
     * forwardMessage and casts target to Receiver.
     */
    override fun run() {
        when (this.kind) {
            0 -> forwardFuture()
            1 -> loadWalletUrl()
            2 -> updateConstraintTrackingFuture()
            3 -> recordAnalyticsEvent()
            4 -> performConnect()
            5 -> releaseConfigurations()
            6 -> performDisconnect()
            7 -> forwardSurfaceRequest()
            8 -> triggerUpload()
            9 -> awaitSurfaceTermination()
            10 -> passToLiveData()
            11 -> deliverIfActive()
            12 -> fadeOut()
            13 -> loadMedia()
            14 -> runWithBackgroundPriority()
            15 -> registerProcessorOutput()
            16 -> attachProcessorInput()
            17 -> sendOutputEvent()
            18 -> applySparseUpdates()
            19 -> attachDualProcessorInput()
            20 -> registerDualProcessorOutput()
            21 -> adjustBottomSheet()
            22 -> loadWebContent()
            23 -> forwardToPreviewView()
            24 -> clearPreviewRequest()
            25 -> runThenFinish()
            26 -> deliverTypeface()
            27 -> fetchFirebaseToken()
            28 -> completeFromSupplier()
            else -> forwardMessage()
        }
    }

    /**
     * Chains the result future to a newly started source future, unless the task's own future
     * already holds a cancellation marker.
     */
    private fun forwardFuture() {
        val task = this.target as ChainedFutureTask
        val resultFuture = this.argument as ResultFuture

        // When the task was cancelled, the source is never started, and the result future is
        // cancelled with interruption allowed so cancellation reaches whoever waits on it.
        if (task.future.value !is CancelledMarker) {
            resultFuture.setFuture(task.source.start())
        } else {
            resultFuture.cancel(true)
        }
    }

    /**
     * Fetches a URL over HTTP and always answers the activity's pending result exactly once, with
     * a parsed Uri, an empty result, or the request exception.
     */
    private fun loadWalletUrl() {
        val uri = this.argument as Uri
        val resultFuture2 = (this.target as WalletLoadingActivity).Y

        try {
            UALog.d("Runner starting")
            val session = UAirship.i().o.b
            // A GET with no body and no headers; the parsed result is cast to String and would
            // throw if the parser returned another type.
            val result = session.execute(HttpRequest(uri, "GET", null, null, emptyMap(), false), ResponseParser(7)).result
            if (result != null) {
                resultFuture2.k(WalletUrlResult(Uri.parse(result as String), null))
            } else {
                UALog.w("No result found for Wallet URL, finishing action.")
                resultFuture2.k(WalletUrlResult(null, null))
            }
        } catch (e: HttpRequestException) {
            // Only HttpRequestException is turned into a result; any other exception escapes run()
            // and the result is never set.
            resultFuture2.k(WalletUrlResult(null, e))
        }
    }

    /**
     * Decides, under the worker's lock, whether the worker's result follows the delegate future or
     * is settled as a retry.
     */
    private fun updateConstraintTrackingFuture() {
        val constraintTrackingWorker = this.target as ConstraintTrackingWorker
        val delegateFuture = this.argument as PendingFuture

        // Holding f makes the read of g and the write to h one step, as seen by other code that
        // locks f.
        synchronized(constraintTrackingWorker.f) {
            if (!constraintTrackingWorker.g) {
                constraintTrackingWorker.h.setFuture(delegateFuture)
            } else {
                val resultFuture = constraintTrackingWorker.h
                // The tag is read but not used.
                val tag = ConstraintTrackingTag.TAG
                resultFuture.setValue(RetryResult())
            }
        }
    }

    /**
     * Stores one event, trims the store to its size limit, then schedules an upload no sooner than
     * the batch interval allows.
     */
    private fun recordAnalyticsEvent() {
        val controller = this.target as AnalyticsController
        val eventSource = this.argument as EventSource
        val eventManager = controller.eventManager

        val eventEntity: EventEntity

        // An event that cannot be converted is logged and dropped, and no upload is scheduled for
        // it.
        try {
            eventEntity = EventEntity.fromEvent(eventSource)
        } catch (e: InvalidJsonException) {
            UALog.e(e, "Analytics - Invalid event: %s", eventSource)
            return
        }
        // Insert and trim run under the manager's lock, so a concurrent write cannot slip in
        // between them.
        synchronized(eventManager.lock) {
            val store = eventManager.store as EventStore
            val database = store.database as AnalyticsDatabase_Impl
            database.b()
            database.c()
            // The insert runs between c() and k(); p() is reached only if the insert does not
            // throw, and k() runs in either case.
            try {
                (store.insertAdapter as EventInsertAdapter).insert(eventEntity)
                database.p()
            } finally {
                database.k()
            }

            // Defaults to 5242880 (5 × 1024 × 1024) when no limit has been stored.
            val max = (eventManager.preferences as PreferenceStore).getInt("com.urbanairship.analytics.MAX_TOTAL_DB_SIZE", 5242880)

            val trimStore = eventManager.store as EventStore
            val trimDatabase = trimStore.database as AnalyticsDatabase_Impl
            trimDatabase.c()
            try {
                // Trimming uses the same c(), p(), k() pattern, with its own finally so k() always
                // follows c().
                EventStore.trimToSize(trimStore, max)
                trimDatabase.p()
            } finally {
                trimDatabase.k()
            }
        }

        val preferences = eventManager.preferences as PreferenceStore
        // Delay equals LAST_SEND + MIN_BATCH_INTERVAL − now, floored at 0 and then at 10000 ms;
        // for example, a send 20 s ago with a 60000 interval gives 40000 ms, while one sent 55 s
        // ago gives 5000 and is raised to 10000.
        eventManager.scheduleUpload(
            Math.max(
                Math.max(
                    preferences.getLong("com.urbanairship.analytics.LAST_SEND", 0L) +
                        preferences.getInt("com.urbanairship.analytics.MIN_BATCH_INTERVAL", 60000) -
                        System.currentTimeMillis(),
                    0L,
                ),
                10000L,
            ),
            TimeUnit.MILLISECONDS,
        )
    }

    private fun performConnect() {
        val connectObserver = this.target as ConnectObserver
        val connectAction = this.argument as ConnectAction

        // The action runs with the observer as its input, so the observer receives whatever the
        // action reports.
        connectAction.perform(connectObserver)
    }

    /**
     * Target must be non-null; the second configuration is optional and released only when
     * present.
     */
    private fun releaseConfigurations() {
        (this.target as CreateEventConfiguration).release()
        val secondConfiguration = this.argument as CreateEventConfiguration?
        secondConfiguration?.release()
    }

    private fun performDisconnect() {
        val disconnectAction = this.target as DisconnectAction
        val connectAction2 = this.argument as ConnectAction

        // The disconnect action is the input to the connect action's perform call.
        connectAction2.perform(disconnectAction)
    }

    private fun forwardSurfaceRequest() {
        val clubViewModel = this.target as ClubViewModel
        val overlayState = this.argument as OverlayState
        clubViewModel.onRequest(overlayState)
    }

    /**
     * Requests an upload at the highest delivery priority, then releases one waiter on the latch.
     */
    private fun triggerUpload() {
        val uploadTrigger = this.target as UploadTrigger

        try {
            val transport = uploadTrigger.transport
            val priority = DeliveryPriority.HIGHEST
            val context = transport.context.withPriority(priority)
            // Any Exception from the upload is swallowed so that execution always reaches the
            // countDown below.
            TransportService.instance().uploader.upload(context, 1)
        } catch (ignored: Exception) {
        }

        (this.argument as CountDownLatch).countDown()
    }

    /**
     * Blocks until the surface's termination future completes, then updates the active-surface
     * count.
     */
    private fun awaitSurfaceTermination() {
        val refreshable = this.target as Refreshable
        val stackTrace = this.argument as String

        try {
            refreshable.terminationFuture.get()
            // The active count is decremented only after a normal termination; the total count is
            // read but left unchanged.
            refreshable.logCounts(Refreshable.activeCount.decrementAndGet(), Refreshable.totalCount.get(), "Surface terminated")
        } catch (e: Exception) {
            // The stack trace passed in is logged with the failure, so the log shows where the
            // surface was created.
            LogHelper.error(
                "DeferrableSurface",
                "Unexpected surface termination for $refreshable\nStack Trace:\n$stackTrace",
            )
            // The closed flag and use count are read under the surface's lock, so the exception
            // message reports a consistent snapshot.
            synchronized(refreshable.lock) {
                val closed = refreshable.closed
                throw IllegalArgumentException(
                    String.format(
                        "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                        refreshable,
                        closed,
                        refreshable.useCount,
                    ),
                    e,
                )
            }
        }
    }

    private fun passToLiveData() {
        val holder = this.target as ViewHolderTask
        val liveData = holder.liveData as W_2<RefreshAction>
        val refreshAction = this.argument as RefreshAction

        // Hands the action to the holder's live data through i().
        liveData.i(refreshAction)
    }

    /**
     * The active flag is checked at run time, so an action deactivated after this job was queued
     * drops the binder's value.
     */
    private fun deliverIfActive() {
        val refreshAction = this.target as RefreshAction
        if (refreshAction.active.get()) {
            val binder = this.argument as ClubItemBinder
            refreshAction.observer.deliver(binder.value)
        }
    }

    private fun fadeOut() {
        // Fades the frame to fully transparent over 250 ms.
        val animator: ViewPropertyAnimator = (this.target as FrameLayout).animate().setDuration(250L).alpha(0.0f)
        val baseActivity = this.argument as BaseActivity

        // The end listener receives the activity, so the follow-up runs only after the fade
        // finishes.
        animator.setListener(AnimationEndListener(2, baseActivity)).start()
    }

    /**
     * Loads media into a WebView held weakly; if the view has already been collected, nothing
     * happens.
     */
    private fun loadMedia() {
        // Reads the static field; the value is not used.
        MediaView.c
        val reference = this.target as WeakReference<*>
        val mediaInfo = this.argument as MediaInfo

        val webView = reference.get() as WebView?
        if (webView != null) {
            val type = mediaInfo.type
            val source = mediaInfo.url
            if (MediaType.VIDEO == type) {
                // Video is wrapped in an inline HTML page; %% yields a literal percent, and
                // htmlEncode escapes quotes in the URL so it cannot break out of the src
                // attribute.
                webView.loadData(
                    String.format(
                        Locale.ROOT,
                        "<body style=\"margin:0\"><video playsinline controls height=\"100%%\" width=\"100%%\" src=\"%s\"></video></body>",
                        TextUtils.htmlEncode(source),
                    ),
                    "text/html",
                    "UTF-8",
                )
            } else {
                // Any type other than video loads the URL directly.
                webView.loadUrl(source)
            }
        }
    }

    /**
     * Lowers the current thread's priority (larger values mean lower priority on Android) before
     * running the argument.
     */
    private fun runWithBackgroundPriority() {
        val runnable = this.argument as Runnable
        try {
            // A failure to change priority is ignored, and the runnable still runs; the new
            // priority stays on the thread afterwards.
            Process.setThreadPriority(10)
        } catch (ignored: Throwable) {
        }

        runnable.run()
    }

    /**
     * Obtains the output's surface, hands it to the renderer, and records it keyed by the output.
     */
    private fun registerProcessorOutput() {
        val processor = this.target as GlSurfaceProcessor
        val executor = processor.executor
        val output = this.argument as ProcessorOutput

        // The close callback is bound to this processor and output so a later close can refer to
        // the same pair.
        val surface = output.getSurface(executor, OutputCloseCallback(processor, 1, output))
        processor.renderer.registerOutputSurface(surface)
        processor.outputSurfaces[output] = surface
    }

    /**
     * Creates an input surface backed by the renderer's texture and supplies it to the request.
     */
    private fun attachProcessorInput() {
        val processor = this.target as GlSurfaceProcessor
        processor.inputCount++
        val renderer = processor.renderer
        // Both checks require the renderer to be initialized and the call to be on its GL thread;
        // otherwise they may throw before any surface is made.
        GlChecks.checkInitialized(renderer.initialized as AtomicBoolean, true)
        GlChecks.checkGlThread(renderer.glThread as Thread)

        val surfaceTexture = SurfaceTexture(renderer.textureId)
        val overlayState = this.argument as OverlayState

        val size = overlayState.resolution
        // The buffer size matches the requested resolution, so frames arrive at the size the
        // requester asked for.
        surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight())
        val surface = Surface(surfaceTexture)
        val requestCallback = RequestCallback(processor, 8, overlayState)
        val executor = processor.executor

        overlayState.setListener(executor, requestCallback)
        // The release action receives the texture and surface so both can be freed together once
        // the consumer is done.
        overlayState.supplySurface(surface, executor, SurfaceReleaseAction(processor, overlayState, surfaceTexture, surface, 2))

        // New frames notify the processor on its handler, which drives rendering.
        surfaceTexture.setOnFrameAvailableListener(processor, processor.handler)
    }

    private fun sendOutputEvent() {
        val output = this.target as ProcessorOutput
        // The reference is read when this job runs, so a consumer swapped in after posting still
        // receives the event.
        val consumer = (this.argument as AtomicReference<*>).get() as EventConsumer

        consumer.accept(SurfaceOutputEvent(output))
    }

    private fun applySparseUpdates() {
        val viewBridge = this.target as ViewBridge
        val updates = this.argument as LongSparseArray<HashMap<String, Any?>>

        BridgeUpdates.applyUpdates(viewBridge, updates)
    }

    /**
     * Like the single-input attach, except the texture is chosen by whether the request is the
     * secondary input.
     */
    private fun attachDualProcessorInput() {
        val processor = this.target as DualSurfaceProcessor
        processor.inputCount++
        val overlayState = this.argument as OverlayState

        val renderer = processor.renderer
        GlChecks.checkInitialized(renderer.initialized as AtomicBoolean, true)
        GlChecks.checkGlThread(renderer.glThread as Thread)

        val isRgb10Bit = overlayState.secondaryInput
        // Secondary requests use the secondary texture ID, and all others use the primary one.
        val surfaceTexture = SurfaceTexture(if (isRgb10Bit) renderer.secondaryTextureId else renderer.primaryTextureId)

        val size = overlayState.resolution
        surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight())
        val surface = Surface(surfaceTexture)
        val releaseCallback = SurfaceReleaseCallback(processor, surfaceTexture, surface)

        overlayState.supplySurface(surface, processor.executor, releaseCallback)

        // Only the primary texture gets a frame listener, so primary frames trigger processing and
        // the secondary texture is sampled alongside them.
        if (isRgb10Bit) {
            processor.secondaryTexture = surfaceTexture
        } else {
            processor.primaryTexture = surfaceTexture
            surfaceTexture.setOnFrameAvailableListener(processor, processor.handler)
        }
    }

    /**
     * Same steps as the single processor's output registration, using the dual processor's
     * renderer and map.
     */
    private fun registerDualProcessorOutput() {
        val processor = this.target as DualSurfaceProcessor
        val executor = processor.executor
        val output = this.argument as ProcessorOutput

        val surface = output.getSurface(executor, OutputCloseCallback(processor, 2, output))
        processor.renderer.registerOutputSurface(surface)
        processor.outputSurfaces[output] = surface
    }

    /**
     * Sets the bottom sheet and map padding from the measured frame height.
     */
    private fun adjustBottomSheet() {
        // Reads the static field; the value is not used.
        FindRangeFragment.DEFAULT_STATE
        val height = (this.target as FrameLayout).height

        val findRangeFragment = this.argument as FindRangeFragment
        // Map padding is this dimension plus the frame height; for example, 48 and 300 give 348.
        val dimensionPixelSize = findRangeFragment.resources.getDimensionPixelSize(2131165344)
        findRangeFragment.pendingState = height

        // The measured height is stored as pendingState and also passed to B().
        findRangeFragment.mBottomSheetBehavior.B(height)
        val googleMap = findRangeFragment.googleMap
        // With no map yet, padding is skipped but the sheet is still updated.
        googleMap?.applyBottomPadding(dimensionPixelSize + height)
    }

    /**
     * Loads the payload's URL only if the weakly held WebView is still alive.
     */
    private fun loadWebContent() {
        val reference = this.target as WeakReference<*>
        val progressDelayState = this.argument as ProgressDelayState

        val webView = reference.get() as WebView?
        if (webView != null) {
            webView.loadUrl((progressDelayState.callback.payload as WebContent).url)
        }
    }

    private fun forwardToPreviewView() {
        ((this.target as ValueHolder).target as PreviewView).l.onRequest(this.argument as OverlayState)
    }

    /**
     * Clears the current request only when it is the same instance as the argument, compared by
     * identity, not equality.
     */
    private fun clearPreviewRequest() {
        val holder = this.target as PreviewSurfaceHolder
        val currentRequest = holder.currentRequest
        if (currentRequest != null && currentRequest === this.argument as OverlayState) {
            holder.currentRequest = null
            holder.surfaceTarget = null
        }
        // The lease is released whether or not the request matched, and the field is cleared so it
        // cannot be released twice.
        val surfaceLease = holder.surfaceLease
        if (surfaceLease != null) {
            surfaceLease.release()
            holder.surfaceLease = null
        }
    }

    /**
     * Runs the command and always reports completion, even when the command throws; the exception
     * still propagates.
     */
    private fun runThenFinish() {
        val command = this.target as Runnable
        val stoppable = this.argument as Stoppable

        try {
            command.run()
        } finally {
            stoppable.onTaskFinished()
        }
    }

    private fun deliverTypeface() {
        val typeface = this.argument as Typeface
        (this.target as FontCallback).onTypefaceReady(typeface)
    }

    /**
     * Completes the source with the value of a(), or with the exception if a() throws.
     */
    private fun fetchFirebaseToken() {
        val completionSource = this.argument as CompletionSource
        // Reads the static field; the value is not used.
        FirebaseMessaging.k
        val firebaseMessaging = this.target as FirebaseMessaging

        try {
            completionSource.setResult(firebaseMessaging.a())
        } catch (e: Exception) {
            completionSource.setException(e)
        }
    }

    /**
     * Same completion pattern with a generic supplier: either a result or an exception is set,
     * never both.
     */
    private fun completeFromSupplier() {
        val completionSource = this.argument as CompletionSource
        val supplier = this.target as ResultSupplier

        try {
            completionSource.setResult(supplier.get())
        } catch (e: Exception) {
            completionSource.setException(e)
        }
    }

    /**
     * Default branch for any kind outside 0 to 28.
     */
    private fun forwardMessage() {
        (this.target as Receiver).receive(this.argument as Message)
    }
}
