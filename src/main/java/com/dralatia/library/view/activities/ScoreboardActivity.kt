/*
 * Hosts the scoreboard screen. It joins Hilt's activity component through a lazily built component
 * manager, and creates its view model lazily. It binds a fixed set of child views into one
 * ScoreFormatter binding, then starts setup and resume coroutines on the lifecycle scope. onCreate
 * must run initializeInjector first, because that calls the superclass onCreate and attaches the
 * saved-state holder before any view model is read. Every successful activity result triggers a
 * refresh, and a result from the location selector (request 16) first clears the override
 * location. Header progress is posted after a delay on a main-thread handler and faded out on
 * hide.
 */
package com.dralatia.library.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBindings
import databinding.ScoreCardHolderBinding as SectionBinding
import app.clubs.ui.ActivityInitListener as ActivityInjector
import app.clubs.ui.BaseActivity
import app.clubs.ui.ScoreboardActionHandler
import app.clubs.ui.runScoreboardRefresh
import app.clubs.ui.resumeScoreboard
import app.clubs.ui.ScoreboardRunnable
import app.clubs.ui.setupScoreboard
import app.clubs.ui.ScoreboardSupplier
import app.clubs.ui.ScoreboardToolbarBinding
import app.clubs.ui.flipper
import app.clubs.ui.headerProgressBackground
import app.clubs.ui.locationSelector
import app.clubs.ui.nestedScrollView
import app.clubs.ui.noDataView
import app.clubs.ui.userScoreCard
import kotlinx.coroutines.launch
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.leaderboard.LeaderboardScoreAdapter as ClubListAdapter
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.wifi.ScoreFormatter
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.customViews.FadeButton
import com.dralatia.library.view.customViews.LeaderboardGroupView
import com.dralatia.library.view.customViews.LocationSelectorView
import com.dralatia.library.view.customViews.NoDataView
import com.dralatia.library.view.customViews.ScoreboardCourseView
import com.dralatia.library.view.customViews.TimePeriodPickerView
import com.dralatia.library.view.customViews.UserScoreCardView
import leaderboard2.LeaderboardViewModel2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements GeneratedComponentManager so Hilt can ask the activity for its component;
 * generatedComponent hands off to componentManager, which is created on first use.
 */
class ScoreboardActivity : BaseActivity, GeneratedComponentManager<Any> {

    /**
     * Set in initializeInjector only when the application is a GeneratedComponentManager, so it
     * can stay null; onDestroy clears it.
     */
    var injector: SavedStateHandleHolder? = null
    /**
     * Volatile so the unlocked first null check in getComponentManager sees a manager that another
     * thread created under the lock.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    /**
     * Lock object used only for the double-checked creation of componentManager.
     */
    private val componentLock = Any()
    private var injected = false

    lateinit var modelHolder: ClubListAdapter
    /**
     * Posted by showProgressDelayed and removed by hideProgress; being lateinit, it must be
     * assigned before either runs or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var headerProgressRunnable: ScoreboardRunnable
    /**
     * Assigned only in onCreate, after every required child view has been found; updateEmptyState,
     * hideProgress and the other view helpers depend on it.
     */
    lateinit var binding: ScoreFormatter
    /**
     * The lazy is built in the constructor, but the view model itself is only created on the first
     * read of value.
     */
    private val viewModelLazy: ViewModelLazy<LeaderboardViewModel2>
    /** The view model, as the page's jobs read it. */
    @get:JvmName("scoreboardViewModel")
    val viewModel: LeaderboardViewModel2 get() = viewModelLazy.value
    val refreshPending = AtomicBoolean(false)
    /**
     * Main-looper handler that owns the delayed header post, so hideProgress can cancel that exact
     * post with removeCallbacks.
     */
    private val handler2 = Handler(Looper.getMainLooper())

    companion object {
        @JvmField
        val initialFlag = 0
    }

