/*
 * Asks for a password and, once the user accepts a confirmation dialog, calls
 * ProfileViewModel.deleteDevice with the account id and the typed password. onCreate runs the Hilt
 * setup, binds views by id and obtains the ViewModel through the Hilt-wrapped factory. It also
 * reads an optional DispatchersHolder extra into ssoAccount and registers the UNLINK_SSO_KEY
 * result handler. Both the button and the keyboard's Done action call showUnlinkDialog, which
 * shows the dialog only when the password validates. The handler reads ssoAccount, viewModel and
 * the password field when the user accepts, not when it is registered.
 */
package com.dralatia.library.view.activities

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import app.account3.ProfileViewModel
import com.dralatia.library.view.activities.UnlinkGdoPasswordInjector as ActivityInjector
import app.clubs.ui.BaseActivity
import toolbar.ToolbarBinding as RegistryHolder
import app.dialog.DialogConfig
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.ActivityComponentManager
import layouts.UnlinkPasswordBinding as CounterPanelBinding
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.dralatia.mappers.DispatchersHolder
import app.ui7.DialogHelper
import app.ui7.FragmentLauncher
import app.wifi.RequestHelpers
import com.dralatia.library.view.customViews.PasswordLayout
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

class UnlinkGdoChangePasswordActivity : BaseActivity(), GeneratedComponentManager<Any> {
    var delegate: SavedStateHandleHolder? = null

