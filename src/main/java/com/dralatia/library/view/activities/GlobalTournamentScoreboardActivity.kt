/*
 * Shows a leaderboard screen whose data and location filter live in a LeaderboardViewModel2, which
 * ViewModelLazy creates on first use. onCreate first runs injectOnCreate, which calls the
 * superclass onCreate and prepares Hilt's SavedStateHandleHolder. It then inflates the scoreboard
 * layout, checks each required child, builds a ScoreboardBinding, sets it as content and launches
 * a GlobalTournamentLoadCoroutine in the lifecycle scope. Any result returned with RESULT_OK
 * reloads the leaderboard, and request code 16 also clears the location override first.
 * setListBottomMargin shifts the list container once the binding exists, and onDestroy clears the
 * holder.
 */
package com.dralatia.library.view.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dralatia.library.R
import com.dralatia.library.view.customViews.LeaderboardGroupView
import com.dralatia.library.view.customViews.LocationSelectorView
import com.dralatia.library.view.customViews.NoDataView
import com.dralatia.library.view.customViews.UserScoreCardView
import dagger.hilt.internal.GeneratedComponentManager
import databinding.ScoreboardBinding
import databinding.ScoreCardHolderBinding as TypedHolder
import kotlinx.coroutines.launch
import leaderboard2.LeaderboardViewModel2
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.viewbinding.ViewBindings
import app.clubs.ui.ActivityInitListener as ActivityInjector
import app.clubs.ui.BaseActivity
import app.clubs.ui.GlobalTournamentGetterAction
import app.clubs.ui.GlobalTournamentLoadCoroutine

/**
 * Implements GeneratedComponentManager so Hilt can ask the activity for its component. That
 * component comes from a manager created lazily in getComponentManager.
 */
class GlobalTournamentScoreboardActivity : BaseActivity(), GeneratedComponentManager<Any> {
    /**
     * Holds the recipe for the view model, not the view model itself. ViewModelLazy calls its
     * suppliers only on the first read of value and then keeps the instance it got.
     */
    val viewModelLazy: ViewModelLazy<LeaderboardViewModel2>
    /**
     * Set only when the application is a GeneratedComponentManager. It stays null otherwise, and
     * onDestroy then has nothing to clear.
     */
    var lifecycleHelper: SavedStateHandleHolder? = null
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a manager that another
     * thread has fully published.
     */
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null
    /**
     * Monitor held only while getComponentManager creates the manager.
     */
    val componentLock: Any = Object()
    var injected: Boolean = false
    /**
     * Null until onCreate has found every required view. setListBottomMargin and onActivityResult
     * leave the layout untouched while it is null.
     */
    var binding: ScoreboardBinding? = null

    init {
        // Added at construction so the listener is in place when the context becomes available
        // during the superclass onCreate.
        addOnContextAvailableListener(ActivityInjector(this, 11))
        // The casts fix which supplier gives which piece: GlobalTournamentGetterAction with 1
        // supplies the ViewModelStore, with 0 the factory, and with 2 the CreationExtras. None of
        // them runs here, only when viewModel is first read.
        this.viewModelLazy = ViewModelLazy(
            LeaderboardViewModel2::class,
            GlobalTournamentGetterAction(this, 1) as () -> ViewModelStore,
            GlobalTournamentGetterAction(this, 0) as () -> ViewModelProvider.Factory,
            GlobalTournamentGetterAction(this, 2) as () -> CreationExtras)
    }

    /**
     * Double-checked locking. The first caller creates the ActivityComponentManager under
     * componentLock. The inner check stops a thread that waited on the lock from making a second
     * manager. Later calls return the cached one without locking.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager as ActivityComponentManager
    }

    /**
     * Every read goes through the lazy. The first read creates the view model, and later reads,
     * such as the three in onActivityResult, return the same instance.
     */
    val viewModel: LeaderboardViewModel2
        get() = viewModelLazy.value

