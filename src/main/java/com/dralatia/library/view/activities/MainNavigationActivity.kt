/*
 * Hosts the main bottom-navigation screen. onCreate binds the views, sets a navigation graph whose
 * start receives the launching intent's play_now flag, and wires the bottom bar and the toolbar to
 * the same NavController. State from the CoachViewModel type named by getTargetClass arrives in
 * dispatchState and shows or hides the practice tab's badge, while effects arrive in onEffect and
 * show an error or the version dialog. onNewIntent passes later intents to the controller as deep
 * links, and the toolbar's home item goes back. Hilt component and saved-state setup run in
 * initComponent before any view is inflated.
 */
package com.dralatia.library.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import badge.NavBadge
import Gd.MainNavigationCallback
import app.clubs.ui.MainNavigationDestinationListener
import app.clubs.ui.ValueListener
import coach.CoachEffect
import app.auth.CoachViewModel
import coach.CoachViewState
import coach.ShowClose
import app.auth.ShowError
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.shape.MaterialShapeDrawable
import com.dralatia.library.R
import com.dralatia.library.view.customViews.LoadingOverlay
import dagger.hilt.android.internal.managers.ActivityComponentManager
import handlers.ActivityHandler
import androidx.navigation.ui.NavigationUI
import app.ui5.LocaleUtils
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.ref.WeakReference
import layout.ScoreTypeItemBinding
import app.map.MarkerOption
import app.dispatch4.BaseViewModelFragment
import app.mvi.UiEffect
import app.mvi.ViewState
import androidx.navigation.ui.AppBarConfiguration
import app.ui7.DialogHelper
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.viewbinding.ViewBindings
import app.wifi.CurvedCornerTreatment
import app.wifi.RequestHelpers

/**
 * Receives loading overlay options through ValueListener and provides its own Hilt component.
 */
