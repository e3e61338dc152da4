package com.dralatia.library.view.bravalor

import C2.A_2
import Q5.a_2
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.B0_2
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audience.selector.BravaLorBinding
import app.leaderboard.ClubAdapter
import app.bravalor.AllClubsFragmentArgs
import clubselection.AllClubsFragmentInjector
import app.bravalor.BravaLorViewModel
import app.bravalor.ClubsChangedListener
import clubselection.EmptyState
import clubselection.LoadedState
import clubselection.LoadingState
import app.bravalor.ScoreTypeToggleListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dralatia.library.R
import com.dralatia.library.view.customViews.FadeButton
import com.dralatia.library.view.model.Club
import app.ui7.b3_2
import app.ui7.j_2
import app.ui7.u3_2
import app.ui7.DialogHelper
import app.wifi.RequestHelpers
import app.wifi.ScoreFormatter
import java.util.Locale
import kotlinx.coroutines.launch
import mg.f_2
import mg.h_2
import og.b_2
import scoring.ScoreTypeOption
import app.dralatia.mappers.ScoreType2
import uistate.ClubsState

/**
 * Fragment listing the user's clubs, with an edit mode for hiding or removing them and a toggle
 * between flat-carry and total-distance scores.
 */
class AllClubsFragment : A_2(), b_2 {

    // Hilt component wiring
    var componentContext: h_2? = null
    var contextFixDisabled = false
    @Volatile
    var componentManager: f_2? = null
    val componentManagerLock = Any()
    var injected = false

    lateinit var binding: BravaLorBinding

    lateinit var adapter: ClubAdapter
    var selectedClub: Club? = null
    val viewModel: BravaLorViewModel by run {
        // The owner is resolved lazily, so the store and creation extras are read only when the
        // view model is first requested.
        val owner = lazy(LazyThreadSafetyMode.NONE) { this }
        ViewModelLazy(
            BravaLorViewModel::class,
            { owner.value.viewModelStore },
            { g() },
            { owner.value.defaultViewModelCreationExtras },
        )
    }
    val preferencesViewModel: AllClubsFragmentArgs by L2.h_2(AllClubsFragmentArgs::class) {
        requireArguments()
    }

    override fun G(activity: Activity) {
        G0 = true
        val context = componentContext
        // Checks that a second attach, if any, comes with the same activity as the first.
        a_2.a(
            context == null || f_2.d(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        // Both attach callbacks can run, and the injected flag keeps the cast to the injector
        // interface to one time.
        if (!injected) {
            injected = true
            c() as AllClubsFragmentInjector
        }
    }

    override fun H(context: Context) {
        super.H(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            c() as AllClubsFragmentInjector
        }
    }

    override fun K(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_clubs, menu)

        val editMenuItem = menu.findItem(R.id.action_edit)

        // Editing is offered only when there is at least one club and the arguments allow edits.
        editMenuItem.isVisible = adapter.allItems.isNotEmpty() && preferencesViewModel.allowEdit
        editMenuItem.title = if (adapter.editing)
            w(R.string.btn_cancel)
        else
            w(R.string.btn_edit)
    }

    override fun S(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_edit) {
            adapter.editing = !adapter.editing
            if (!adapter.editing) {
                // Leaving edit mode drops any checked rows so they are not still marked next time.
                adapter.checkedStates.clear()
            }
            // Every item takes the new editing flag and is shown again, so rows hidden by the
            // filter come back while switching.
            adapter.allItems = adapter.allItems.map {
                it.copy(editing = adapter.editing, isHidden = false)
            }
            adapter.filterItems()
            adapter.refresh()

            if (adapter.editing) {
                binding.addFab.d(true)
                binding.headerText.setText(R.string.title_clubs)
                binding.editModeLabel.setText(R.string.btn_show_all)
            } else {
                binding.addFab.f(true)
                val clubs = adapter.allItems.map { it.club.copy(isHidden = it.isHidden) }
                val clubViewModel = viewModel
                // The save runs in the view model's scope, so it is not tied to this fragment's
                // lifecycle scope.
                clubViewModel.viewModelScope.launch {
                    clubViewModel.updateClubs(clubs)
                }
                updateHeaderText(viewModel.scoreTypeSettings.getScoreTypeOption())
                binding.editModeLabel.setText(R.string.label_clubs)
            }

            // The menu is rebuilt so the action title switches between Edit and Cancel.
            RequestHelpers.invalidateMenu(this)
            return true
        }
        return false
    }

