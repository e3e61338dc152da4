/*
 * Shows a Wi-Fi connection screen. onCreate binds its views by hand, and onValue, the IntListener
 * callback, reacts to integer states. onCreate picks WifiRouter below API 29 and WifiConnector
 * otherwise, passing this activity to each twice, and registers the result handler for dialogs
 * keyed by ENABLE_WIFI_KEY. onValue drives resetViews, animateProgress and showStateComplete. All
 * three read the shared binding and return early while it is null. Hilt setup comes first: inject
 * runs when a context is available, initDelegate runs at the start of onCreate, and onDestroy
 * clears the SavedStateHandleHolder.
 */
package com.dralatia.library.view.activities

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ViewModelProvider
import Gd.UnableToConnectCallback
import app.clubs.ui.BaseActivity
import app.clubs.ui.UnableToConnectClickListener
import app.databinding.FlipperBinding
import app.dialog.ConfirmDialogFragment
import app.dialog.DialogConfig
import dagger.hilt.internal.GeneratedComponentManager
import app.listener.IntListener
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.ui7.DialogHelper
import app.ui7.FragmentLauncher
import app.widgets.CustomSwitchViews
import app.wifi.MeasureListener
import app.wifi.WifiConnector
import app.wifi.WifiRouter
import com.dralatia.library.view.customViews.BezierCurve
import com.dralatia.library.view.customViews.FadeButton
import androidx.viewbinding.ViewBindings
import com.dralatia.library.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

class UnableToConnectActivity : BaseActivity(), IntListener, GeneratedComponentManager<Any> {
    /**
     * Stored by initDelegate only when the application is a Hilt component manager; otherwise it
     * stays null, so onDestroy uses a safe call.
     */
    var delegate: SavedStateHandleHolder? = null

    @JvmField
    @Volatile
    var componentManager: ActivityComponentManager? = null
    /**
     * Assigned in onCreate only after every view is found. onBackPressed, finishAndDisconnect,
     * showStateComplete and onActivityResult read it, so reaching them before that assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var wifiConnector: MeasureListener
    /**
     * Kept so that animateProgress can cancel a running animation before it starts the next one on
     * the same progress bar.
     */
    var progressAnimator: ObjectAnimator? = null
    /**
     * Holds the dialog shown by onValue case 4, so that case 6 can dismiss it.
     */
    var enableWifiDialog: ConfirmDialogFragment? = null
    /**
     * Null until onCreate has bound every view; the helper methods skip their work while it is
     * null.
     */
    var binding: FlipperBinding? = null

    @JvmField
    val componentManagerLock = Any()

    /**
     * Set on the first inject call, so later calls skip the component lookup.
     */
    @JvmField
    var injected = false

    init {
        // The listener fires during super.onCreate, which initDelegate calls before any view is
        // inflated.
        addOnContextAvailableListener { inject() }
    }