    /**
     * Registers the injection listener before a context exists, so it runs as part of onCreate. It
     * builds the view model lazy from three ScoreboardSupplier instances told apart by index: 1
     * supplies the store, 0 the factory and 2 the creation extras.
     */
    constructor() : super() {
        addOnContextAvailableListener(ActivityInjector(this, 22))
        val factoryHolder = ScoreboardSupplier(this, 0)
        this.viewModelLazy = ViewModelLazy(
            LeaderboardViewModel2::class,
            ScoreboardSupplier(this, 1) as () -> ViewModelStore,
            factoryHolder as () -> ViewModelProvider.Factory,
            ScoreboardSupplier(this, 2) as () -> CreationExtras
        )
    }

    /**
     * Shows the base progress and schedules headerProgressRunnable 1000 ms later; if hideProgress
     * runs within that second, the post is removed and the runnable never runs.
     */
    override fun showProgressDelayed() {
        super.showProgressDelayed()
        handler2.postDelayed(headerProgressRunnable, 1000L)
    }

    /**
     * Double-checked locking. The outer check skips the lock once the manager exists, and the
     * inner check stops two threads from each creating one. Example: two threads both see null,
     * one takes the lock and creates the manager, and the other then finds it set and skips
     * creation.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager =
                        ActivityComponentManager(this as Activity)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Switches the page to its empty state: it hides the user score card, shows flipper child 1
     * and fills the no-data view according to the game mode. With params true, VIRTUAL_GOLF gets a
     * fixed image and the two challenge modes get their own icon; both use the same title and show
     * the button. Any other case, including params false, shows the mode icon with a different
     * title and hides the button. Example: DRIVING_CHALLENGE with params false takes the last
     * branch.
     */
    fun updateEmptyState(params: Boolean) {
        (binding.userScoreCard as UserScoreCardView).visibility = View.GONE
        (binding.flipper as ViewFlipper).displayedChild = 1
        val mode = getViewModel().gameMode
        // The click listener is attached after the branches in every case, even when the button is
        // hidden; ScoreboardActionHandler index 1 is what runs on click.
        val retryAction = ScoreboardActionHandler(this, 1)
        val noDataView = binding.noDataView as NoDataView
        val noDataBinding = noDataView.binding
        if (mode == GameMode.VIRTUAL_GOLF && params) {
            (noDataBinding.image as AppCompatImageView).setImageResource(2131231453)
            val text = noDataView.context.getString(2132018443)
            (noDataBinding.titleText as TextView).text = text
            (noDataBinding.button as FadeButton).visibility = View.VISIBLE
        } else if (mode == GameMode.APPROACH_CHALLENGE && params || mode == GameMode.DRIVING_CHALLENGE && params) {
            (noDataBinding.image as AppCompatImageView).setImageResource(mode.iconResId)
            val text = noDataView.context.getString(2132018443)
            (noDataBinding.titleText as TextView).text = text
            (noDataBinding.button as FadeButton).visibility = View.VISIBLE
        } else {
            (noDataBinding.image as AppCompatImageView).setImageResource(mode.iconResId)
            val text = noDataView.context.getString(2132018302)
            (noDataBinding.titleText as TextView).text = text
            (noDataBinding.button as FadeButton).visibility = View.GONE
        }
        (noDataBinding.button as FadeButton).setOnClickListener { retryAction.invoke() }
    }

    /**
     * Reads the same lazy as the viewModel property, so whichever of the two is called first
     * creates the instance.
     */
    fun getViewModel(): LeaderboardViewModel2 {
        return viewModelLazy.value
    }

    /**
     * Only RESULT_OK results are handled; cancelled results and their data are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Request 16 is the code openLocationSelector uses. The override is cleared before
            // getLocation is read, and the selector view is then updated with that value.
            if (requestCode == 16) {
                getViewModel().overrideLocation = null
                val loc = getViewModel().getLocation()
                (binding.locationSelector as LocationSelectorView).setLocation(loc)
            }
            // Every OK result refreshes, whatever its code; only request 13 forces a reload. For
            // example, request 16 refreshes with forceReload false.
            val forceReload = requestCode == 13
            lifecycleScope.launch { runScoreboardRefresh(forceReload, this@ScoreboardActivity) }
        }
    }

    /**
     * The cast requires the scroll view's parent to be a CoordinatorLayout, otherwise it throws
     * ClassCastException. Assigning layoutParams back is what makes the view lay itself out again
     * with the new margin.
     */
    fun setNestedScrollBottomMargin(bottomMargin: Int) {
        val scrollView: View = binding.nestedScrollView as NestedScrollView
        val layoutParams = scrollView.layoutParams
        val clParams = layoutParams as CoordinatorLayout.LayoutParams
        clParams.bottomMargin = bottomMargin
        scrollView.layoutParams = clParams
    }