    fun updateVisibility(
        showFab: Boolean,
        showEmpty: Boolean = false,
        showContent: Boolean = false,
        showLoading: Boolean = false,
    ) {
        // Callers pass at most one of the three group flags, so only one of empty, content or
        // loading is shown. The button is set on its own.
        binding.emptyGroup.visibility = if (showEmpty) View.VISIBLE else View.GONE
        binding.contentGroup.visibility = if (showContent) View.VISIBLE else View.GONE
        binding.loadingGroup.visibility = if (showLoading) View.VISIBLE else View.GONE
        binding.addFab.visibility = if (showFab) View.VISIBLE else View.GONE
    }

    override fun L(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView: View = inflater.inflate(R.layout.fragment_club_selector, container, false)

        // Reports the first required view that the layout lacks
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )

        val editModeLabel = b3_2.a<TextView>(rootView, R.id.edit_mode_label)
            ?: missingView(R.id.edit_mode_label)
        val contentGroup = b3_2.a<Group>(rootView, R.id.content_group)
            ?: missingView(R.id.content_group)
        val emptyAddButton = b3_2.a<FadeButton>(rootView, R.id.empty_add_button)
            ?: missingView(R.id.empty_add_button)
        val emptyGroup = b3_2.a<Group>(rootView, R.id.empty_group)
            ?: missingView(R.id.empty_group)
        // These views are not kept, but the layout must still contain them or inflation fails
        // here.
        b3_2.a<AppCompatImageView>(rootView, R.id.empty_image)
            ?: missingView(R.id.empty_image)
        b3_2.a<TextView>(rootView, R.id.empty_text)
            ?: missingView(R.id.empty_text)
        val addFab = b3_2.a<FloatingActionButton>(rootView, R.id.fab_add)
            ?: missingView(R.id.fab_add)
        val flatCarryButton = b3_2.a<MaterialButton>(rootView, R.id.flat_carry_button)
            ?: missingView(R.id.flat_carry_button)
        val headerText = b3_2.a<TextView>(rootView, R.id.header_text)
            ?: missingView(R.id.header_text)
        val loadingGroup = b3_2.a<Group>(rootView, R.id.loading_group)
            ?: missingView(R.id.loading_group)
        b3_2.a<ProgressBar>(rootView, R.id.loading_progress)
            ?: missingView(R.id.loading_progress)
        val clubList = b3_2.a<RecyclerView>(rootView, R.id.recycler_view)
            ?: missingView(R.id.recycler_view)
        val scoreTypeToggleGroup = b3_2.a<MaterialButtonToggleGroup>(rootView, R.id.toggle_group_score_type)
            ?: missingView(R.id.toggle_group_score_type)
        val totalDistanceButton = b3_2.a<MaterialButton>(rootView, R.id.total_distance_button)
            ?: missingView(R.id.total_distance_button)

        // The layout's root must be a ConstraintLayout, otherwise this cast throws.
        val root = rootView as ConstraintLayout
        val viewBinding = BravaLorBinding()
        viewBinding.root = root
        viewBinding.editModeLabel = editModeLabel
        viewBinding.contentGroup = contentGroup
        viewBinding.emptyAddButton = emptyAddButton
        viewBinding.emptyGroup = emptyGroup
        viewBinding.addFab = addFab
        viewBinding.flatCarryButton = flatCarryButton
        viewBinding.headerText = headerText
        viewBinding.loadingGroup = loadingGroup
        viewBinding.clubList = clubList
        viewBinding.scoreTypeToggleGroup = scoreTypeToggleGroup
        viewBinding.totalDistanceButton = totalDistanceButton
        binding = viewBinding

