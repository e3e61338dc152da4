/*
 * Shows ranges both as clustered map markers and as a grouped, searchable list in a bottom sheet,
 * driven by a view model through states and one-off effects. onViewCreated wires the map, the
 * sheet and its input listeners once views exist. dispatchState rebuilds the markers and list from
 * each Loaded state, and onEffect turns effects into dialogs, camera moves and activity launches
 * whose results come back through the FindRangeCallback instances held by the launcher fields.
 * inflateBinding builds the FragmentFindRangeBinding whose views every other method reads.
 */
package com.dralatia.library.view.fragments

import app.leaderboard.LeaderboardLocationAdapter as RangeAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.ClusterManager
import com.dralatia.library.R
import com.dralatia.library.view.activities.CountrySelectorActivity
import databinding.FragmentFindRangeBinding
import app.ui6.StickyHeaderDecoration as RangeHeaderDecoration
import dialogs.RangeDialogListener
import app.map.leaderboard.LeaderboardCommand as FindRangeEffect
import app.map.leaderboard.LeaderboardSignal as FindRangeEvent
import app.map.leaderboard.LeaderboardState as FindRangeState
import app.map.leaderboard.HomeRangeViewModel as FindRangeViewModel
import helpers.BindingContext
import helpers.RangeGroups
import app.ui5.RangeDetailHelper as RangeIntents
import hooks.FragmentHook
import layouts.IncludedLayout
import listeners.MapReadyCallback
import listeners.SearchFocusListener
import listeners.SearchTextWatcher
import lookup.ViewLookup
import app.map.MapMarkerData as RangeMarker
import app.model.TitleItem as RangeHeaderItem
import app.model.RangeItem
import app.dialog.FindRangeFragmentBase as BaseMviFragment
import app.dialog.FindRangeResultCallback as FindRangeCallback
import app.dialog.FindRangeClickListener
import screens.RangeDialogFragment
import screens.SheetSlideCallback
import sheet.RangeSheetBinding
import tasks.ViewTask
import ui.FragmentUtils
import app.map.leaderboard.GoToCountrySelector
import app.map.leaderboard.GoToRangeDetails
import app.map.leaderboard.LeaderboardCommandInstance
import app.map.leaderboard.MoveMapToLocation
import app.map.leaderboard.RangeListState
import app.map.leaderboard.RefreshEvent
import app.map.leaderboard.ResolveLocationSettings
import app.map.leaderboard.ShowFetchRangesError
import app.map.leaderboard.ShowRangeInfo

/**
 * The type arguments tie the MVI base class to this screen's binding, view model, state, event and
 * effect types.
 */
