/*
 * Builds a modal screen for choosing a leaderboard location. onCreate binds the layout's views by
 * id, fills the view model from the launching intent, then wires a country switch, two lists and
 * four LiveData observers before starting the view model's loadEntries in its own scope. The view
 * model's gameMode and location drive both adapters and decide whether the global option is
 * offered; location falls back to the stored preference when the intent carries none. Hilt setup
 * must come first, because initComponent runs super.onCreate and prepares the saved-state holder
 * before the lazily created view model is first read. onDestroy clears that holder again.
 */
package com.dralatia.library.view.activities

import app.leaderboard.RangeLocationAdapter as MultiTypeAdapter
import com.dralatia.library.view.activities.CountryRowAdapter as RowAdapter
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.clubs.ui.LocationSelectorCallback as ActivityCallback
import app.clubs.ui.BaseActivity
import app.clubs.ui.ActivityInitListener as InjectListener
import com.dralatia.library.view.activities.LocationSwitchListener as ItemClickListener
import app.clubs.ui.ObserverAdapter
import com.dralatia.library.view.activities.LocationSelectorBinding as RowBinding
import com.dralatia.library.view.activities.RangePickListener as SelectionListener
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.customViews.CustomBoxedSwitch
import com.dralatia.library.view.model.RangeLeaderboardLocation
import dagger.hilt.android.internal.managers.ActivityComponentManager
import app.ui6.StickyHeaderDecoration
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import layouts.IncludedLayout as IncludedViewBinding
import dagger.hilt.internal.GeneratedComponentManager
import java.util.Locale
import kotlinx.coroutines.launch
import leaderboard2.RangeLeaderboardViewModel
import app.model.AllCountry
import app.model.CountryLeaderboardLocation as CountryLocation
import app.model.GlobalLeaderboardLocation as GlobalLocation
import app.model.LeaderboardLocation
import app.model.Country as NamedCountry
import app.model.TitleItem
import layouts.IncludedLayout as IncludedLayoutBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.viewbinding.ViewBindings

/**
 * Provides its own Hilt component through generatedComponent and sends view model creation through
 * Hilt's activity factory.
 */
class LocationSelectorModalActivity : BaseActivity(), GeneratedComponentManager<Any> {

    /**
     * Stays null until every required view has been found in onCreate, so the later blocks re-read
     * it and null-check it.
     */
    var binding: RowBinding? = null

    val viewModel by viewModels<RangeLeaderboardViewModel>()

    var multiTypeAdapter: MultiTypeAdapter? = null