    // Lazily creates the component manager with double-checked locking.
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this as Activity)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Must be the first step of onCreate. It runs the superclass onCreate. Only for a Hilt
     * application, it then keeps the SavedStateHandleHolder and gives it the default creation
     * extras when the holder reports itself invalid.
     */
    fun initDelegate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val task = getComponentManager().savedStateHandleHolder
            delegate = task
            if (task.isInvalid) {
                task.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * Wraps the superclass factory in Hilt's activity factory, so ViewModels created for this
     * activity can receive injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /** Hilt's injection step (ActivityInjector's case 23): the activity injects no members, so it only checks the component. */
    fun inject() {
        if (!injected) {
            // The flag is set before the lookup, so a failing cast still leaves injection marked
            // as done.
            injected = true
            (generatedComponent() as UnableToConnectCallback).javaClass
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initDelegate(savedInstanceState)
        // Each lookup first stores its id in missingId, so when a view is absent the exception
        // below names the id that failed.
        val view = layoutInflater.inflate(2131558454, null, false)
        var missingId = 2131362051
        // This view and the Guideline further down are only checked for presence; neither is
        // passed into FlipperBinding.
        if (ViewBindings.findChildViewById<BezierCurve>(view, missingId) != null) {
            missingId = 2131362059
            val button = ViewBindings.findChildViewById<FadeButton>(view, missingId)
            if (button != null) {
                missingId = 2131362488
                val flipper = ViewBindings.findChildViewById<ViewFlipper>(view, missingId)
                if (flipper != null) {
                    missingId = 2131362489
                    val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                    if (imageView != null) {
                        missingId = 2131362682
                        if (ViewBindings.findChildViewById<Guideline>(view, missingId) != null) {
                            missingId = 2131362870
                            val progressView = ViewBindings.findChildViewById<View>(view, missingId)
                            if (progressView != null) {
                                // The progress view gets a nested binding; its statusText and
                                // progressBar are used by onValue and animateProgress.
                                val innerBinding = CustomSwitchViews.bind(progressView)
                                missingId = 2131363244
                                val secondaryButton = ViewBindings.findChildViewById<FadeButton>(view, missingId)
                                if (secondaryButton != null) {
                                    missingId = 2131363246
                                    val wifiMessage = ViewBindings.findChildViewById<TextView>(view, missingId)
                                    if (wifiMessage != null) {
                                        missingId = 2131363247
                                        val subtitleText = ViewBindings.findChildViewById<TextView>(view, missingId)
                                        if (subtitleText != null) {
                                            missingId = 2131363248
                                            val secondaryFlipper = ViewBindings.findChildViewById<ViewFlipper>(view, missingId)
                                            if (secondaryFlipper != null) {
                                                // The cast requires the layout's top view to be a
                                                // ConstraintLayout; any other root type throws
                                                // ClassCastException here.
                                                val root = view as ConstraintLayout
                                                val newBinding = FlipperBinding(
                                                    root, button, flipper, imageView, innerBinding,
                                                    secondaryButton, wifiMessage, subtitleText, secondaryFlipper, 0
                                                )
                                                setContentView(root)
                                                binding = newBinding

                                                // SDK_INT 28 or lower takes the WifiRouter branch;
                                                // 29 and above get WifiConnector.
                                                wifiConnector = if (Build.VERSION.SDK_INT < 29) {
                                                    WifiRouter(this, this)
                                                } else {
                                                    WifiConnector(this, this)
                                                }

                                                // The primary button closes the screen through
                                                // finishAndDisconnect. The secondary button gets an
                                                // UnableToConnectClickListener built with this
                                                // activity and the value 1.
                                                binding?.let { binding ->
                                                    binding.button.setOnClickListener { finishAndDisconnect() }
                                                    binding.secondaryButton.setOnClickListener(UnableToConnectClickListener(this, 1))
                                                }

                                                // Handles the result of dialogs keyed by
                                                // ENABLE_WIFI_KEY, such as the one from onValue case
                                                // 4. On the blue button, releases below API 29 call
                                                // begin on the connector and reset the views, while
                                                // API 29 and above open the system Wi-Fi settings
                                                // panel.
                                                with(DialogHelper) { showConfirmDialogSupport(
                                                    ENABLE_WIFI_KEY,
                                                    onBlue = {
                                                        if (Build.VERSION.SDK_INT < 29) {
                                                            wifiConnector.begin()
                                                            resetViews()
                                                        } else {
                                                            startActivity(Intent(Settings.Panel.ACTION_WIFI))
                                                        }
                                                    }
                                                ) }
                                                // Returning here skips the throw, so the throw is
                                                // reached only when a lookup returned null.
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clears the holder only if initDelegate stored one.
        delegate?.clear()
    }

    /**
     * Calls begin on the connector on every API level, runs the default back handling, then plays
     * the same slide-down exit as finishAndDisconnect.
     */
    override fun onBackPressed() {
        wifiConnector.begin()
        super.onBackPressed()
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down)
    }

    /**
     * Unlike onBackPressed, this calls begin only below API 29 before finishing with the
     * slide-down transition.
     */
    fun finishAndDisconnect() {
        if (Build.VERSION.SDK_INT < 29) {
            wifiConnector.begin()
        }

        finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down)
    }

    /**
     * Logs every value, then maps it to a screen change; values other than 4, 6, 7, 8 and 9 are
     * logged and otherwise ignored.
     */
    override fun onValue(value: Int) {
        Log.d(BaseActivity.logTag, "onStateChange: $value")

        when (value) {
            4 -> {
                // Case 4 sets the status text, resets the views and shows a confirmation dialog;
                // its result comes back through the ENABLE_WIFI_KEY handler registered in
                // onCreate.
                binding?.let { (it.innerBinding.statusText as TextView).text = getString(2132018441) }
                resetViews()
                val title = getString(2132018441)
                val message = getString(2132017792)
                val blueButton = getString(2132018322)
                enableWifiDialog = FragmentLauncher.newInstance(
                    DialogConfig(
                        title = title,
                        message = message,
                        blueButton = blueButton,
                        requestKey = ENABLE_WIFI_KEY
                    )
                ).also { it.show(supportFragmentManager, "EnableWifiTag") }
            }

            6 -> {
                binding?.let { (it.innerBinding.statusText as TextView).text = getString(2132018929) }
                resetViews()
                enableWifiDialog?.dismiss()
                // Case 6 dismisses the case 4 dialog if one exists. It then animates from
                // INITIAL_PROGRESS to 80 over 6000 ms, so from 0 the bar rises about 13 units per
                // second.
                animateProgress(INITIAL_PROGRESS, 80, 6000)
            }

            7 -> binding?.run {
                // Case 7 animates from the bar's current value to 100 in 250 ms and cancels any
                // case 6 animation still running. With the bar at 40, it covers 60 units in a
                // quarter second.
                animateProgress((innerBinding.progressBar as ProgressBar).progress, 100, 250)
            }

            // Cases 8 and 9 select the success and failure branches of showStateComplete.
            8 -> showStateComplete(true)
            9 -> showStateComplete(false)
            else -> Unit
        }
    }

    /**
     * Clears the subtitle, hides the title and shows child 1 of both flippers; showStateComplete
     * later switches them back to child 0.
     */
    fun resetViews() {
        val binding = binding ?: return

        binding.subtitleText.text = ""
        binding.titleText.visibility = View.INVISIBLE
        binding.flipper.displayedChild = 1
        binding.secondaryFlipper.displayedChild = 1
    }

    fun showStateComplete(isValid: Boolean) {
        Log.d(BaseActivity.logTag, "stateComplete: $isValid")

        val binding = binding ?: return
        // Child 0 of the main flipper is shown for both outcomes.
        binding.flipper.displayedChild = 0

        if (isValid) {
            // Success reports RESULT_OK to the caller, fills in the status, subtitle and image,
            // then closes the activity after a one-second delay on the main thread.
            setResult(Activity.RESULT_OK)
            var statusText: String? = null
            var subtitleText: String? = null
            val drawable: Int
            statusText = getString(2132017437)
            subtitleText = getString(2132018930)
            drawable = 2131231656

            (binding.innerBinding.statusText as TextView).text = statusText
            binding.subtitleText.text = subtitleText
            binding.imageView.setImageResource(drawable)
            binding.titleText.visibility = View.INVISIBLE
            Handler(Looper.getMainLooper()).postDelayed({
                finish()
            }, 1000L)
        } else {
            // Failure calls begin on the connector and shows child 0 of both flippers, leaving the
            // activity open and the result unset.
            wifiConnector.begin()
            binding.flipper.displayedChild = 0
            binding.secondaryFlipper.displayedChild = 0
        }
    }

    /**
     * Does nothing while binding is null. Otherwise it replaces any running animation with one
     * that drives the progress bar's "progress" property from "from" to "to".
     */
    fun animateProgress(from: Int, to: Int, duration: Long) {
        binding?.run {
            progressAnimator?.cancel()

            progressAnimator = ObjectAnimator.ofInt(innerBinding.progressBar as ProgressBar, "progress", from, to).apply {
                setDuration(duration)
                start()
            }
        }
    }

    /**
     * Goes through getComponentManager, so the first caller, normally inject, creates the manager.
     */
    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    companion object {
        private const val INITIAL_PROGRESS = 0
        /**
         * Request key shared by the dialog shown in onValue case 4 and the handler registered in
         * onCreate.
         */
        private const val ENABLE_WIFI_KEY = "EnableWifiKey"
    }


    /**
     * Calls reset on the connector whenever any started activity returns, whatever the request or
     * result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        wifiConnector.reset()
    }
}
