/*
 * Runs a QR scanner screen: CameraX preview and image-analysis use cases send frames to the view
 * model, which decodes them with an ML Kit barcode scanner and answers with states and effects.
 * renderState switches the flipper between scan and paused panes, attaches or clears the analyzer,
 * and either binds the camera or asks for permission. handleEffect opens links, shows an
 * invalid-code dialog, stores paid range data, or stops the camera and reports RESULT_OK. The
 * camera provider arrives asynchronously, so binding waits until it is non-null, and dialog
 * answers come back through request keys registered in onCreate.
 */
package com.dralatia.library.view.activities

import com.dralatia.library.databinding.ActivityScanQrCodeBinding as ViewBinding
import app.clubs.ui.ScreenState
import app.dialog.DialogConfig
import app.wifi.PrefsWriter
import analytics.AnalyticsEvent as TrmRangeEvent
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.dralatia.library.R
import com.dralatia.library.view.customViews.ScanQRCodeSuccessOverlayView
import app.ui7.FragmentLauncher
import app.ui7.setDialogResultListener
import dagger.hilt.android.AndroidEntryPoint
import app.model.Range
import java.util.Locale
import java.util.concurrent.Executor
import app.mvi.UiEffect
import app.mvi.ViewState as UiState
import app.dispatch4.ViewModelActivity as BaseViewModelFragment
import app.dashboard.GoToUrlEffect
import app.dashboard.LaunchTrmEffect
import app.dashboard.ScanCompletedEffect
import app.dashboard.ScreenIntent
import app.clubs.ui.scanQrIntentCoroutine
import app.dashboard.ScanQrCodeEffect
import app.dashboard.ScanQrCodeState
import app.dashboard.ScanQrCodeViewModel as ScanViewModel
import app.dashboard.ShowInvalidQrCodeEffect
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import com.dralatia.library.databinding.ToolbarButtonsBinding as RegistryHolder

/**
 * Read from the launching intent in onCreate; when true, KEY_RANGE must also carry a Range.
 */
private const val KEY_PAY_TO_PLAY = "pay_to_play"
private const val KEY_RANGE = "range"
/**
 * Each dialog key is both the fragment tag and the request key, so a dialog's answer reaches the
 * listener registered under the same key in onCreate.
 */
private const val KEY_INVALID_QR_CODE = "invalidQrCode"
private const val KEY_LOW_STORAGE = "lowStorage"
private const val KEY_NO_CAMERA_PERMISSION = "noCameraPermission"

/**
 * QR Code reader.
 */
@AndroidEntryPoint
class ScanQRCodeActivity : BaseViewModelFragment<ScanViewModel>() {
	/**
	 * Built by hand in onCreate, so any access before onCreate throws.
	 */
	private lateinit var binding: ViewBinding
	/**
	 * Stays null until getCameraProvider resumes in onCreate's coroutine, and bindUseCases does
	 * nothing while it is null.
	 */
	private var cameraProvider: ProcessCameraProvider? = null
	/**
	 * Filled from the intent in pay-to-play mode and cleared whenever an activity started through
	 * resultLauncher returns.
	 */
	private var range: Range? = null
	private var payToPlay: Boolean = false
	/**
	 * Set when the user is sent to the app settings page, so the next onResume jumps to
	 * MainNavigationActivity.
	 */
	private var returnToMainOnResume: Boolean = false
	/**
	 * The main-thread executor, so analyzer callbacks, and with them viewModel.analyzeImage, run
	 * on the main thread.
	 */
	private lateinit var cameraProviderExecutor: Executor

	/**
	 * Only the newest frame is kept while one is being analysed, so slow decoding drops frames
	 * instead of queueing them. The 1280x720 size is a target, and CameraX may choose the nearest
	 * supported size.
	 */
	private val imageAnalysisUseCase: ImageAnalysis = ImageAnalysis.Builder()
		.setTargetResolution(Size(1280, 720))
		.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
		.build()
	private val previewUseCase: Preview = Preview.Builder().build()
	/**
	 * Closed in onDestroy.
	 */
	private val barcodeScanner: BarcodeScanner = BarcodeScanning.getClient()