    @JvmField
    @Volatile
    var componentManager: ActivityComponentManager? = null
    /**
     * Null when the intent extra is absent or has another type; then the id sent to deleteDevice
     * and the label in the dialog are both empty strings.
     */
    var ssoAccount: DispatchersHolder? = null
    /**
     * Null until onCreate has found every view; showUnlinkDialog does nothing while it is null.
     */
    var binding: CounterPanelBinding? = null
    /**
     * Obtained once in onCreate from this activity's ViewModelStore, so the same instance is kept
     * across configuration changes.
     */
    var viewModel: ProfileViewModel? = null

    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        // The listener is an ActivityInjector created with this activity and 25. It fires during
        // super.onCreate, inside initDelegate.
        addOnContextAvailableListener(ActivityInjector(this, 25))
    }

    // Lazily creates the component manager with double-checked locking.
    fun getComponentManager(): ActivityComponentManager {
        // The locked recheck ensures only one ActivityComponentManager is created even under
        // concurrent calls.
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
     * Must run first in onCreate. It calls the superclass onCreate, then, for a Hilt application
     * only, keeps the holder and gives it the default creation extras when it is invalid.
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
     * Goes through getComponentManager, so the first call creates the manager.
     */
    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    /**
     * Wraps the superclass factory in Hilt's activity factory; onCreate passes this factory when
     * it builds the ViewModelProvider.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initDelegate(savedInstanceState)
        // Each lookup stores its id in missingId first, so the exception at the end names the
        // first view that was not found.
        val view = layoutInflater.inflate(2131558456, null, false)
        var missingId = 2131362034
        // The ScrollView and the TextView further down are only checked for presence; the TextView
        // is fetched again by id after setContentView.
        if (ViewBindings.findChildViewById<ScrollView>(view, missingId) != null) {
            missingId = 2131362113
            val button = ViewBindings.findChildViewById<Button>(view, missingId)
            if (button != null) {
                missingId = 2131362452
                val headerView = ViewBindings.findChildViewById<View>(view, missingId)
                if (headerView != null) {
                    val header = RegistryHolder.bind(headerView)
                    missingId = 2131362826
                    val passwordLayout = ViewBindings.findChildViewById<PasswordLayout>(view, missingId)
                    if (passwordLayout != null) {
                        missingId = 2131362827
                        if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                            // The root cast requires the layout's top view to be a FrameLayout.
                            val root = view as FrameLayout
                            val newBinding = CounterPanelBinding(root, button, header, passwordLayout, 7)
                            setContentView(root)
                            binding = newBinding

                            // Builds the provider by hand. The key is the DefaultKey prefix plus
                            // the qualified class name, the same form ViewModelProvider uses by
                            // default, so this matches an instance requested the usual way.
                            val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
                            val modelClass = ProfileViewModel::class
                            // Local and anonymous classes have no qualified name, so this throws
                            // before the provider is reached.
                            val qualifiedName = modelClass.qualifiedName
                                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                            viewModel = provider.getViewModel(
                                modelClass,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName"
                            ) as ProfileViewModel

                            binding?.let { currentBinding ->
                                val headerViews = currentBinding.header as RegistryHolder
                                // The back button is made visible and only finishes the activity.
                                val backButton = headerViews.backButton as AppCompatImageView
                                backButton.visibility = View.VISIBLE
                                backButton.setOnClickListener { finish() }
                                (headerViews.titleText as TextView).text = getString(2132018410).uppercase()
                                (findViewById<View>(2131362827) as TextView).setText(2132018413)

                                // The extra is keyed by DispatchersHolder's simple class name; a
                                // value of any other type under that key is treated as absent.
                                val ssoAccountJson = intent.getSerializableExtra(DispatchersHolder::class.java.simpleName)
                                ssoAccount =
                                    if (ssoAccountJson is DispatchersHolder) ssoAccountJson
                                    else null

                                val password = currentBinding.passwordLayout as PasswordLayout
                                password.requestFocus()

                                password.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                                    override fun onEditorAction(view: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
                                        // Only IME_ACTION_DONE is consumed; other actions return
                                        // false and keep their default handling.
                                        if (i == EditorInfo.IME_ACTION_DONE) {
                                            showUnlinkDialog()
                                            return true
                                        }
                                        return false
                                    }
                                })

                                (currentBinding.button as Button).setOnClickListener {
                                    showUnlinkDialog()
                                }

                                // The positive handler sends ssoAccount's id, or an empty string
                                // when the account is null, and the typed password, or an empty
                                // string. deleteDevice may return null, and then nothing is
                                // observed.
                                DialogHelper.showConfirmDialogSupportDefaults(
                                    this,
                                    UNLINK_SSO_KEY,
                                    onPositiveListener = {
                                        viewModel?.deleteDevice(ssoAccount?.id.orEmpty(), password.getPassword()
                                            ?: "")?.observe(this) { }
                                    }
                                )
                            }
                            // Returning here skips the throw, which runs only when a lookup
                            // returned null.
                            return
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Does nothing when binding is null or validatePassword fails. Otherwise it formats the title
     * and message with the account label and shows a dialog that uses the same request key as the
     * handler in onCreate.
     */
    fun showUnlinkDialog() {
        val currentBinding = binding
        if (currentBinding != null && (currentBinding.passwordLayout as PasswordLayout).validatePassword()) {
            // The label is resolved only for a nonzero labelResId. A null account or an id of 0
            // gives an empty string, which is then formatted into both the title and the message.
            val accountName = ssoAccount?.labelResId?.takeIf { it != 0 }?.let { getString(it) } ?: ""
            FragmentLauncher.createConfirmDialog(
                DialogConfig(
                    title = getString(2132018901, accountName),
                    message = getString(2132018902, accountName),
                    blueButton = RequestHelpers.capitalize(getString(2132018899)),
                    whiteButton = getString(2132017349),
                    iconResId = 2131231457,
                    requestKey = UNLINK_SSO_KEY
                )
            ).show(supportFragmentManager, UNLINK_SSO_TAG)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clears the holder only if initDelegate stored one.
        delegate?.clear()
    }

    companion object {
        /**
         * Request key shared by the dialog in showUnlinkDialog and the positive handler registered
         * in onCreate.
         */
        private const val UNLINK_SSO_KEY = "UnlinkSsoKey"
        /**
         * Fragment tag for the confirmation dialog.
         */
        private const val UNLINK_SSO_TAG = "UnlinkSsoTag"
    }
}
