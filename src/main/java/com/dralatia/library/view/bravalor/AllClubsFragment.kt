/*
 * Shows the user's clubs in a list with a score-type toggle, an add button and an edit mode, and
 * gets its dependencies through Hilt. The Hilt fields and the onAttach overloads set up a wrapped
 * context and a component before any view exists. onCreateView then finds every required child
 * view and packs them into a BravaLorBinding, and onViewCreated builds the ClubAdapter, wires the
 * listeners and starts two lifecycle-scoped observers. The edit menu item flips the adapter's
 * editing flag and, on leaving edit mode, saves each club with its hidden flag through the view
 * model.
 */
package com.dralatia.library.view.bravalor

import androidx.fragment.app.Fragment
import dagger.hilt.internal.Preconditions
import android.app.Activity
import android.content.Context
import android.content.Intent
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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import app.bravalor.observeLifecycleClubs
import app.bravalor.observeLifecycleSettings
import extensions.invalidateMenu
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
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.ui7.DialogHelper
import app.wifi.RequestHelpers
import app.wifi.ScoreFormatter
import java.util.Locale
import kotlinx.coroutines.launch
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import app.scoring.ScoreTypeOption
import app.dralatia.mappers.ScoreType2
import uistate.ClubsState

/**
 * Hilt asks this fragment for its component through generatedComponent, which builds the
 * FragmentComponentManager lazily on first use.
 */
class AllClubsFragment : Fragment(), GeneratedComponentManager<Any> {

    // Hilt component wiring
    var componentContext: ContextWrapper? = null
    /**
     * Set together with componentContext; when true, getContext skips its null check on the
     * framework context and returns the wrapper instead.
     */
    var contextFixDisabled = false
    /**
     * Volatile so that a thread in the double-checked creation in generatedComponent sees a
     * manager written by another thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentManagerLock = Any()
    /**
     * Makes the injector cast run once, even though both onAttach overloads may run for one
     * attach.
     */
    var injected = false

    lateinit var binding: BravaLorBinding

    /**
     * Assigned in onViewCreated; the menu callbacks, updateHeaderText and onSelectionChanged read
     * it, so calling them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ClubAdapter
    /**
     * The confirm dialog registered in onViewCreated reads and clears this club.
     */
    var selectedClub: Club? = null
    /**
     * Scoped to this fragment's own ViewModelStore, with the factory taken from the overridden
     * defaultViewModelProviderFactory below.
     */
    val viewModel: BravaLorViewModel by run {
        val owner = lazy(LazyThreadSafetyMode.NONE) { this }
        ViewModelLazy(
            BravaLorViewModel::class,
            { owner.value.viewModelStore },
            { defaultViewModelProviderFactory },
            { owner.value.defaultViewModelCreationExtras },
        )
    }
    /**
     * Read from the arguments bundle on first access; requireArguments throws
     * IllegalStateException if the fragment has no arguments. Its allowEdit flag gates the edit
     * item, the add button and the adapter.
     */
    val preferencesViewModel: AllClubsFragmentArgs by NavArgsLazy(AllClubsFragmentArgs::class) {
        requireArguments()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // since that wrapper is never rebuilt.
        Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            // The result is discarded; the cast throws ClassCastException if the component is not
            // an AllClubsFragmentInjector.
            generatedComponent() as AllClubsFragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as AllClubsFragmentInjector
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_clubs, menu)

        val editMenuItem = menu.findItem(R.id.action_edit)