	/**
	 * RESULT_OK is passed on and the screen closes; any other result, such as backing out,
	 * restarts scanning.
	 */
	private val resultLauncher: ActivityResultLauncher<Intent> =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			range = null
			if (result.resultCode == Activity.RESULT_OK) {
				setResult(Activity.RESULT_OK)
				finish()
			} else {
				retryScanner()
			}
		}

	/**
	 * Only forwards the grant result; the camera is bound later, once a rendered state reports
	 * hasCameraPermission.
	 */
	private val permissionLauncher: ActivityResultLauncher<String> =
		registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
			viewModel.onCameraPermissionResult(isGranted)
		}

	override fun viewModelClass(): Class<ScanViewModel> = ScanViewModel::class.java

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Inflated without a parent; the block below then checks each required child before
		// building the binding.
		val view = LayoutInflater.from(this).inflate(R.layout.activity_scan_qr_code, null, false)
		// Each required child is looked up in turn, and missingId holds the one being checked. If
		// any child is absent, the thrown exception names it: for example, a missing
		// paused_container produces its resource name, and later lookups are skipped.
		binding = run {
			var missingId = R.id.scan_hint
			val hintText = ViewBindings.findChildViewById<TextView>(view, missingId)
			if (hintText != null) {
				missingId = R.id.camera_preview
				val previewView = ViewBindings.findChildViewById<PreviewView>(view, missingId)
				if (previewView != null) {
					missingId = R.id.content_flipper
					val viewFlipper = ViewBindings.findChildViewById<ViewFlipper>(view, missingId)
					if (viewFlipper != null) {
						missingId = R.id.scan_container
						val scanLayout = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
						if (scanLayout != null) {
							missingId = R.id.paused_container
							val pausedLayout = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
							if (pausedLayout != null) {
								missingId = R.id.toolbar
								val toolbarView = ViewBindings.findChildViewById<View>(view, missingId)
								if (toolbarView != null) {
									val toolbar = RegistryHolder.bind(toolbarView)
									missingId = R.id.success_overlay
									val successOverlay =
										ViewBindings.findChildViewById<ScanQRCodeSuccessOverlayView>(view, missingId)
									if (successOverlay != null) {
										missingId = R.id.top_guideline
										// The guideline is only checked for presence and is not
										// passed to the binding.
										if (ViewBindings.findChildViewById<Guideline>(view, missingId) != null) {
											return@run ViewBinding(
												view as ConstraintLayout,
												hintText,
												previewView,
												viewFlipper,
												scanLayout,
												pausedLayout,
												toolbar,
												successOverlay,
												5
											)
										}
									}
								}
							}
						}
					}
				}
			}
			throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
		}
		setContentView(view)
		// The surface is connected before any binding, so preview frames appear as soon as the use
		// cases are bound.
		previewUseCase.setSurfaceProvider(binding.previewView.surfaceProvider)

		// This is resolved in a coroutine. Until it completes, cameraProvider stays null and
		// bindUseCases does nothing, so a state that asked for the camera before then binds here.
		lifecycleScope.launch {
			cameraProvider = getCameraProvider(this@ScanQRCodeActivity)
			// Reads the state once; any later state that needs the camera binds it through
			// renderState.
			val state = viewModel.state.value
			if (state.requireCamera && state.hasCameraPermission) bindUseCases()
		}

		cameraProviderExecutor = ContextCompat.getMainExecutor(this)

		binding.toolbar.run {
			// Locale.ROOT keeps the uppercasing the same whatever the device language is.
			titleText.text = getString(R.string.continue_button).uppercase(Locale.ROOT)
			endButton.run {
				visibility = View.VISIBLE
				// Finishes without setting a result, while the start button goes through the back
				// dispatcher.
				setOnClickListener { finish() }
			}
			startButton.run {
				visibility = View.VISIBLE
				setImageResource(R.drawable.ab_back_normal)
				setOnClickListener { onBackPressedDispatcher.onBackPressed() }
			}
		}

		binding.viewFlipper.run {
			setInAnimation(this@ScanQRCodeActivity, R.anim.fade_in)
			setOutAnimation(this@ScanQRCodeActivity, R.anim.fade_out)
		}

		payToPlay = intent.getBooleanExtra(KEY_PAY_TO_PLAY, false)
		if (payToPlay) {
			// The cast is non-null, so pay-to-play mode with no range extra throws here.
			range = intent.getSerializableExtra(KEY_RANGE) as Range
			binding.hintText.setText(R.string.scan_hint_mobile_auth)
		}

		// A positive answer opens this package's system settings page and sets the return flag; a
		// negative answer closes the screen.
		setDialogResultListener(
			KEY_NO_CAMERA_PERMISSION,
			onPositive = {
				returnToMainOnResume = true
				startActivity(
					Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
				)
			},
			onNegative = { finish() },
		)

		// Both OK and cancel restart scanning; only the neutral choice closes the screen.
		setDialogResultListener(
			KEY_INVALID_QR_CODE,
			onPositive = ::retryScanner,
			onNeutral = { finish() },
			onNegative = ::retryScanner,
		)

		// The no-camera dialog from bindUseCases is shown under this key, so its positive button
		// closes the screen.
		setDialogResultListener(KEY_LOW_STORAGE, onPositive = { finish() })
		setDialogResultListener(KEY_LOW_STORAGE, onPositive = { finish() })

		lifecycleScope.launch {
			// Starts the view model with the mode and range read from the intent above.
			viewModel.start(payToPlay, range)
		}
		lifecycleScope.launch { scanQrIntentCoroutine() }
	}

	/** Sends [intent] to the view model (the launch link's code, from ScanQrIntentCoroutine). */
	fun dispatchIntent(intent: ScreenIntent) = viewModel.onAction(intent)

	override fun onResume() {
		super.onResume()

		if (returnToMainOnResume) {
			// SINGLE_TOP together with CLEAR_TOP returns to an existing MainNavigationActivity in
			// the task and removes the activities above it, this one included.
			startActivity(
				Intent(this, MainNavigationActivity::class.java)
					.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
					.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
			)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// Releases the ML Kit detector once the activity is gone.
		barcodeScanner.close()
	}

	private fun retryScanner() {
		viewModel.retryScanner()
	}

	/**
	 * Resolves the camera provider, resuming once its future completes on the main executor.
	 */
	suspend fun getCameraProvider(context: Context): ProcessCameraProvider =
		suspendCoroutine { continuation ->
			val future = ProcessCameraProvider.getInstance(context)
			// runCatching turns a failed future into an exception thrown from the suspend call, so
			// the caller does not wait forever.
			future.addListener(
				{ continuation.resumeWith(runCatching { future.get() }) },
				ContextCompat.getMainExecutor(context)
			)
		}

	suspend fun stopCamera() {
		val cameraProvider = getCameraProvider(this)
		// unbindAll detaches every use case bound through the process-wide provider, which stops
		// both preview and analysis.
		cameraProvider.unbindAll()
		binding.previewView.visibility = View.GONE
		binding.toolbar.startButton.visibility = View.GONE
		binding.toolbar.endButton.visibility = View.GONE
	}

	private fun bindUseCases() {
		cameraProvider?.let { cameraProvider: ProcessCameraProvider ->
			// Without a back camera an unrestricted selector is used.
			val cameraSelector: CameraSelector =
				if (cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) {
					CameraSelector.DEFAULT_BACK_CAMERA
				} else {
					CameraSelector.Builder().build()
				}

			// CameraX rejects binding to a destroyed lifecycle owner, and a dialog cannot be shown
			// after the activity is destroyed.
			val notDestroyed = lifecycle.currentState != Lifecycle.State.DESTROYED
			if (cameraProvider.hasCamera(cameraSelector)) {
				val useCase = previewUseCase
				// Preview and analysis are always bound together, so checking preview alone keeps
				// repeated renders from rebinding.
				val isUseCaseBound = cameraProvider.isBound(useCase)
				if (isUseCaseBound.not() && notDestroyed) {
					cameraProvider.bindToLifecycle(this@ScanQRCodeActivity, cameraSelector, imageAnalysisUseCase, useCase)
				}
			} else {
				// Records which cameras exist, to help diagnose devices where no usable camera was
				// found.
				val isBackCamera = cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
				val isFrontCamera = cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)

				FirebaseCrashlytics.getInstance().log("Cameras: has back: $isBackCamera has front: $isFrontCamera")

				if (notDestroyed) {
					FragmentLauncher.newInstance(
						DialogConfig(
							title = getString(R.string.no_camera_hint_title),
							message = getString(R.string.no_camera_hint),
							blueButton = getString(R.string.ok).capitalize(),
							whiteButton = getString(R.string.cancel),
							iconResId = R.drawable.ic_no_camera,
							requestKey = KEY_LOW_STORAGE,
						)
					).show(supportFragmentManager, KEY_LOW_STORAGE)
				}
			}
		}
	}

	private fun showScanner(state: ScreenState) {
		val view: FrameLayout = when (state) {
			ScreenState.Scan -> binding.scanLayout
			ScreenState.Paused -> binding.pausedLayout
		}
		// The child index is looked up from the view itself, so the order of the flipper's
		// children in the layout does not matter.
		binding.viewFlipper.displayedChild = binding.viewFlipper.indexOfChild(view)
	}

	override suspend fun renderState(state: UiState) {
		state as ScanQrCodeState
		if (state.analysisEnabled) {
			showScanner(ScreenState.Scan)
			// Runs again on every render with analysis enabled; setAnalyzer replaces any earlier
			// analyzer.
			imageAnalysisUseCase.setAnalyzer(cameraProviderExecutor) { imageProxy ->
				viewModel.analyzeImage(imageProxy, barcodeScanner)
			}
		} else {
			showScanner(ScreenState.Paused)
			imageAnalysisUseCase.clearAnalyzer()
		}

		if (state.requireCamera) {
			if (state.hasCameraPermission) {
				bindUseCases()
			} else {
				// Every render that needs the camera without permission launches the request
				// again.
				permissionLauncher.launch(Manifest.permission.CAMERA)
			}
		}
	}

	override fun handleEffect(effect: UiEffect) {
		when (effect) {
			is GoToUrlEffect -> {
				startActivity(Intent(Intent.ACTION_VIEW).apply {
					data = Uri.parse(effect.url)
				})
				// The link opens in another activity, and this screen closes with no result set.
				finish()
			}
			is ShowInvalidQrCodeEffect -> {
				if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
					FragmentLauncher.newInstance(
						DialogConfig(
							title = getString(R.string.qr_invalid_hint_title),
							message = getString(R.string.qr_invalid_hint),
							blueButton = getString(R.string.ok).capitalize(),
							whiteButton = getString(R.string.cancel),
							iconResId = R.drawable.ic_invalid_qr,
							requestKey = KEY_INVALID_QR_CODE,
						)
					).show(supportFragmentManager, KEY_INVALID_QR_CODE)
				}

				// A non-fatal report is sent only when the effect is not pay-to-play, and it
				// includes the raw barcode text.
				if (effect.trmPayToPlay.not()) {
					FirebaseCrashlytics.getInstance()
						.recordException(IllegalArgumentException("Barcode ${effect.rawBarcode} rendered an empty identifier"))
				}
			}
			is LaunchTrmEffect -> {
				// With no barcodeRange, nothing is stored or tracked, but the result, the scan
				// time and the camera stop below still happen.
				effect.barcodeRange?.let { barcodeRange ->
					val rangeId = barcodeRange.rangeId
					PrefsWriter.putString(viewModel.trmRepository.userCache.prefs, "trm_paid_range_id", rangeId)
					PrefsWriter.putString(
						viewModel.trmRepository.userCache.prefs,
						"trm_paid_expiration_date_string",
						barcodeRange.expirationDate
					)
					// The event carries the range id and a fixed count of 1.
					viewModel.metricsTracking.track(TrmRangeEvent(rangeId, 1))
				}

				setResult(Activity.RESULT_OK)
				// Stores the scan time in epoch milliseconds.
				viewModel.scanSettings.setLastScanTime(System.currentTimeMillis())

				// The camera is unbound before the view model hears about the scan, because the
				// calls run in sequence inside one coroutine.
				lifecycleScope.launch {
					stopCamera()
					viewModel.onTrmScanned(effect.rangeId)
				}
			}
			ScanCompletedEffect -> {
				setResult(Activity.RESULT_OK)
				viewModel.scanSettings.setLastScanTime(System.currentTimeMillis())

				lifecycleScope.launch {
					stopCamera()
					// The activity closes only after stopCamera has unbound the camera and hidden
					// the preview.
					finish()
				}
			}
		}
	}
}
