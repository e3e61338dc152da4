/*
 * Shows the user's current skill level or handicap, lets them edit either, and reports save
 * outcomes, built on HiltBaseFragment with SkillLevelViewModel. onViewCreated wires the handicap
 * row, the primary button and two result listeners. dispatchState redraws the skill view, handicap
 * text, last-updated date and a status overlay from each SkillLevelState. onEffect turns one-off
 * effects into navigation or dialogs. inflateBinding builds the binding by hand and fails at once
 * if a required view is absent.
 */
package com.dralatia.library.view.fragments.profile.editprofile

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.dralatia.library.R
import com.dralatia.library.view.customViews.SkillLevelView
import com.dralatia.library.view.model.SkillLevel
import app.ui5.LocaleUtils
import databinding.SkillLevelBinding
import app.dialog.DialogConfig
import app.wifi.RequestHelpers
import androidx.lifecycle.lifecycleScope
import app.dialog.handicap.UpdateHandicap as HandicapSelected
import app.profile2.item
import app.profile2.pic
import app.profile2.skillLevelBaseCoroutine
import app.profile2.skillLevelRequestCoroutine
import com.dralatia.library.view.fragments.profile.observeStateKey
import app.ui7.DialogHelper.showConfirmDialog
import kotlinx.coroutines.launch
import app.ui7.DialogHelper
import app.ui7.FragmentLauncher
import app.ui7.OptionsMenuHelper
import org.threeten.bp.format.DateTimeFormatter
import app.map.DefaultOption
import app.map.ForgotPasswordErrorEvent
import app.map.MarkerOption
import app.map.MarkerOption as OverlayOption
import app.map.SkillLevelSavedEvent
import app.profile2.EnterHandicapDialogArgs
import app.profile2.HiltBaseFragment
import app.profile2.SkillLevelClickListener
import app.account3.EditSkillLevel
import app.account3.ErrorStateSingleton
import app.account3.ResultMarker
import app.account3.ShowEnterHandicapDialog
import app.account3.SkillLevelState
import app.account3.SkillLevelViewModel
import app.account3.StateMarker
import app.account3.UpdateHandicapError
import app.model.HandicapSkill
import app.model.SkillLevelSkill
import app.event.store.RowBinding
import app.profile2.handicap
import app.profile2.title
import java.io.Serializable

