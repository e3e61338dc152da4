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
import base.InjectListener
import app.clubs.ui.ValueListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.dralatia.library.view.customViews.LoadingOverlay
import compat.CompatActivity
import components.ActivityComponentHolder
import handlers.ActivityHandler
import app.messaging.ViewHolderTask
import inject.Component
import kotlinx.coroutines.launch
import app.map.MarkerOption
import screen.OnboardingActivityBinding
import app.ui7.DialogHelper
import support.FactoryWrapper
import support.ViewFinder
import app.wifi.RequestHelpers

/**
 * Hosts the onboarding fragment container. The session is checked again on every start.
 */
class OnboardingActivity : CompatActivity(), ValueListener, Component {

    lateinit var binding: OnboardingActivityBinding

    val accountViewModel: AccountViewModel by viewModels()

    override fun onSelected(option: MarkerOption) {
        (binding.loadingOverlay as LoadingOverlay).setLoadingOverlayState(option)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(2131558446, null, false)
        // Each lookup records its ID before checking it, so a missing view is named in the thrown
        // message.
        var missingId = 2131362002
        if (ViewFinder.find(view, 2131362002) as AppBarLayout? != null) {
            missingId = 2131362610
            val loadingOverlay = ViewFinder.find(view, 2131362610) as LoadingOverlay?
            if (loadingOverlay != null) {
                missingId = 2131362745
                val fragmentContainer = ViewFinder.find(view, 2131362745) as FragmentContainerView?
                if (fragmentContainer != null) {
                    missingId = 2131363145
                    val toolbar = ViewFinder.find(view, 2131363145) as MaterialToolbar?
                    if (toolbar != null) {
                        val layout = view as ConstraintLayout
                        // binding is lateinit, so onSelected before this line throws.
                        binding = OnboardingActivityBinding(layout, loadingOverlay, fragmentContainer, toolbar, 7)
                        setContentView(layout)
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the delegate set in initComponent so the holder task no longer refers to this
        // activity's creation extras.
        viewHolderTask?.delegate = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // The check runs in lifecycleScope and is cancelled if the activity is destroyed. It is
        // launched again on every onStart, such as on return from the background.
        lifecycleScope.launch {
            checkSession()
        }

        // This registration also runs on every start, next to the session check.
        DialogHelper.showConfirmDialogSupportDefaults(this, "VersionTooLowKey", ActivityHandler(4, this))
    }

    // Shows the version dialog when the check reports false, or the error when it fails.
    suspend fun checkSession() {
        // A true result shows nothing. False shows the version dialog, and a failure shows the
        // error dialog instead.
        accountViewModel.loadSession().onSuccess {
            if (!it) {
                RequestHelpers.showVersionTooLowDialog(this)
            }
        }.onFailure { throwable ->
            RequestHelpers.showErrorDialogForActivity(this, throwable)
        }
    }

    var viewHolderTask: ViewHolderTask? = null

    @Volatile
    var componentHolder: ActivityComponentHolder? = null
    val lock = Any()

    var injected = false

    init {
        addOnContextAvailableListener(InjectListener(this, 18))
    }

    val componentHolderInternal: ActivityComponentHolder
        get() {
            return componentHolder ?: synchronized(lock) {
                componentHolder ?: ActivityComponentHolder(this).also {
                    componentHolder = it
                }
            }
        }

    override fun getComponent(): Any = componentHolderInternal.generatedComponent()

    fun initComponent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is Component) {
            viewHolderTask = componentHolderInternal.holderTask().apply {
                if (isUnset) {
                    delegate = defaultViewModelCreationExtras
                }
            }
        }
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return FactoryWrapper.wrap(this, super.getDefaultViewModelProviderFactory())
    }
}