        // Shown only when there is at least one club and editing is allowed; for example, an empty
        // list hides the item even when allowEdit is true.
        editMenuItem.isVisible = adapter.allItems.isNotEmpty() && preferencesViewModel.allowEdit
        // The title names what the next tap does: cancel while editing, edit otherwise.
        editMenuItem.title = if (adapter.editing)
            getString(R.string.btn_cancel)
        else
            getString(R.string.btn_edit)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_edit) {
            adapter.editing = !adapter.editing
            if (!adapter.editing) {
                // Leaving edit mode drops the checked rows, so the next edit session starts with
                // none checked.
                adapter.checkedStates.clear()
            }
            // Every item takes the new editing flag and keeps its hidden flag, which the row's
            // switch shows while editing and the save below stores.
            adapter.allItems = adapter.allItems.map {
                it.copy(editing = adapter.editing)
            }
            // Filtering runs after allItems is replaced, so the shown list is rebuilt from the new
            // copies before the refresh.
            adapter.filterItems()
            adapter.refresh()

            if (adapter.editing) {
                // While editing, the add button is hidden and the header shows the plain title,
                // which updateHeaderText leaves alone until editing ends.
                binding.addFab.hide()
                binding.headerText.setText(R.string.title_clubs)
                binding.editModeLabel.setText(R.string.btn_show_all)
            } else {
                binding.addFab.show()
                // Copies each row's hidden flag into its club, so the saved list keeps the choices
                // made in edit mode.
                val clubs = adapter.allItems.map { it.club.copy(isHidden = it.isHidden) }
                val clubViewModel = viewModel
                // The save runs in viewModelScope, so it is not cancelled when this fragment's
                // view is destroyed.
                clubViewModel.viewModelScope.launch {
                    clubViewModel.saveClubs(ArrayList(clubs))
                }
                // This runs after editing is false, because updateHeaderText does nothing while
                // editing.
                updateHeaderText(viewModel.repository.getScoreType())
                binding.editModeLabel.setText(R.string.label_clubs)
            }

            // Rebuilding the menu reruns onCreateOptionsMenu, which sets the item's new title.
            invalidateMenu()
            return true
        }
        return false
    }

    /**
     * Each group is set to VISIBLE or GONE, and omitted flags default to false. For example,
     * updateVisibility(true, showLoading = true) leaves only the loading group and the add button
     * shown.
     */
    fun updateVisibility(
        showFab: Boolean,
        showEmpty: Boolean = false,
        showContent: Boolean = false,
        showLoading: Boolean = false,
    ) {
        binding.emptyGroup.visibility = if (showEmpty) View.VISIBLE else View.GONE
        binding.contentGroup.visibility = if (showContent) View.VISIBLE else View.GONE
        binding.loadingGroup.visibility = if (showLoading) View.VISIBLE else View.GONE
        binding.addFab.visibility = if (showFab) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView: View = inflater.inflate(R.layout.fragment_club_selector, container, false)

        // Reports the first required view that the layout lacks
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )

        // Each lookup throws through missingView when the layout lacks that id; empty_image,
        // empty_text and loading_progress are checked but not kept.
        val editModeLabel = ViewBindings.findChildViewById<TextView>(rootView, R.id.edit_mode_label)
            ?: missingView(R.id.edit_mode_label)
        val contentGroup = ViewBindings.findChildViewById<Group>(rootView, R.id.content_group)
            ?: missingView(R.id.content_group)
        val emptyAddButton = ViewBindings.findChildViewById<FadeButton>(rootView, R.id.empty_add_button)
            ?: missingView(R.id.empty_add_button)
        val emptyGroup = ViewBindings.findChildViewById<Group>(rootView, R.id.empty_group)
            ?: missingView(R.id.empty_group)
        ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.empty_image)
            ?: missingView(R.id.empty_image)
        ViewBindings.findChildViewById<TextView>(rootView, R.id.empty_text)
            ?: missingView(R.id.empty_text)
        val addFab = ViewBindings.findChildViewById<FloatingActionButton>(rootView, R.id.fab_add)
            ?: missingView(R.id.fab_add)
        val flatCarryButton = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.flat_carry_button)
            ?: missingView(R.id.flat_carry_button)
        val headerText = ViewBindings.findChildViewById<TextView>(rootView, R.id.header_text)
            ?: missingView(R.id.header_text)
        val loadingGroup = ViewBindings.findChildViewById<Group>(rootView, R.id.loading_group)
            ?: missingView(R.id.loading_group)
        ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.loading_progress)
            ?: missingView(R.id.loading_progress)
        val clubList = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recycler_view)
            ?: missingView(R.id.recycler_view)
        val scoreTypeToggleGroup = ViewBindings.findChildViewById<MaterialButtonToggleGroup>(rootView, R.id.toggle_group_score_type)
            ?: missingView(R.id.toggle_group_score_type)
        val totalDistanceButton = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.total_distance_button)
            ?: missingView(R.id.total_distance_button)

        // The layout root must be a ConstraintLayout; any other type throws ClassCastException
        // here.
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

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        // Inflation goes through a clone bound to Hilt's context wrapper, so views inflated for
        // this fragment get the fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val actionClickListener = View.OnClickListener { startActivity(Intent().setClassName(requireContext(), "com.dralatia.library.view.activities.AddClubActivity")) }

        adapter = ClubAdapter(
            requireContext(),
            ScoreFormatter(
                requireContext(),
                viewModel.settings.getDistanceType(),
                viewModel.settings.getSpeedUnit()
            ),
            when (viewModel.repository.getScoreType().ordinal) {
                0 -> ScoreType2.FLAT_CARRY
                1 -> ScoreType2.TOTAL_DISTANCE
                else -> throw NoWhenBranchMatchedException()
            },
            this,
            preferencesViewModel.allowEdit
        )
        // The differ calls ClubsChangedListener each time it commits a new list.
        adapter.differ.addListListener(ClubsChangedListener(this@AllClubsFragment))

        binding.clubList.adapter = adapter
        binding.clubList.layoutManager = LinearLayoutManager(requireContext())

        val scoreTypeOption = viewModel.repository.getScoreType()
        updateHeaderText(scoreTypeOption)

        // Checks the stored type's button before the toggle listener is added below, so this
        // initial check is not sent to ScoreTypeToggleListener.
        when (scoreTypeOption.ordinal) {
            0 -> binding.flatCarryButton.isChecked = true
            1 -> binding.totalDistanceButton.isChecked = true
            else -> throw NoWhenBranchMatchedException()
        }

        binding.scoreTypeToggleGroup.addOnButtonCheckedListener(ScoreTypeToggleListener(this))

        binding.emptyAddButton.setOnClickListener(actionClickListener)
        binding.addFab.setOnClickListener(actionClickListener)

        // The positive action passes selectedClub, if set, to selectClub; the other two actions
        // only clear selectedClub.
        with(DialogHelper) { showConfirmDialog(
            "DeleteClubKey",
            { selectedClub?.let { viewModel.selectClub(it) } },
            { selectedClub = null },
            { selectedClub = null }
        ) }

        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true)

        // Each observer gets its own coroutine in lifecycleScope, so neither waits for the other,
        // and both are cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            observeLifecycleClubs(this@AllClubsFragment)
        }

        lifecycleScope.launch {
            observeLifecycleSettings(this@AllClubsFragment)
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the locked check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // Hilt's factory wraps the default one; viewModel is created through it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    fun initializeComponentContext() {
        // Builds the wrapper only once, so later attaches reuse the first context; this is why
        // onAttach checks the activity.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun updateHeaderText(scoreTypeOption: ScoreTypeOption) {
        // Skipped while editing, so the title set in edit mode stays. Ordinal 0 gives the
        // flat-carry title. Locale.ROOT keeps the uppercasing the same on every device locale.
        if (!adapter.editing) {
            binding.headerText.text = when (scoreTypeOption.ordinal) {
                0 ->
                    getString(R.string.title_clubs_flat_carry).uppercase(Locale.ROOT)
                1 ->
                    getString(R.string.title_clubs_total_distance).uppercase(Locale.ROOT)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    fun onSelectionChanged(type: ClubsState) {
        // Each state shows exactly one group. The add button follows allowEdit, and in the loaded
        // state it is also hidden while editing. Any other ClubsState throws.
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
        // The edit item's visibility depends on whether the adapter holds any clubs, so the menu
        // is rebuilt on every state change.
        invalidateMenu()
    }

    override fun getContext(): Context? {
        // Returns null once the framework context is gone, unless the fix is disabled; in that
        // case the Hilt wrapper is returned instead.
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }
}
