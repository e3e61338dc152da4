/*
 * Hosts onboarding. onCreate binds four views, sets the layout and defers navigation setup until
 * the activity has started. Each onStart launches checkSession, which asks the AccountViewModel
 * for a session result and shows the version dialog when it reports false or an error message when
 * it fails. The same onStart also calls showConfirmDialogSupport with the key the main screen
 * uses. Hilt setup in initComponent runs before any view, and the lazily created accountViewModel
 * is first read in checkSession, after that setup.
 */
package com.dralatia.library.view.activities

import app.account2.AccountViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import Gd.OnboardingCallback
import app.clubs.ui.ValueListener
import app.clubs.ui.setUpOnboarding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.dralatia.library.view.customViews.LoadingOverlay
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import handlers.ActivityHandler
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch
import app.map.MarkerOption
import screen.OnboardingActivityBinding
import app.ui7.DialogHelper
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.viewbinding.ViewBindings
import app.wifi.RequestHelpers

class OnboardingActivity : AppCompatActivity(), ValueListener, GeneratedComponentManager<Any> {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: OnboardingActivityBinding

    val accountViewModel: AccountViewModel by viewModels()

    /**
     * Forwards the option straight to the loading overlay.
     */
    override fun onSelected(option: MarkerOption) {
        (binding.loadingOverlay as LoadingOverlay).setLoadingOverlayState(option)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(2131558446, null, false)
        // missingId follows each lookup, so the exception at the end names the first view that was
        // absent.
        var missingId = 2131362002
        if (ViewBindings.findChildViewById<AppBarLayout>(view, 2131362002) != null) {
            missingId = 2131362610
            val loadingOverlay = ViewBindings.findChildViewById<LoadingOverlay>(view, 2131362610)
            if (loadingOverlay != null) {
                missingId = 2131362745
                val fragmentContainer = ViewBindings.findChildViewById<FragmentContainerView>(view, 2131362745)
                if (fragmentContainer != null) {
                    missingId = 2131363145
                    val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131363145)
                    if (toolbar != null) {
                        val layout = view as ConstraintLayout
                        // Reached only when all four lookups succeeded.
                        binding = OnboardingActivityBinding(layout, loadingOverlay, fragmentContainer, toolbar, 7)
                        setContentView(layout)
                        // The graph, its start and the toolbar are set up once the nav host's
                        // controller is in place, which it is by the time the activity has started
                        // (app.clubs.ui.setUpOnboarding, which nothing else starts).
                        lifecycleScope.launchWhenStarted { setUpOnboarding(this@OnboardingActivity) }
                        return
                    }
                }
            }
        }
        // getResourceName turns the recorded id into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null when the application is not a GeneratedComponentManager.
        viewHolderTask?.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's Up arrow is handled as a back press.
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the activity checks the session again; the
        // coroutine belongs to lifecycleScope and is cancelled on destroy.
        lifecycleScope.launch {
            checkSession()
        }

        with(DialogHelper) { showConfirmDialogSupport("VersionTooLowKey", ActivityHandler(4, this@OnboardingActivity)) }
    }

    // Shows the version dialog when the check reports false, or the error when it fails.
    suspend fun checkSession() {
        // A successful true result shows nothing.
        accountViewModel.loadSession().onSuccess {
            if (!it) {
                with(RequestHelpers) { showVersionTooLowDialog() }
            }
        }.onFailure { throwable ->
            with(RequestHelpers) { showErrorMessage(throwable) }
        }
    }

    var viewHolderTask: SavedStateHandleHolder? = null

    /**
     * Double-checked locking: the volatile read skips the lock once the field is set, and the lock
     * ensures a single ActivityComponentManager.
     */
    @Volatile
    var componentHolder: ActivityComponentManager? = null
    val lock = Any()

    var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    /**
     * Hilt's injection step, once the context is available: ActivityInjector's case 18 in
     * one-activity form. The activity has no members to inject, so it only checks the component.
     */
    fun inject() {
        // The flag turns repeat calls into no-ops; the cast throws if the component does not
        // implement OnboardingCallback.
        if (!injected) {
            injected = true
            (generatedComponent() as OnboardingCallback).javaClass
        }
    }

    val componentHolderInternal: ActivityComponentManager
        get() {
            return componentHolder ?: synchronized(lock) {
                componentHolder ?: ActivityComponentManager(this).also {
                    componentHolder = it
                }
            }
        }

    override fun generatedComponent(): Any = componentHolderInternal.generatedComponent()

    fun initComponent(savedInstanceState: Bundle?) {
        // super.onCreate has to happen here, before views are inflated or the holder is touched.
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            viewHolderTask = componentHolderInternal.savedStateHandleHolder.apply {
                // An invalid holder is given the activity's default creation extras; a valid one
                // is left unchanged.
                if (isInvalid) {
                    setExtras(defaultViewModelCreationExtras)
                }
            }
        }
    }

    /**
     * Wraps the superclass factory in Hilt's activity factory, which the viewModels delegate uses
     * for accountViewModel.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