class SkillLevelFragment :
    HiltBaseFragment<SkillLevelBinding, SkillLevelViewModel, SkillLevelState, StateMarker, ResultMarker>() {

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        OptionsMenuHelper.addShareMenuItem(this, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            1 -> findNavController().navigate(R.id.action_to_share_menu_popup, null, null)
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Enables the options menu so that onCreateOptionsMenu adds the share item.
        setHasOptionsMenu(true)
        val binding = this.binding
        if (binding != null) {
            val row = binding.row
            // The row is reused as the handicap entry: its picture is removed from the layout and
            // its title is set to the handicap label.
            row.pic.visibility = View.GONE
            row.title.text = getString(R.string.handicap_name)
            row.item.setOnClickListener(SkillLevelClickListener(this, 0))
            // Only results of type HandicapSelected start skillLevelRequestCoroutine; any other
            // value posted under this key is ignored.
            RequestHelpers.observeStateKey(this, "enter_handicap_dialog_result") { if (it is HandicapSelected) lifecycleScope.launch { skillLevelRequestCoroutine(this@SkillLevelFragment, it) } }
            binding.primaryButton.setOnClickListener(SkillLevelClickListener(this, 1))
        }
        // This key matches the requestKey of the error dialog that onEffect opens for
        // ErrorStateSingleton, which links that dialog to skillLevelBaseCoroutine. The listener is
        // registered even when the binding is null.
        showConfirmDialog("handicap_set_warning", { lifecycleScope.launch { skillLevelBaseCoroutine(this@SkillLevelFragment) } })
    }

    override suspend fun dispatchState(state: SkillLevelState) {
        val binding = this.binding
        if (binding != null) {
            // A null skill skips the skill view, row and date updates, but the overlay below is
            // still applied.
            state.skill?.let { skill ->
                val skillLevel = skill.skillLevel
                val skillLevelView = binding.skillLevelView
                skillLevelView.setSkillLevel(skillLevel)
                val primaryButton = binding.primaryButton
                // A SkillLevelSkill shows the primary button and hides the handicap; a
                // HandicapSkill does the reverse and writes the signed, formatted handicap into
                // the row.
                when (skill) {
                    is SkillLevelSkill -> {
                        primaryButton.isVisible = true
                        skillLevelView.setHandicapVisible(false)
                    }
                    is HandicapSkill -> {
                        skillLevelView.setHandicapVisible(true)
                        primaryButton.isVisible = false
                        binding.row.handicap.text = RequestHelpers.formatSignedDecimal(skill.handicap)
                    }
                }
                val createdDate = skill.createdOn.toLocalDate()
                val context = binding.root.context
                val locale = LocaleUtils.getSavedLocale(context)
                // The pattern gives an unpadded day, the full month name and a four-digit year,
                // with the month name in the locale returned by LocaleUtils.getSavedLocale.
                val formatter = DateTimeFormatter.ofPattern("d MMMM yyyy", locale)
                binding.lastUpdatedText.text = getString(
                    R.string.skill_level_select_club_last_updated,
                    formatter.format(createdDate)
                )
            }
            // The loading state's position picks the overlay that is shown.
            val overlay: OverlayOption = when (state.loadingState.ordinal) {
                // For example, ordinal 2 yields a SkillLevelSavedEvent carrying the
                // enter_handicap_star_message text. Any constant added past ordinal 2 makes this
                // throw NoWhenBranchMatchedException.
                0 -> DefaultOption.INSTANCE
                1 -> ForgotPasswordErrorEvent("")
                2 -> SkillLevelSavedEvent(getString(R.string.enter_handicap_star_message))
                else -> throw NoWhenBranchMatchedException()
            }
            // applyErrorState receives an overlay on every state, so the default option is also
            // passed each time.
            RequestHelpers.applyErrorState(this, overlay)
        }
    }

    override fun getTargetClass(): Class<SkillLevelViewModel> =
        SkillLevelViewModel::class.java

    override fun onEffect(effect: ResultMarker) {
        when (effect) {
            is ShowEnterHandicapDialog -> {
                // The handicap carried by the effect becomes the dialog's navigation arguments.
                val directions = EnterHandicapDialogArgs(effect.handicap)
                findNavController().navigate(directions)
            }
            is UpdateHandicapError -> RequestHelpers.showErrorDialog(this, effect.error)
            is EditSkillLevel -> {
                val title = getString(R.string.skill_level_title)
                val skill = effect.skillLevel.skillLevel
                val navController = findNavController()
                val bundle = Bundle()
                bundle.putString("title", title)
                // The Bundle method is chosen at run time by whether SkillLevel implements
                // Parcelable or Serializable; if it implements neither, no skill level is stored
                // and only the title is passed.
                if (Parcelable::class.java.isAssignableFrom(SkillLevel::class.java)) {
                    bundle.putParcelable("skill_level", skill as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SkillLevel::class.java)) {
                    bundle.putSerializable("skill_level", skill as Serializable?)
                }
                navController.navigate(R.id.action_to_edit_skill, bundle, null)
            }
            ErrorStateSingleton.instance -> {
                // Builds a two-button error dialog from string resources and shows it as a child
                // of this fragment.
                val config = DialogConfig(
                    title = getString(R.string.skill_level_update_error_title),
                    message = getString(R.string.skill_level_update_error_hint),
                    whiteButton = getString(R.string.generic_ok),
                    blueButton = getString(R.string.skill_level_update_error_action),
                    iconResId = R.drawable.ic_error_popup,
                    requestKey = "handicap_set_warning"
                )
                FragmentLauncher.createConfirmDialog(config).show(childFragmentManager, null)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): SkillLevelBinding {
        // The layout is inflated without a parent, so its root is not attached here. The root is
        // later cast to ConstraintLayout, which throws if the layout's root is another type.
        val view = inflater.inflate(2131558538, null, false)
        // Binds the layout's views by hand; a missing one is reported by its resource name.
        var missingId = 2131362299
        val primaryButton = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362299)
        if (primaryButton != null) {
            missingId = 2131362421
            val rowView = ViewBindings.findChildViewById<View>(view, 2131362421)
            if (rowView != null) {
                // The row view gets its own RowBinding before the remaining views are checked.
                val row = RowBinding.bind(rowView)
                missingId = 2131362422
                // This view and the FrameLayout checked below only have to exist; neither is
                // passed to SkillLevelBinding.
                if (ViewBindings.findChildViewById<View>(view, 2131362422) != null) {
                    missingId = 2131362551
                    val lastUpdatedText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362551)
                    if (lastUpdatedText != null) {
                        missingId = 2131362994
                        if (ViewBindings.findChildViewById<FrameLayout>(view, 2131362994) != null) {
                            missingId = 2131363001
                            val skillLevelView = ViewBindings.findChildViewById<SkillLevelView>(view, 2131363001)
                            if (skillLevelView != null) {
                                // Reached only when all six lookups succeed.
                                return SkillLevelBinding(
                                    view as ConstraintLayout,
                                    primaryButton,
                                    row,
                                    lastUpdatedText,
                                    skillLevelView
                                )
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message; it throws
        // if no resource has that ID.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