    /**
     * Posts ScoreboardRunnable index 1 after 250 ms on a new main-looper handler; unlike the
     * handler2 post, hideProgress does not remove it.
     */
    fun scheduleHeaderProgress() {
        val headerHandler = Handler(Looper.getMainLooper())
        headerHandler.postDelayed(
            ScoreboardRunnable(this, 1),
            250L
        )
    }

    /**
     * Passes the current location and game mode to the selector modal under request 16, which
     * onActivityResult answers by clearing the override and resetting the selector.
     */
    fun openLocationSelector() {
        val intent = Intent(this, LocationSelectorModalActivity::class.java)
            .putExtra("leaderboard_location", getViewModel().getLocation())
            .putExtra("GameMode", getViewModel().gameMode)
        startActivityOnce(16, intent)
    }

    /**
     * Hilt calls this to reach the activity component; the first call creates the component
     * manager.
     */
    override fun generatedComponent(): Any {
        return this.getComponentManager().generatedComponent()
    }

    /**
     * Wraps the superclass factory with Hilt's activity factory, so view models requested through
     * the default factory can be built by Hilt.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getActivityFactory(
            this,
            super.defaultViewModelProviderFactory
        )
    }

    /**
     * Calls the superclass onCreate itself, so onCreate must not call super again. Only when the
     * application is a GeneratedComponentManager does it keep the saved-state holder, and it hands
     * the holder the default creation extras when the holder reports invalid.
     */
    fun initializeInjector(bundle: Bundle?) {
        super.onCreate(bundle)
        if (application is GeneratedComponentManager<*>) {
            val mgr = this.getComponentManager()
            val bridge: SavedStateHandleHolder = mgr.savedStateHandleHolder
            this.injector = bridge
            if (bridge.isInvalid) {
                bridge.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * Each lookup sets readIndex to its id before trying, so the first missing view leaves its id
     * there, falls out of the nested ifs and reaches the throw. Example: if the scroll view is
     * absent, every earlier lookup succeeds, readIndex holds the scroll view's id, and the error
     * message names it.
     */
    override fun onCreate(bundle: Bundle?) {
        this.initializeInjector(bundle)
        val rootView = LayoutInflater.from(this).inflate(2131558445, null, false)
        // Bind the layout; readIndex holds the id of the view being looked up, for the error message.
        var readIndex = 2131361868
        val headerView = ViewBindings.findChildViewById<View>(rootView, 2131361868)
        if (headerView != null) {
            val scoreboardHeaderBinding = ScoreboardToolbarBinding.bind(headerView)
            readIndex = 2131362218
            val courseView = ViewBindings.findChildViewById<View>(rootView, 2131362218) as ScoreboardCourseView?
            if (courseView != null) {
                readIndex = 2131362420
                val fadeButton = ViewBindings.findChildViewById<View>(rootView, 2131362420) as FadeButton?
                if (fadeButton != null) {
                    readIndex = 2131362452
                    // This view and the LinearLayout checked further down are only tested for
                    // presence and are not kept in the binding.
                    if ((ViewBindings.findChildViewById<View>(rootView, 2131362452) as RelativeLayout?) != null) {
                        readIndex = 2131362455
                        val frameLayout = ViewBindings.findChildViewById<View>(rootView, 2131362455) as FrameLayout?
                        if (frameLayout != null) {
                            readIndex = 2131362573
                            val leaderboardGroupView = ViewBindings.findChildViewById<View>(rootView, 2131362573) as LeaderboardGroupView?
                            if (leaderboardGroupView != null) {
                                readIndex = 2131362614
                                if ((ViewBindings.findChildViewById<View>(rootView, 2131362614) as LinearLayout?) != null) {
                                    readIndex = 2131362616
                                    val locationSelector = ViewBindings.findChildViewById<View>(rootView, 2131362616) as LocationSelectorView?
                                    if (locationSelector != null) {
                                        readIndex = 2131362764
                                        val nestedScrollView = ViewBindings.findChildViewById<View>(rootView, 2131362764) as NestedScrollView?
                                        if (nestedScrollView != null) {
                                            readIndex = 2131362775
                                            val noDataView = ViewBindings.findChildViewById<View>(rootView, 2131362775) as NoDataView?
                                            if (noDataView != null) {
                                                readIndex = 2131362888
                                                val recyclerView = ViewBindings.findChildViewById<View>(rootView, 2131362888) as RecyclerView?
                                                if (recyclerView != null) {
                                                    readIndex = 2131362892
                                                    val swipeRefreshLayout = ViewBindings.findChildViewById<View>(rootView, 2131362892) as SwipeRefreshLayout?
                                                    if (swipeRefreshLayout != null) {
                                                        readIndex = 2131363125
                                                        val timePeriodPicker = ViewBindings.findChildViewById<View>(rootView, 2131363125) as TimePeriodPickerView?
                                                        if (timePeriodPicker != null) {
                                                            readIndex = 2131363205
                                                            val sectionView = ViewBindings.findChildViewById<View>(rootView, 2131363205)
                                                            if (sectionView != null) {
                                                                // The section child gets its own binding class, like
                                                                // the header at the top, rather than being stored as
                                                                // a plain view.
                                                                val sectionBinding = SectionBinding.bind(sectionView)
                                                                readIndex = 2131363212
                                                                val userScoreCard = ViewBindings.findChildViewById<View>(rootView, 2131363212) as UserScoreCardView?
                                                                if (userScoreCard != null) {
                                                                    readIndex = 2131363225
                                                                    val flipper = ViewBindings.findChildViewById<View>(rootView, 2131363225) as ViewFlipper?
                                                                    if (flipper != null) {
                                                                        // The inflated root must be a LinearLayout for this
                                                                        // cast to succeed.
                                                                        val root = rootView as LinearLayout
                                                                        this.binding = ScoreFormatter(
                                                                            root,
                                                                            scoreboardHeaderBinding,
                                                                            courseView,
                                                                            fadeButton,
                                                                            frameLayout,
                                                                            leaderboardGroupView,
                                                                            locationSelector,
                                                                            nestedScrollView,
                                                                            noDataView,
                                                                            recyclerView,
                                                                            swipeRefreshLayout,
                                                                            timePeriodPicker,
                                                                            sectionBinding,
                                                                            userScoreCard,
                                                                            flipper,
                                                                            2
                                                                        )
                                                                        // binding is assigned before the coroutines start,
                                                                        // so both of them can read it.
                                                                        this.setContentView(root)

                                                                        // Setup and resume run as two separate coroutines
                                                                        // launched in this order; lifecycleScope cancels
                                                                        // both when the activity is destroyed.
                                                                        lifecycleScope.launch { setupScoreboard(this@ScoreboardActivity) }

                                                                        lifecycleScope.launch { resumeScoreboard(this@ScoreboardActivity) }

                                                                        // Returning here skips the throw, so only a failed
                                                                        // lookup ever reaches it.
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
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the id of the missing view into a readable name for the message.
        val name = rootView.getResources().getResourceName(readIndex)
        val msg = "Missing required view with ID: " + name
        throw NullPointerException(msg)
    }

    /**
     * The ?. covers the case where initializeInjector never set the holder because the application
     * is not a component manager.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.injector?.clear()
    }

    /**
     * Removes the pending header runnable so it does not run after hiding, and makes the header
     * background unclickable at once. It then fades the background to transparent over 250 ms and
     * runs ScoreboardRunnable index 0 when the fade ends.
     */
    override fun hideProgress() {
        super.hideProgress()
        handler2.removeCallbacks(headerProgressRunnable)
        binding.headerProgressBackground.isClickable = false
        binding.headerProgressBackground.animate()
            .setDuration(250L)
            .alpha(0.0f)
            .withEndAction(ScoreboardRunnable(this, 0))
            .start()
    }
}
