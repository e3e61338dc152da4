/*
 * Runs a Wi-Fi connection screen: onCreate inflates the layout, collects its views into a
 * FlipperBinding, obtains a WifiViewModel and picks a connector implementation by SDK level. After
 * that, the connector's integer states arrive through onValue, which updates texts, flips views,
 * animates the progress bar or opens a turn-on dialog. A successful state sets an OK result and
 * closes the screen after a short delay. The binding, connector, animator and dialog fields are
 * shared by all handlers, so onCreate must assign them before any callback runs.
 */
package com.dralatia.library.view.activities

import dagger.hilt.android.internal.managers.SavedStateHandleHolder as r_2
import android.animation.ObjectAnimator
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ViewModelProvider.Factory as B0_2
import app.analytics.WifiConnectedEvent
import app.clubs.ui.ActivityInitListener
import app.clubs.ui.BaseActivity
import app.clubs.ui.WiFiAction
import app.clubs.ui.WiFiClickListener
import app.config.sync.AppModuleHolder
import app.dashboard.WifiViewModel
import app.databinding.FlipperBinding
import app.dialog.ConfirmDialogFragment
import app.dialog.DialogConfig
import app.events.ConnectPromptEvent
import app.listener.IntListener
import app.ui7.DialogHelper
import app.ui7.FragmentLauncher
import app.widgets.CustomSwitchViews
import app.wifi.MeasureListener
import app.wifi.WifiConnector
import app.wifi.WifiRouter
import androidx.activity.enableEdgeToEdge
import com.dralatia.library.R
import com.dralatia.library.view.customViews.BezierCurve
import com.dralatia.library.view.customViews.FadeButton
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager as b_2
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.ActivityComponentManager
import app.ui7.showConfirmDialogSupportDefaults

/**
 * Listens for connector states through onValue and serves c() from a composite that is built on
 * first use.
 */
class WiFiConnectorActivity : BaseActivity(), IntListener, b_2<Any> {

    /**
     * Assigned in setupHolder, which leaves it null when the application is not a b_2; onDestroy
     * clears its b.
     */
    var holder: r_2? = null
    /**
     * Assigned in onCreate, so dismiss, onBackPressed or onActivityResult called earlier would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var wifiConnector : MeasureListener
    var binding: FlipperBinding? = null
    /**
     * Holds at most one running animator, because animateProgress cancels the old one before
     * replacing it.
     */
    var progressAnimator: ObjectAnimator? = null
    /**
     * Remembered so that state 6 can call l0 on the turn-on dialog if that dialog was shown.
     */
    var waitDialog: ConfirmDialogFragment? = null
    /**
     * Uses double-checked locking on lock, with componentManager marked volatile, so concurrent
     * first calls create only one instance.
     */
    val composite: ActivityComponentManager
        get() {
            if (componentManager == null) {
                synchronized(lock) {
                    if (componentManager == null) {
                        componentManager = ActivityComponentManager(this)
                    }
                }
            }
            return componentManager!!
        }

    @Volatile
    var componentManager: ActivityComponentManager? = null
    val lock = Any()
    var forceCancelToken = false
    private val dismissHandler = Handler(Looper.getMainLooper())

    init {
        // Registered in the initializer, so it happens before onCreate or any other lifecycle
        // callback.
        addOnContextAvailableListener(ActivityInitListener(this, 26))
    }

    override fun generatedComponent(): Any {
        return composite.generatedComponent()
    }