class FindRangeFragment :
    BaseMviFragment<FragmentFindRangeBinding, FindRangeViewModel, FindRangeState, FindRangeEvent, FindRangeEffect>() {

    /**
     * Reads are null-guarded, so while this is null, MoveCamera effects are dropped.
     */
    internal var googleMap: GoogleMap? = null
    /**
     * While null, Loaded states skip the marker rebuild but still rebuild the list.
     */
    internal var clusterManager: ClusterManager<RangeMarker>? = null
    /**
     * Replaced with a new adapter on every Loaded state rather than updated in place.
     */
    internal var rangeAdapter: RangeAdapter? = null
    /**
     * Assigned only inside the binding block of onViewCreated; reading it before then, or after a
     * null binding skipped that block, throws UninitializedPropertyAccessException.
     */
    lateinit var mBottomSheetBehavior: BottomSheetBehavior<*>
    internal var pendingState = 0
    /**
     * Launchers are registered in field initializers because AndroidX requires registration before
     * the fragment is started; each passes its own integer to FindRangeCallback, which receives
     * the result.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        FindRangeCallback(this, 0)::onActivityResult
    )

    /**
     * Used only for the ResolveLocationSettings effect, which supplies an IntentSender-based
     * resolvable.
     */
    private val placeResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        FindRangeCallback(this, 2)::onActivityResult
    )

    /**
     * Launched by the OpenRangeDetail effect with an intent from RangeIntents.detailIntent.
     */
    private val rangeDetailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FindRangeCallback(this, 3)::onActivityResult
    )

    /**
     * Launched by the OpenCountrySelector effect, passing the current country as the "country"
     * extra.
     */
    private val countrySelectorLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FindRangeCallback(this, 4)::onActivityResult
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The map is a child fragment, so it is looked up in childFragmentManager; if it is absent
        // the cast yields null and getMapAsync is skipped.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(MapReadyCallback(1, this))

        FragmentUtils.attach(this, FragmentHook(11, this))

        // If binding is null the whole block is skipped, leaving the sheet behaviour and all
        // listeners unset.
        binding?.apply {
            // Kotlin's uppercase() is locale-invariant, so the header text does not change with
            // the device locale.
            header.text = getString(R.string.search).uppercase()
            backButton.setOnClickListener(FindRangeClickListener(this@FindRangeFragment, 2))

            val rangeCard = cLoRange
            // BottomSheetBehavior.from throws IllegalArgumentException unless the sheet root's
            // layout params are CoordinatorLayout params carrying a BottomSheetBehavior.
            mBottomSheetBehavior = BottomSheetBehavior.from(rangeCard.root)

            mBottomSheetBehavior.setPeekHeight(0)
            mBottomSheetBehavior.addBottomSheetCallback(
                SheetSlideCallback(
                    rlHeader,
                    cEmptyList
                )
            )

            rangeCard.flHeader.setOnClickListener(FindRangeClickListener(this@FindRangeFragment, 0))

            rangeCard.etSearch.onFocusChangeListener =
                SearchFocusListener(3, this@FindRangeFragment)

            rangeCard.etSearch.addTextChangedListener(SearchTextWatcher(5, this@FindRangeFragment))

            rangeCard.rlSelectCountry.setOnClickListener(FindRangeClickListener(this@FindRangeFragment, 1))

            cEmptyList.setOnClickListener(FindRangeClickListener(this@FindRangeFragment, 3))
        }
    }

    override fun getTargetClass() = FindRangeViewModel::class.java
    /**
     * Loading shows the progress indicator; Loaded hides it, then rebuilds markers and the list
     * from the same state.
     */
    override suspend fun dispatchState(state: FindRangeState) {
        when (state) {
            RefreshEvent.instance -> FragmentUtils.showLoading(this, true, null)
            is RangeListState -> {
                FragmentUtils.showLoading(this, false, null)
                val ranges = state.ranges.orEmpty().map { it.range }
                // clearItems runs before addItems so each state replaces the markers instead of
                // adding to the previous set.
                clusterManager?.let { manager ->
                    manager.clearItems()
                    // The selected flag is an id equality check: for ranges with ids 7, 9, 12 and
                    // selectedId 9 the flags are false, true, false; if selectedId matches none,
                    // no marker is selected.
                    manager.addItems(ranges.map { range ->
                        RangeMarker(
                            LatLng(range.latitude, range.longitude),
                            range,
                            range.internalId == state.homeRangeId
                        )
                    })
                    // ClusterManager renders item changes only after cluster() is called, so
                    // without this the map would keep the old markers.
                    manager.cluster()
                    // The click listener is set again on every Loaded state, replacing the
                    // previous one.
                    manager.setOnClusterItemClickListener(FindRangeCallback(this, 5))
                }
                setRecyclerAdapterMap(state)
            }
        }
    }

    /**
     * Effects are one-shot actions, unlike states, which describe the whole screen.
     */
    override fun onEffect(effect: FindRangeEffect) {
        when (effect) {
            is ShowFetchRangesError -> FragmentUtils.showMessage(this, effect.error.message)
            is ShowRangeInfo -> {
                val dialog = RangeDialogFragment()
                // The range and distance type travel as Serializable arguments, so both types must
                // implement Serializable for putSerializable to accept them.
                val bundle = Bundle()
                bundle.putSerializable("range", effect.range)
                bundle.putSerializable("DistanceType", effect.distanceType)
                dialog.arguments = bundle
                dialog.listener = RangeDialogListener(dialog, 12, this)
                // Shown in the child fragment manager under the tag "rangeDialog".
                dialog.show(childFragmentManager, "rangeDialog")
            }

            is MoveMapToLocation -> googleMap?.let { map ->
                val update = CameraUpdateFactory.newCameraPosition(
                    CameraPosition.fromLatLngZoom(effect.location, 6.0f)
                )
                // Both paths use the same fixed zoom of 6.0; animate only chooses a smooth
                // transition over an immediate jump.
                if (effect.animate) map.animateCamera(update) else map.moveCamera(update)
            }

            is GoToRangeDetails ->
                rangeDetailLauncher.launch(
                    RangeIntents.createRangeDetailIntent(requireActivity(), effect.range.id, effect.location)
                )

            LeaderboardCommandInstance.instance -> FragmentUtils.requestLocationPermission(
                locationPermissionLauncher,
                requireActivity()
            )

            is ResolveLocationSettings ->
                FragmentUtils.resolveLocationSettings(placeResultLauncher, effect.resolvable)

            is GoToCountrySelector -> countrySelectorLauncher.launch(
                Intent(
                    requireActivity(),
                    CountrySelectorActivity::class.java
                ).putExtra("country", effect.country)
            )
        }

    }

    /**
     * Flattens the state's groups into one list where each group contributes a header item
     * followed by its ranges; for groups A with two ranges and B with one, the list is header A,
     * range, range, header B, range.
     */
    private fun setRecyclerAdapterMap(state: RangeListState) {
        Log.d("FindRangeFragment",  "setRecyclerAdapterMap")
        // requireContext throws IllegalStateException when the fragment is not attached to a
        // context.
        val context = requireContext()
        val fragmentContext = this.context
        val tempList = buildList {
            if (fragmentContext != null) {
                RangeGroups.sorted(state, fragmentContext).forEach {
                    // The header icon is the country's flag (its sort order), and its label from
                    // RangeGroups.displayName.
                    add(RangeHeaderItem(RangeGroups.displayName(it, fragmentContext), it.country.getSortOrder()))
                    addAll(it.ranges.map(::RangeItem))
                }
            }
        }
        val adapter = RangeAdapter(context, ArrayList(tempList), false, FindRangeCallback(this, 1))
        rangeAdapter = adapter

        binding?.cLoRange?.rvRanges?.apply {
            this.adapter = adapter
            FragmentUtils.setupList(this)
            // RangeHeaderDecoration is given the adapter so it can tell header rows from range
            // rows; the previous state's decoration, on its old adapter, goes first.
            if (itemDecorationCount > 0) removeItemDecorationAt(0)
            addItemDecoration(RangeHeaderDecoration(adapter))
        }

        binding?.cLoRange?.flHeader?.apply {
            // post defers the task until the view's next message-loop turn, after pending layout.
            post(ViewTask(this, 21, this@FindRangeFragment))
        }
        binding?.let {
            // The country label is resolved with a context taken from the binding rather than from
            // the fragment.
            it.cLoRange.tSelectCountry.text =
                RangeGroups.displayName(state.countryFilter, BindingContext.of(it))
        }
    }

    // Binds the layout's views, failing with the id of the first missing one.
    override fun inflateBinding(inflater: LayoutInflater): FragmentFindRangeBinding {
        // Inflated with no parent and attachToRoot false, so the inflated root itself is returned
        // and later cast to CoordinatorLayout.
        val view = inflater.inflate(2131558508, null, false)
        // missingId is set to each id just before its lookup, so when a lookup fails it already
        // holds the id named in the exception.
        var missingId = 2131362033
        // The labeled run lets every failed top-level lookup fall through to the single throw
        // after it.
        run lookup@{
            val backButton = ViewLookup.findChildViewById(view, 2131362033) as AppCompatImageView?
            if (backButton != null) {
                missingId = 2131362063
                val sheetView = ViewLookup.findChildViewById(view, 2131362063)
                if (sheetView != null) {
                    // A non-LinearLayout sheet view throws ClassCastException here, not the
                    // NullPointerException used for missing views.
                    val sheetRoot = sheetView as LinearLayout
                    // The sheet keeps its own counter, so a missing view inside the sheet is
                    // reported through the throw just after this nested chain.
                    var sheetMissingId = 2131362215
                    val rlSelectCountry = ViewLookup.findChildViewById(sheetView, 2131362215) as RelativeLayout?
                    if (rlSelectCountry != null) {
                        sheetMissingId = 2131362615
                        val tSelectCountry = ViewLookup.findChildViewById(sheetView, 2131362615) as TextView?
                        if (tSelectCountry != null) {
                            sheetMissingId = 2131362838
                            // Some views are only checked for existence and not kept, because the
                            // binding constructors do not take them.
                            if ((ViewLookup.findChildViewById(sheetView, 2131362838) as AppCompatImageView?) != null) {
                                sheetMissingId = 2131362888
                                val rvRanges = ViewLookup.findChildViewById(sheetView, 2131362888) as RecyclerView?
                                if (rvRanges != null) {
                                    sheetMissingId = 2131362931
                                    if ((ViewLookup.findChildViewById(sheetView, 2131362931) as ImageView?) != null) {
                                        sheetMissingId = 2131362932
                                        val etSearch = ViewLookup.findChildViewById(sheetView, 2131362932) as EditText?
                                        if (etSearch != null) {
                                            sheetMissingId = 2131362980
                                            val flHeader = ViewLookup.findChildViewById(sheetView, 2131362980) as FrameLayout?
                                            if (flHeader != null) {
                                                val cLoRange = RangeSheetBinding(
                                                    sheetRoot, rlSelectCountry, tSelectCountry,
                                                    rvRanges, etSearch, flHeader, 4
                                                )
                                                // Once the sheet binding is complete, failures are
                                                // tracked again in the top-level counter.
                                                missingId = 2131362452
                                                val rlHeader = ViewLookup.findChildViewById(view, 2131362452) as RelativeLayout?
                                                if (rlHeader != null) {
                                                    missingId = 2131362634
                                                    if ((ViewLookup.findChildViewById(view, 2131362634) as FragmentContainerView?) != null) {
                                                        missingId = 2131362725
                                                        val cEmptyList = ViewLookup.findChildViewById(view, 2131362725) as CardView?
                                                        if (cEmptyList != null) {
                                                            missingId = 2131362726
                                                            if ((ViewLookup.findChildViewById(view, 2131362726) as RelativeLayout?) != null) {
                                                                missingId = 2131362866
                                                                val includedView = ViewLookup.findChildViewById(view, 2131362866)
                                                                if (includedView != null) {
                                                                    // The included layout must be found and bound for
                                                                    // the lookup to continue; the return value of bind
                                                                    // is not kept.
                                                                    IncludedLayout.bind(includedView)
                                                                    missingId = 2131363127
                                                                    val header = ViewLookup.findChildViewById(view, 2131363127) as TextView?
                                                                    if (header != null) {
                                                                        return FragmentFindRangeBinding(
                                                                            view as CoordinatorLayout, backButton,
                                                                            cLoRange, rlHeader, cEmptyList, header
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Reached when a top-level view after the sheet is
                                                // missing; it skips the sheet throw and ends at the
                                                // final throw.
                                                return@lookup
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // getResourceName throws Resources.NotFoundException if the id is unknown,
                    // which would replace this message.
                    val resourceName = sheetView.resources.getResourceName(sheetMissingId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_REQUEST_FLAG = 0
    }
}