    /**
     * Must be the first call in onCreate, since the superclass onCreate is invoked here. The
     * holder is fetched only when the application hosts a Hilt component.
     */
    fun injectOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getApplication() is GeneratedComponentManager<*>) {
            lifecycleHelper = getComponentManager().savedStateHandleHolder
            val helper = lifecycleHelper
            // An invalid holder has no creation extras yet, so it receives the activity's
            // defaults. The !! makes a null holder fail at this point.
            if (helper!!.isInvalid) {
                helper.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    // Applies the given bottom margin to the view flipper, if the layout is bound.
    fun setListBottomMargin(bottomMargin: Int): ScoreboardBinding? {
        // The binding is returned as it was read. Before onCreate has bound the layout, the caller
        // gets null and knows that no margin was applied.
        val b = binding
        if (b != null) {
            val viewFlipper = b.flipper as ViewFlipper
            // The flipper's parent must give it RelativeLayout params, or this cast throws.
            // Writing the params back makes the view request a new layout, so a value such as 120
            // moves the flipper's bottom edge 120 pixels up from its parent's bottom.
            val params = viewFlipper.layoutParams as RelativeLayout.LayoutParams
            params.bottomMargin = bottomMargin
            viewFlipper.layoutParams = params
        }
        return b
    }

    /**
     * Hilt calls this to reach the activity component, which comes from the lazily created
     * manager.
     */
    public override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            // Wraps the superclass factory so that view models Hilt knows about are built with
            // injected dependencies, while others fall back to the wrapped factory.
            return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
        }

    /**
     * The superclass runs first. Every result code other than RESULT_OK is then ignored, whatever
     * the request.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Only request code 16 touches the location. The override is cleared before
            // getLocation is read, so the selector is set from the view model after the reset.
            if (requestCode == 16) {
                this.viewModel.overrideLocation = null
                // The selector is updated only when the layout is bound. The reload below runs
                // either way.
                if (binding != null) {
                    val b = binding
                    (b!!.locationSelector as LocationSelectorView).setLocation(this.viewModel.getLocation())
                }
            }

            // Runs for every RESULT_OK result, from any request code, so the leaderboard is
            // fetched again even when the location did not change.
            this.viewModel.loadLeaderboard()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first, since the superclass onCreate is called from inside injectOnCreate.
        injectOnCreate(savedInstanceState)
        // Inflated with no parent and not attached. It becomes the content view only once every
        // required child below has been found.
        val inflatedView = getLayoutInflater().inflate(R.layout.activity_scoreboard, null, false)

        // Each lookup follows one rule. A missing view stops creation with a NullPointerException
        // whose message ends in the resource name from getResourceName. Creation therefore fails
        // at the first missing ID, in the order the lookups appear.
        val titleView = ViewBindings.findChildViewById<View>(
            inflatedView,
            R.id.title
        ) as TextView?
        if (titleView == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    inflatedView.getResources()
                        .getResourceName(R.id.title)
                )
            )
        } else {
            val subtitleView = ViewBindings.findChildViewById<View>(
                inflatedView,
                R.id.summary
            ) as TextView?
            if (subtitleView == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflatedView.getResources()
                            .getResourceName(R.id.summary)
                    )
                )
            } else {
                val infoButtonView = ViewBindings.findChildViewById<View>(
                    inflatedView,
                    R.id.imageView7
                ) as RelativeLayout?
                if (infoButtonView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            inflatedView.getResources()
                                .getResourceName(R.id.imageView7)
                        )
                    )
                } else {
                    val groupView = ViewBindings.findChildViewById<View>(
                        inflatedView,
                        R.id.imageView8
                    ) as LeaderboardGroupView?
                    if (groupView == null) {
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                inflatedView.getResources()
                                    .getResourceName(R.id.imageView8)
                            )
                        )
                    } else {
                        val infoIconView = ViewBindings.findChildViewById<View>(
                            inflatedView,
                            R.id.imageView9
                        ) as ImageView?
                        if (infoIconView == null) {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    inflatedView.getResources()
                                        .getResourceName(R.id.imageView9)
                                )
                            )
                        } else {
                            val locationView = ViewBindings.findChildViewById<View>(
                                inflatedView,
                                R.id.locationSelector
                            ) as LocationSelectorView?
                            if (locationView == null) {
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(
                                        inflatedView.getResources()
                                            .getResourceName(R.id.locationSelector)
                                    )
                                )
                            } else {
                                val listHeaderView = ViewBindings.findChildViewById<View>(
                                    inflatedView,
                                    R.id.rounded_corner_linearlayout
                                ) as LinearLayout?
                                if (listHeaderView == null) {
                                    throw NullPointerException(
                                        "Missing required view with ID: ".plus(
                                            inflatedView.getResources()
                                                .getResourceName(R.id.rounded_corner_linearlayout)
                                        )
                                    )
                                } else {
                                    val emptyView = ViewBindings.findChildViewById<View>(
                                        inflatedView,
                                        R.id.no_data_view
                                    ) as NoDataView?
                                    if (emptyView == null) {
                                        throw NullPointerException(
                                            "Missing required view with ID: ".plus(
                                                inflatedView.getResources()
                                                    .getResourceName(R.id.no_data_view)
                                            )
                                        )
                                    } else {
                                        val recyclerView = ViewBindings.findChildViewById<View>(
                                            inflatedView,
                                            R.id.recyclerView
                                        ) as RecyclerView?
                                        if (recyclerView == null) {
                                            throw NullPointerException(
                                                "Missing required view with ID: ".plus(
                                                    inflatedView.getResources()
                                                        .getResourceName(R.id.recyclerView)
                                                )
                                            )
                                        } else {
                                            val swipeRefreshView = ViewBindings.findChildViewById<View>(
                                                inflatedView,
                                                R.id.swipeRefresh
                                            ) as SwipeRefreshLayout?
                                            if (swipeRefreshView == null) {
                                                throw NullPointerException(
                                                    "Missing required view with ID: ".plus(
                                                        inflatedView.getResources()
                                                            .getResourceName(R.id.swipeRefresh)
                                                    )
                                                )
                                            } else {
                                                val topBordersView = ViewBindings.findChildViewById<View>(
                                                    inflatedView,
                                                    R.id.table_header
                                                ) as ImageView?
                                                if (topBordersView == null) {
                                                    throw NullPointerException(
                                                        "Missing required view with ID: ".plus(
                                                            inflatedView.getResources()
                                                                .getResourceName(R.id.table_header)
                                                        )
                                                    )
                                                } else {
                                                    // toolbar_layout is an included layout. It is found
                                                    // as a plain View and then bound through TypedHolder
                                                    // instead of being cast to a widget type.
                                                    val toolbar = ViewBindings.findChildViewById<View>(
                                                        inflatedView,
                                                        R.id.toolbar_layout
                                                    )
                                                    if (toolbar == null) {
                                                        throw NullPointerException(
                                                            "Missing required view with ID: ".plus(
                                                                inflatedView.getResources()
                                                                    .getResourceName(R.id.toolbar_layout)
                                                            )
                                                        )
                                                    } else {
                                                        val toolbarBinding = TypedHolder.bind(
                                                            toolbar
                                                        )
                                                        val userView = ViewBindings.findChildViewById<View>(
                                                            inflatedView,
                                                            R.id.userScoreCard
                                                        ) as UserScoreCardView?
                                                        if (userView == null) {
                                                            throw NullPointerException(
                                                                "Missing required view with ID: ".plus(
                                                                    inflatedView.getResources()
                                                                        .getResourceName(R.id.userScoreCard)
                                                                )
                                                            )
                                                        } else {
                                                            val flipper = ViewBindings.findChildViewById<View>(
                                                                inflatedView,
                                                                R.id.viewFlipper
                                                            ) as ViewFlipper?
                                                            if (flipper == null) {
                                                                throw NullPointerException(
                                                                    "Missing required view with ID: ".plus(
                                                                        inflatedView.getResources()
                                                                            .getResourceName(R.id.viewFlipper)
                                                                    )
                                                                )
                                                            } else {
                                                                // The layout's root must be a RelativeLayout, or
                                                                // this cast throws.
                                                                val rootView = inflatedView as RelativeLayout
                                                                val b = ScoreboardBinding(
                                                                    rootView,
                                                                    titleView,
                                                                    subtitleView,
                                                                    groupView,
                                                                    locationView,
                                                                    emptyView,
                                                                    recyclerView,
                                                                    swipeRefreshView,
                                                                    toolbarBinding,
                                                                    userView,
                                                                    flipper
                                                                )

                                                                // The content view is set and the binding stored
                                                                // before the load starts. The coroutine therefore
                                                                // begins with the views on screen, and
                                                                // setListBottomMargin and onActivityResult can
                                                                // already see the binding.
                                                                setContentView(rootView)
                                                                this.binding = b
                                                                // lifecycleScope cancels this coroutine when the
                                                                // activity is destroyed, so the load does not
                                                                // outlive the screen that started it.
                                                                lifecycleScope.launch(
                                                                    block = GlobalTournamentLoadCoroutine(this)
                                                                )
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

    /**
     * The superclass runs first, and then the holder stored by injectOnCreate is cleared. If the
     * application hosts no Hilt component, it was never set and nothing happens.
     */
    public override fun onDestroy() {
        super.onDestroy()
        val helper = lifecycleHelper
        if (helper != null) {
            helper.clear()
        }
    }

    companion object {
        const val UNSET: Int = 0
    }
}