class MainNavigationActivity : BaseViewModelFragment(),
    ValueListener, GeneratedComponentManager<Any> {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ScoreTypeItemBinding

    /** The main screen's top bar, which a page may title. */
    fun toolbar(): MaterialToolbar? = binding.toolbar as? MaterialToolbar

    /**
     * Holds the visible flag of the last dispatched state.
     */
    var isVisibleNav: Boolean = false

    override fun getTargetClass(): Class<CoachViewModel> {
        return CoachViewModel::class.java
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleUtils.wrap(newBase))
    }

    /**
     * Forwards the option straight to the loading overlay.
     */
    override fun onSelected(option: MarkerOption) {
        (binding.loadingOverlay as LoadingOverlay).setLoadingOverlayState(option)
    }

    override suspend fun dispatchState(state: ViewState) {
        // Any state of another type fails here with a ClassCastException.
        state as CoachViewState
        isVisibleNav = state.visible
        // getOrCreateBadge makes the practice badge on its first call and returns the same badge
        // afterwards.
        val badge = (binding.bottomNavigation as BottomNavigationView).getOrCreateBadge(R.id.nav_practice)
        val visible = isVisibleNav
        // setVisible(visible) sets the badge state's flag and the drawable's visibility together.
        badge.setVisible(visible)
    }

    override fun onEffect(effect: UiEffect) {
        // Effects other than these two pass through without any action.
        when (effect) {
            is ShowError -> with(RequestHelpers) { showErrorMessage(effect.error) }
            ShowClose -> with(RequestHelpers) { showVersionTooLowDialog() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(2131558444, null, false)
        // missingId follows each lookup, so the exception names the first absent view; the
        // toolbar's id is recorded only after its lookup fails, just before control falls through
        // to the throw.
        var missingId = 2131362001
        if (ViewBindings.findChildViewById<AppBarLayout>(view, 2131362001) != null) {
            val layout = view as ConstraintLayout
            missingId = 2131362071
            val bottomNavigation = ViewBindings.findChildViewById<BottomNavigationView>(view, 2131362071)
            if (bottomNavigation != null) {
                missingId = 2131362610
                val loadingOverlay = ViewBindings.findChildViewById<LoadingOverlay>(view, 2131362610)
                if (loadingOverlay != null) {
                    missingId = 2131362745
                    if (ViewBindings.findChildViewById<FragmentContainerView>(view, 2131362745) != null) {
                        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131363143)
                        if (toolbar != null) {
                            binding = ScoreTypeItemBinding(layout, bottomNavigation, loadingOverlay, toolbar, 6)
                            setContentView(layout)
                            NavBadge(this, null)
                            val navHostFragment =
                                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                            val navController = navHostFragment.navController

                            // Defaults to false when the extra is absent.
                            val playNow = intent.getBooleanExtra("arg_play_now", false)
                            val graph = navController.navInflater.inflate(R.xml.main_navigation)
                            val args = Bundle()
                            args.putBoolean("play_now", playNow)
                            // Passing the bundle to setGraph gives it to the start destination as
                            // its arguments.
                            navController.setGraph(graph, args)

                            val navigationBar = binding.bottomNavigation as BottomNavigationView
                            NavigationUI.setupWithNavController(navigationBar, navController)

                            val weakReference = WeakReference(navigationBar)

                            // On these six destinations the toolbar shows no Up arrow; deeper
                            // destinations show it. The same set is also passed to the destination
                            // listener.
                            val topLevelDestinations = setOf(
                                R.id.nav_home,
                                R.id.nav_practice,
                                R.id.nav_session,
                                R.id.nav_shop,
                                R.id.nav_stats,
                                R.id.nav_settings
                            )
                            val topLevelIds = HashSet<Int>()
                            topLevelIds.addAll(topLevelDestinations)
                            val appBarConfig = AppBarConfiguration(topLevelIds)

                            // The toolbar is wired to the controller before it becomes the support
                            // action bar, whose Up indicator is then replaced with the backward
                            // icon.
                            NavigationUI.setupWithNavController(binding.toolbar as MaterialToolbar, navController, appBarConfig)
                            setSupportActionBar(binding.toolbar as MaterialToolbar)

                            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_backward)
                            supportActionBar?.setDisplayHomeAsUpEnabled(true)

                            navController.addOnDestinationChangedListener(
                                MainNavigationDestinationListener(this, topLevelDestinations)
                            )

                            // The bottom navigation background gets a curved top edge
                            val materialShapeDrawable =
                                (binding.bottomNavigation as BottomNavigationView).background as MaterialShapeDrawable
                            // The background must be a MaterialShapeDrawable or the cast above
                            // throws; toBuilder keeps the existing corners and edges, and only the
                            // top edge is replaced.
                            materialShapeDrawable.apply {
                                shapeAppearanceModel =
                                    shapeAppearanceModel
                                        .toBuilder()
                                        .setTopEdge(
                                            CurvedCornerTreatment(resources)
                                        )
                                        .build()
                            }

                            // Called on every creation, including recreation after a configuration
                            // change.
                            with(DialogHelper) { showConfirmDialogSupport("VersionTooLowKey", ActivityHandler(3, this@MainNavigationActivity)) }
                            return
                        }
                        missingId = 2131363143
                    }
                }
            }
        }
        // Reached only when a required view is missing; getResourceName turns the id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null when the application is not a GeneratedComponentManager.
        viewHolderTask?.clear()
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent rather than the one that
        // started the activity.
        setIntent(intent)
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            .handleDeepLink(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's Up arrow is handled as a back press, not as navigateUp.
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    var viewHolderTask: SavedStateHandleHolder? = null

    /**
     * Double-checked locking: the volatile read skips the lock once the field is set, and the lock
     * ensures a single ActivityComponentManager even under a race.
     */
    @Volatile
    var componentHolder: ActivityComponentManager? = null
    val lock = Any()

    var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    /**
     * Hilt's injection step, once the context is available: ActivityInjector's case 17 in
     * one-activity form. The activity has no members to inject, so it only checks the component.
     */
    fun inject() {
        // The flag turns repeat calls into no-ops; the cast throws if the component does not
        // implement MainNavigationCallback.
        if (!injected) {
            injected = true
            (generatedComponent() as MainNavigationCallback).javaClass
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
     * Wraps the superclass factory in Hilt's activity factory for any view model this activity
     * creates.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    companion object {
        /** Opens the bottom navigation; playNow reaches the Home screen as its play_now argument. */
        @JvmStatic
        fun launchIntent(context: Context, playNow: Boolean): Intent =
            Intent(context, MainNavigationActivity::class.java).putExtra("arg_play_now", playNow)
    }
}