    /**
     * Calls begin on the connector before finishing; the slide_down exit animation pairs with the
     * slide_up entry set in onCreate.
     */
    fun dismiss() {
        wifiConnector.begin()
        finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_down)
    }

    lateinit var viewModel: WifiViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        // setupHolder calls super.onCreate, so it must come before the window setup and
        // setContentView.
        setupHolder(savedInstanceState)

        enableEdgeToEdge()

        overridePendingTransition(R.anim.slide_up, R.anim.hold)
        val view = layoutInflater.inflate(R.layout.wifi_connector_activity, null, false)

        // Look up the layout's views in order; missingId holds the one being looked up
        var missingId = R.id.bezier_curve
        // A failed lookup returns null from the labelled run, and the elvis then throws with the
        // id last stored; for example, a missing wifi_button reports R.id.wifi_button. The bezier
        // curve and guideline are only checked for presence.
        val flipperBinding = run findViews@{
            if (ViewBindings.findChildViewById<BezierCurve>(view, missingId) == null) return@findViews null
            missingId = R.id.button
            val button = ViewBindings.findChildViewById<FadeButton>(view, missingId) ?: return@findViews null
            missingId = R.id.flipper
            val flipper = ViewBindings.findChildViewById<ViewFlipper>(view, missingId) ?: return@findViews null
            missingId = R.id.flipper_image
            val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@findViews null
            missingId = R.id.guideline
            if (ViewBindings.findChildViewById<Guideline>(view, missingId) == null) return@findViews null
            missingId = R.id.progress_layout
            val progressView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@findViews null
            val innerBinding = CustomSwitchViews.bind(progressView)
            missingId = R.id.wifi_button
            val secondaryButton = ViewBindings.findChildViewById<FadeButton>(view, missingId) ?: return@findViews null
            missingId = R.id.wifi_message
            val titleText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@findViews null
            missingId = R.id.wifi_subtitle
            val subtitleText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@findViews null
            missingId = R.id.wifi_view_flipper
            val secondaryFlipper = ViewBindings.findChildViewById<ViewFlipper>(view, missingId) ?: return@findViews null
            // The inflated root must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException.
            val layout = view as ConstraintLayout
            FlipperBinding(layout, button, flipper, imageView, innerBinding, secondaryButton, titleText,
                subtitleText, secondaryFlipper, 1)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        setContentView(view)

        binding = flipperBinding



        val store = viewModelStore
        // g is overridden below, so the factory passed on is the wrapped one.
        val factory = defaultViewModelProviderFactory
        val extras = defaultViewModelCreationExtras

        val dispatcher = ViewModelProvider(store, factory, extras)
        val requestedClass = WifiViewModel::class
        val className = requestedClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key has the same form as ViewModelProvider's default key, so the same store returns
        // the same WifiViewModel instance again.
        viewModel = dispatcher.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, requestedClass.java)

        // WifiRouter is used below Android 10 (Q) and WifiConnector otherwise; both receive the
        // activity for both constructor arguments.
        wifiConnector = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) WifiRouter(this, this)
            else WifiConnector(this, this)


        val isRunning = wifiConnector.isRunning
        Log.d(logTag, "+++++++++> onCreate: $isRunning")

        // viewModel is already assigned at this point, which showIdleState needs for tracking.
        binding?.let { bindings ->
            if (isRunning) {
                showIdleState()
            } else {
                bindings.subtitleText.text = getString(R.string.wifi_connect_subtitle_failed)
                bindings.titleText.text = getString(R.string.wifi_connect_title_failed)
            }
            // The primary button starts with listener 0 and the secondary with 1; showIdleState
            // later switches the primary button to listener 2.
            val wiFiClickListener = WiFiClickListener(this, 0)
            bindings.button.setOnClickListener(wiFiClickListener)
            val secondaryClickListener = WiFiClickListener(this, 1)
            bindings.secondaryButton.setOnClickListener(secondaryClickListener)
        }

        DialogHelper.showConfirmDialogSupportDefaults(this, "wifiUnavailableRequestKey",
            WiFiAction(this, 0),
            WiFiAction(this, 1)
        )
        // This key matches the requestKey in showWifiTurnOnDialog, so that dialog's result reaches
        // WiFiAction 2.
        DialogHelper.showConfirmDialogSupportDefaults(this, "wifiTurnedOffRequestKey",
            WiFiAction(this, 2)
        )
    }



    /**
     * The GameMenu result is set before super.onBackPressed finishes the activity, so the caller
     * receives it.
     */
    override fun onBackPressed() {
        returnToGameMenu()
        wifiConnector.begin()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissHandler.removeCallbacksAndMessages(null)

        holder?.clear()
    }

    /**
     * INVISIBLE hides the title but keeps its layout space, and both flippers switch to child 1.
     */
    fun resetUi() {
        binding?.let { bindings ->
            bindings.subtitleText.text = ""
            bindings.titleText.visibility = View.INVISIBLE
            bindings.flipper.displayedChild = 1
            bindings.secondaryFlipper.displayedChild = 1
        }
    }

    /**
     * On success, the result is set, a tracking event is sent and the success view is shown, then
     * the screen closes. On failure, the connector is restarted with begin and the idle prompt
     * returns.
     */
    fun onStateComplete(isSuccess: Boolean) {
        Log.d(logTag, "+++++++++> stateComplete: $isSuccess")
        binding?.let { bindings ->
            bindings.flipper.displayedChild = 0
            if (isSuccess) {
                Log.d(logTag, "+++++++++> stateComplete: success: ${bindings.secondaryFlipper.displayedChild}")
                // The bar is filled from 0 to 100 in 100 ms only when the secondary flipper is
                // still on child 0.
                if (bindings.secondaryFlipper.displayedChild == 0) {
                    bindings.secondaryFlipper.displayedChild = 1
                    animateProgress(0, 100, 100)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val intent = Intent()
                    val connectivityManager = this.applicationContext.getSystemService("connectivity") as ConnectivityManager
                    // This is null when the process is not bound to a network, and the extra is
                    // added only when it is non-null.
                    val activeNetwork = connectivityManager.boundNetworkForProcess
                    if (activeNetwork != null) {
                        intent.putExtra("network", activeNetwork)
                    }
                    // -1 is Activity.RESULT_OK.
                    setResult(-1, intent)
                } else {
                    setResult(-1)
                }
                viewModel.let { wifiViewModel ->
                    wifiViewModel.tracker.track(
                        WifiConnectedEvent(
                            AppModuleHolder().prefs.getString(
                                "selected_range_id",
                                null
                            ) ?: ""
                        )
                    )
                }
                bindings.innerBinding.statusText.text = getString(R.string.complete_status_header)
                bindings.subtitleText.text = getString(R.string.wifi_success_subtitle)
                bindings.imageView.setImageResource(R.drawable.wifi_success_image)
                bindings.titleText.visibility = View.INVISIBLE
                val handler = dismissHandler
                // The one-second delay keeps the success screen visible before dismiss slides it
                // down.
                handler.postDelayed({  dismiss() }, 1000)
            } else {
                wifiConnector.begin()
                showIdleState()
            }
        }
    }

    override val defaultViewModelProviderFactory: B0_2 get() {
        val factory = super.defaultViewModelProviderFactory
        // Wraps the superclass default factory, and onCreate uses this wrapped factory for the
        // view model.
        return DefaultViewModelFactories.getActivityFactory(this, factory)
    }

    override fun onValue(value: Int) {
        Log.d(logTag, "onStateChange: $value")
        // State 6 resets the screen and fills to 80 over 6 s. State 7 finishes the bar, 8 and 9
        // complete with success or failure, and 4 asks to turn Wi-Fi on. Other values, STATE_NONE
        // included, are ignored.
        when (value) {
            6 -> {
                binding?.innerBinding?.statusText?.text = getString(R.string.wifi_connecting)
                resetUi()
                waitDialog?.dismiss()
                animateProgress(0, 80, 6000)
            }
            // Starts from the bar's current value; for example, if it stands at 55, it animates 55
            // to 100 over 250 ms.
            7 -> binding?.let { animateProgress(it.innerBinding.progressBar.progress, 100, 250) }
            8 -> onStateComplete(true)
            4 -> {
                binding?.innerBinding?.statusText?.text = getString(R.string.wifi_turned_off)
                resetUi()
                showWifiTurnOnDialog()
            }
            9 -> onStateComplete(false)
        }
    }

    private fun showWifiTurnOnDialog() {
        val dialogConfig = DialogConfig(
            getString(R.string.wifi_turned_off_title),
            getString(R.string.wifi_turned_off_message),
            getString(R.string.wifi_turn_off_ok),
            getString(R.string.wifi_turn_off_cancel),
            R.drawable.wifi_ic_connection_off,
            requestKey = "wifiTurnedOffRequestKey"
        )
        val dialogFragment = FragmentLauncher.newInstance(dialogConfig)
        // Shown through the fragment manager from s() under tag wifiTurnedOffDialog.
        dialogFragment.show(supportFragmentManager, "wifiTurnedOffDialog")
        waitDialog = dialogFragment
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Resets the connector after every returned activity result, whatever the request or
        // result code.
        wifiConnector.reset()
    }

    fun animateProgress(startValue: Int, endValue: Int, duration: Long) {
        binding?.let { bindings ->
            progressAnimator?.cancel()
            // ObjectAnimator sets the progress bar's progress property on each frame, from
            // startValue to endValue.
            progressAnimator = ObjectAnimator.ofInt(bindings.innerBinding.progressBar, "progress", startValue, endValue)
            progressAnimator?.duration = duration
            progressAnimator?.start()
        }
    }

    /**
     * Sends a ConnectPromptEvent with the selected range id, shows the retry prompt with the first
     * secondary flipper child, and points the primary button at listener 2.
     */
    fun showIdleState() {
        viewModel.tracker.track(
            ConnectPromptEvent(
                AppModuleHolder().prefs.getString(
                    "selected_range_id",
                    null
                ) ?: ""
            )
        )
        binding?.let { bindings ->
            bindings.subtitleText.text = getString(R.string.wifi_connect_subtitle_waiting)
            val message = getString(R.string.wifi_connect_message_review)
            bindings.titleText.text = message
            bindings.titleText.visibility = View.VISIBLE
            bindings.imageView.setImageResource(R.drawable.wifi_connect_image)
            bindings.secondaryFlipper.displayedChild = 0
            val buttonText = getString(R.string.wifi_connect_timeout_retry)
            bindings.button.text = buttonText
            bindings.button.setOnClickListener(WiFiClickListener(this, 2))
            val secondaryButtonText = getString(R.string.body_play_again)
            bindings.secondaryButton.text = secondaryButtonText
        }
    }


    fun returnToGameMenu() {
        setResult(-1, Intent().putExtra("newMode", "GameMenu"))
    }

    /**
     * Runs super.onCreate first and returns early when the application is not a b_2. Otherwise it
     * keeps the holder from the composite and sets its b to h() when q() reports true.
     */
    fun setupHolder(bundle: Bundle?) {
        super.onCreate(bundle)
        if (application !is b_2<*>) return
        val componentManager: ActivityComponentManager = composite
        holder = componentManager.savedStateHandleHolder
        if (holder?.isInvalid == true) {
            holder?.setExtras(defaultViewModelCreationExtras)
        }
    }


    companion object {
        const val STATE_NONE = 0
    }
}