    var rowAdapter: RowAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Has to run before any view work or view model access, because it performs super.onCreate
        // and gives the Hilt saved-state holder its extras.
        initComponent(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(2131558442, null, false)
        val layout = view as ConstraintLayout
        // missingId is moved to each id just before that view is looked up, so when a lookup
        // returns null the exception at the end names the first absent view.
        var missingId = 2131362214
        val countryList = ViewBindings.findChildViewById<View>(view, 2131362214) as RecyclerView?
        if (countryList != null) {
            missingId = 2131362504
            val includedView = ViewBindings.findChildViewById<View>(view, 2131362504)
            if (includedView != null) {
                IncludedViewBinding.bind(includedView)
                missingId = 2131362576
                val modeSwitch = ViewBindings.findChildViewById<View>(view, 2131362576) as CustomBoxedSwitch?
                if (modeSwitch != null) {
                    missingId = 2131362880
                    val scoreList = ViewBindings.findChildViewById<View>(view, 2131362880) as RecyclerView?
                    if (scoreList != null) {
                        missingId = 2131362979
                        val titleView = ViewBindings.findChildViewById<View>(view, 2131362979) as TextView?
                        if (titleView != null) {
                            missingId = 2131363160
                            val includedLayout = ViewBindings.findChildViewById<View>(view, 2131363160)
                            if (includedLayout != null) {
                                IncludedLayoutBinding.bind(includedLayout)
                                missingId = 2131363225
                                val flipper = ViewBindings.findChildViewById<View>(view, 2131363225) as ViewFlipper?
                                if (flipper != null) {
                                    // Reached only when all seven lookups succeeded, so the
                                    // binding is built and the inflated layout becomes the content
                                    // view.
                                    val newBinding = RowBinding(layout, countryList, modeSwitch, scoreList, titleView, flipper, 4)
                                    setContentView(layout)
                                    binding = newBinding

                                    val res = resources
                                    val model = viewModel
                                    // Either extra may be absent; a null gameMode is then handled
                                    // as the unrestricted case below, and a null location falls
                                    // back to preferences.
                                    model.gameMode = intent.getSerializableExtra("GameMode") as GameMode?
                                    model.location =
                                        intent.getParcelableExtra<Parcelable>("leaderboard_location") as LeaderboardLocation?
                                    model.globalCountryItem = AllCountry(true)
                                    model.homeRangeHeader = TitleItem(
                                        res.getString(R.string.dralatiaHomeRangeTitle),
                                        R.drawable.bg_rounded_end_top_right
                                    )
                                    // The lowercased label is computed but not kept
                                    res.getString(2132018763).lowercase(Locale.ROOT)

                                    val gameMode = viewModel.gameMode
                                    val switchBinding = binding
                                    if (switchBinding != null) {
                                        val labelCountryTitle = switchBinding.labelView as TextView
                                        val countrySwitch = switchBinding.switchView as CustomBoxedSwitch
                                        // A null gameMode takes the else branch. For example, a
                                        // mode whose supportsGlobalLeaderboard is false shows the
                                        // detail list in the flipper, hides the label and switch,
                                        // and leaves the switch one entry; any other mode, or
                                        // none, gets two entries with the global text first.
                                        if (gameMode != null && !gameMode.supportsGlobalLeaderboard) {
                                            val flipperScoreType = switchBinding.flipperView as ViewFlipper
                                            flipperScoreType.displayedChild =
                                                flipperScoreType.indexOfChild(switchBinding.detailListView as RecyclerView)
                                            labelCountryTitle.visibility = View.GONE
                                            countrySwitch.visibility = View.GONE
                                            countrySwitch.setItems(listOf(getString(2132018524)))
                                        } else {
                                            countrySwitch.setItems(
                                                listOf(getString(R.string.dralatiaRangeGlobalText), getString(2132018524))
                                            )
                                            labelCountryTitle.visibility = View.VISIBLE
                                            countrySwitch.visibility = View.VISIBLE
                                        }
                                        // Attached in both branches, so the listener is set even
                                        // when the switch is hidden.
                                        countrySwitch.setOnItemClickListener(ItemClickListener(0, switchBinding))
                                    }

                                    val listBinding = binding
                                    if (listBinding != null) {
                                        val rowModel = viewModel
                                        // The intent's location wins, and the preference is read
                                        // only when that is null.
                                        val location = rowModel.location ?: rowModel.preferences.getLeaderboardLocation()
                                        // For example, a CountryLeaderboardLocation with code "DE"
                                        // gives a Country row source for "DE", a global location
                                        // gives AllCountry(true), and a RangeLeaderboardLocation
                                        // or any other type gives null.
                                        val rowSource = when (location) {
                                            is CountryLocation -> NamedCountry(location.countryCode)
                                            is GlobalLocation -> AllCountry(true)
                                            is RangeLeaderboardLocation -> null
                                            else -> null
                                        }

                                        val newRowAdapter = RowAdapter(rowSource, ActivityCallback(this, 4))
                                        rowAdapter = newRowAdapter
                                        (listBinding.listView as RecyclerView).adapter = newRowAdapter

                                        val gm = viewModel.gameMode
                                        val scoreModel = viewModel
                                        // Uses the same fallback as the row adapter, so both lists
                                        // start from the same location.
                                        val loc = scoreModel.location ?: scoreModel.preferences.getLeaderboardLocation()
                                        val selectionListener = SelectionListener(7, this)
                                        val newMultiTypeAdapter = MultiTypeAdapter(gm, loc, selectionListener)
                                        multiTypeAdapter = newMultiTypeAdapter
                                        val scoreListView = listBinding.detailListView as RecyclerView
                                        scoreListView.adapter = newMultiTypeAdapter
                                        // The decoration is given the same adapter instance that
                                        // the list displays.
                                        scoreListView.addItemDecoration(StickyHeaderDecoration(newMultiTypeAdapter))
                                    }

                                    val liveModel = viewModel
                                    // Each observer is bound to this activity's lifecycle, so
                                    // LiveData delivers only while it is started and removes the
                                    // observers when it is destroyed.
                                    liveModel.isLoading.observe(this, ObserverAdapter(5, ActivityCallback(this, 0)))
                                    liveModel.rows.observe(this, ObserverAdapter(5, ActivityCallback(this, 1)))
                                    liveModel.items.observe(this, ObserverAdapter(5, ActivityCallback(this, 2)))
                                    liveModel.pendingState.observe(this, ObserverAdapter(5, ActivityCallback(this, 3)))

                                    // Locale.ROOT keeps the uppercasing independent of the device
                                    // locale.
                                    showTitle(getString(R.string.dralatiaRangeTitle).uppercase(Locale.ROOT))

                                    setProgressShown(true)
                                    val rangeModel = viewModel
                                    // The load runs on the view model's dispatcher in
                                    // viewModelScope, so it is cancelled when the view model is
                                    // cleared rather than when this activity instance goes away.
                                    rangeModel.viewModelScope.launch(rangeModel.dispatcher) {
                                        rangeModel.loadEntries()
                                    }
                                    setProgressShown(false)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the recorded id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * After the base class sets the title, the view with R.id.icon, if one exists, gets the club
     * drawable.
     */
    override fun showTitle(title: String) {
        super.showTitle(title)
        val iconView: AppCompatImageView? = findViewById(R.id.icon)
        iconView?.setImageResource(R.drawable.ic_ob_club)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null when the application is not a GeneratedComponentManager.
        viewHolderTask?.clear()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the fade_in/hold transition set in createWithTransition.
        overridePendingTransition(R.anim.hold, R.anim.fade_out)
    }

    var viewHolderTask: SavedStateHandleHolder? = null

    /**
     * Double-checked locking: the volatile read lets callers skip the lock once the field is set,
     * and the lock ensures only one ActivityComponentManager is built even if two threads race.
     */
    @Volatile
    var componentHolder: ActivityComponentManager? = null
    val lock = Any()

    var injected = false

    init {
        // Registered during construction so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(InjectListener(this, 16))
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

    /**
     * Holds the super.onCreate call, since onCreate itself reaches the superclass only through
     * initComponent.
     */
    fun createWithTransition(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.fade_in, R.anim.hold)
    }

    fun initComponent(savedInstanceState: Bundle?) {
        createWithTransition(savedInstanceState)
        // If the application is not a GeneratedComponentManager, no holder task is made and
        // viewHolderTask stays null, which onDestroy tolerates.
        if (application is GeneratedComponentManager<*>) {
            viewHolderTask = componentHolderInternal.savedStateHandleHolder.apply {
                // An invalid holder is given the activity's default view model creation extras; a
                // valid one is left unchanged.
                if (isInvalid) {
                    setExtras(defaultViewModelCreationExtras)
                }
            }
        }
    }

    /**
     * Wraps the superclass factory in Hilt's activity factory, which viewModels uses when the view
     * model is first created.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