        return root
    }

    override fun P(bundle: Bundle?): LayoutInflater {
        val inflater = super.P(bundle)
        // Views inflated for this fragment get a context built from the original inflater and this
        // fragment.
        return inflater.cloneInContext(h_2(inflater, this))
    }

    override fun Z(view: View, savedInstanceState: Bundle?) {
        val actionClickListener = View.OnClickListener { viewModel.onAddClubClicked() }

        adapter = ClubAdapter(
            f0(),
            ScoreFormatter(
                f0(),
                viewModel.settings.getDistanceType(),
                viewModel.settings.getAngleMode()
            ),
            when (viewModel.scoreTypeSettings.getScoreTypeOption().ordinal) {
                0 -> ScoreType2.FLAT_CARRY
                1 -> ScoreType2.TOTAL_DISTANCE
                else -> throw NoWhenBranchMatchedException()
            },
            this,
            preferencesViewModel.allowEdit
        )
        adapter.j.d.add(ClubsChangedListener(this@AllClubsFragment))

        binding.clubList.adapter = adapter
        binding.clubList.layoutManager = LinearLayoutManager(f0())

        val scoreTypeOption = viewModel.scoreTypeSettings.getScoreTypeOption()
        updateHeaderText(scoreTypeOption)

        when (scoreTypeOption.ordinal) {
            0 -> binding.flatCarryButton.isChecked = true
            1 -> binding.totalDistanceButton.isChecked = true
            else -> throw NoWhenBranchMatchedException()
        }

        // Toggle changes reach ScoreTypeToggleListener, which holds this fragment.
        binding.scoreTypeToggleGroup.c.add(ScoreTypeToggleListener(this))

        binding.emptyAddButton.setOnClickListener(actionClickListener)
        binding.addFab.setOnClickListener(actionClickListener)

        // The first callback deletes the club held in selectedClub, if any. The other two only
        // clear the selection.
        DialogHelper.setResultListeners(
            this,
            "DeleteClubKey",
            { selectedClub?.let { viewModel.deleteClub(it) } },
            { selectedClub = null },
            { selectedClub = null }
        )

        j0()

        // Each collect suspends for as long as its flow runs, so the two flows need separate
        // coroutines. In a single launch the second collect would never start.
        lifecycleScope.launch {
            viewModel.clubs.collect { items ->
                adapter.allItems = items
                adapter.filterItems()
                adapter.refresh()
                // The edit item's visibility depends on whether the list is empty, so the menu is
                // refreshed on every emission.
                RequestHelpers.invalidateMenu(this@AllClubsFragment)
            }
        }

        lifecycleScope.launch {
            viewModel.state.collect { state ->
                onSelectionChanged(state)
            }
        }
    }

    override fun c(): Any {
        // This is double-checked locking. The @Volatile field lets threads skip the lock once the
        // manager exists.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = f_2(this)
                }
            }
        }
        // The block above has assigned the field before this point.
        return componentManager!!.c()
    }

    override fun g(): B0_2 {
        return u3_2.f(this, super.g())
    }

    fun initializeComponentContext() {
        // Only the first call builds the context. Later calls keep it, along with the flag read at
        // that time.
        if (componentContext == null) {
            componentContext = h_2(super.r(), this)
            contextFixDisabled = j_2.a(super.r())
        }
    }

    fun updateHeaderText(scoreTypeOption: ScoreTypeOption) {
        // In edit mode the header keeps the plain title set when editing began.
        if (!adapter.editing) {
            binding.headerText.text = when (scoreTypeOption.ordinal) {
                0 ->
                    w(R.string.title_clubs_flat_carry).uppercase(Locale.ROOT)
                1 ->
                    w(R.string.title_clubs_total_distance).uppercase(Locale.ROOT)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    fun onSelectionChanged(type: ClubsState) {
        when (type) {
            EmptyState -> updateVisibility(
                preferencesViewModel.allowEdit,
                showEmpty = true
            )
            LoadingState -> updateVisibility(
                preferencesViewModel.allowEdit,
                showLoading = true
            )
            LoadedState -> updateVisibility(
                !adapter.editing && preferencesViewModel.allowEdit,
                showContent = true
            )
            else -> throw NoWhenBranchMatchedException()
        }
        RequestHelpers.invalidateMenu(this)
    }

    override fun r(): Context? {
        // With no base context this returns null, unless contextFixDisabled was set.
        if (super.r() == null && !contextFixDisabled) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }
}
