/*
 * Base screen for choosing and saving a skill level, bound to HandicapViewModel through the MVI
 * base fragment. Once the view exists, it labels and activates the action button, lists every
 * SkillLevel, and turns each selection into a timestamped SelectSkillLevel intent. View states
 * change the button and the list error flag, or post saved and failure events. Effects pass the
 * chosen level on by request key, show error dialogs, or call saveSkillLevel. Subclasses supply
 * the title, the save intent, the messages and the saving itself.
 */
package app.onboarding.skilllevel

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.fragment.app.Fragment
import app.ui7.OptionsMenuHelper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ShotsListBinding
import app.dispatch4.BaseBindingMviFragment
import app.handicap2.HandicapEffect
import app.handicap2.HandicapIntent
import app.handicap2.HandicapLoading
import app.handicap2.HandicapStateKind
import app.handicap2.HandicapViewModel
import app.handicap2.HandicapViewState
import app.handicap2.SaveSkillEffect
import app.handicap2.SaveSkillLevelIntent
import app.handicap2.SelectSkillLevel
import app.handicap2.ShowErrorEffect
import app.handicap2.SkillLevelSelectedEffect
import app.map.ForgotPasswordErrorEvent
import app.map.SkillLevelSavedEvent
import app.model.SkillLevelSkill
import org.threeten.bp.OffsetDateTime
import ui.selection.SpacingItemDecoration
import app.ui.skilllevel.SkillLevelSelectionAdapter
import androidx.core.os.bundleOf
import com.dralatia.library.R
import com.dralatia.library.view.model.SkillLevel
import ui.selection.SelectableItem
import app.wifi.RequestHelpers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

abstract class SkillLevelBaseFragment :
    BaseBindingMviFragment<ShotsListBinding, HandicapViewModel, HandicapViewState, HandicapIntent, HandicapEffect>() {
    // Base fragment for skill level selection

    val skillLevelViewModel: SkillLevelSelectionAdapter by lazy { SkillLevelSelectionAdapter() }

    override fun getTargetClass(): Class<HandicapViewModel> {
        return HandicapViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If binding is null here, the button and the list are not set up.
        binding?.onActionClick()
    }

    override suspend fun dispatchState(state: HandicapViewState) {
        when (state) {
            HandicapStateKind.Idle -> Unit

            is HandicapLoading -> {
                // Clearing this changes what a click does: submitSkillLevelCoroutine sends
                // NoChangeIntent while the button is activated, and builds a save intent only
                // after this point.
                binding?.button?.isActivated = false
            }

            HandicapStateKind.Success -> {
                // Both outcome branches post through the same RequestHelpers call, using messages
                // from the subclass.
                RequestHelpers.applyErrorState(this, SkillLevelSavedEvent(getSuccessMessage()))
            }

            HandicapStateKind.Error -> {
                // Only flags the list adapter; the button stays as it is.
                skillLevelViewModel.setErrorState(true)
            }

            HandicapStateKind.Failure -> {
                RequestHelpers.applyErrorState(this, ForgotPasswordErrorEvent(getErrorMessage()))
            }
        }
    }

    /** The page's menu is shown. */
    fun setUpToolbar() = setHasOptionsMenu(true)

    abstract fun getTitleResId(): Int

    abstract fun createSaveAction(selectSkillLevel: SkillLevelSkill): SaveSkillLevelIntent

    abstract fun getSuccessMessage(): String

    abstract fun getErrorMessage(): String

    abstract fun saveSkillLevel(selectSkillLevel: SkillLevelSkill)

    private fun ShotsListBinding.onActionClick() {
        button.text = getString(getTitleResId()).capitalize()
        button.isActivated = true
        button.setOnClickListener {
            // Runs in the view's lifecycle scope, so a pending submit is cancelled when the view
            // is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                submitSkillLevelCoroutine(button, this@SkillLevelBaseFragment)
            }
        }
        // Setup RecyclerView for skill level selection
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = skillLevelViewModel
        // Every SkillLevel value becomes one selectable row, in enum declaration order.
        skillLevelViewModel.submitList(SkillLevel.values().map(::SelectableItem))
        recyclerView.addItemDecoration(
            SpacingItemDecoration(recyclerView.resources.getDimension(R.dimen.dimen_8dp))
        )
        // Collect skill level selection changes
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // filterNotNull skips the empty selection, and collectLatest drops handling of an
            // older selection when a newer one arrives. The enclosing launchWhenStarted pauses
            // this while the view is below STARTED. Each event is stamped with the current time.
            skillLevelViewModel.selectedSkillLevel.filterNotNull().collectLatest { skillLevel ->
                val selectSkillLevel = SkillLevelSkill(skillLevel, OffsetDateTime.now())
                sendIntent(SelectSkillLevel(selectSkillLevel))
            }
        }
    }

    override fun onEffect(effect: HandicapEffect) {
        when (effect) {
            is SkillLevelSelectedEffect -> {
                // The request key and the bundle key are plain strings that must match whatever
                // reads this result.
                RequestHelpers.AtomicFileHelpers(
                    this,
                    requestKey = "select_skill_request_key",
                    bundleData = bundleOf(
                        "select_skill_bundle_key" to effect.skillLevel
                    )
                )

            }

            is ShowErrorEffect -> {
                RequestHelpers.showErrorDialog(this, effect.error)
            }

            is SaveSkillEffect -> {
                // If saveNetworkHandler is null, nothing is saved and no error is raised.
                RequestHelpers.launchScoped(this, Lifecycle.State.RESUMED) {
                    effect.saveNetworkHandler?.let {
                        saveSkillLevel(it)
                    }
                }
            }
        }
    }
}

/** The share item in this page's menu (OptionsMenuHelper's). */
fun Fragment.addShareMenuItem(menu: Menu) = OptionsMenuHelper.addShareMenuItem(this, menu)
