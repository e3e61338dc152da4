/*
 * Shows the player's gender label, birth year and leaderboard tags taken from the profile
 * repository, and lets the player ask to change them. onCreateView builds the binding by hand from
 * child views looked up by id. onViewCreated fills the texts and wires the clicks. The change
 * button asks the view model, whose informationChange flow either pops the page or opens the
 * change dialog. A result from that dialog under its request key calls changeInformation.
 */
package com.dralatia.library.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import bindings.PlayerInfoBinding
import com.google.android.material.button.MaterialButton
import com.dralatia.library.R
import app.wifi.BirthYear
import dagger.hilt.android.AndroidEntryPoint
import leaderboardtext.resultsString as formatSet
import app.dralatia.mappers.LeaderboardGroup
import app.player.RepositoryViewModel
import app.dialog.DialogConfig
import app.dialog.HiltFragment
import app.ui7.FragmentLauncher as MessageDialog
import ui.showConfirmDialogDefaults
import app.dialog.PlayerInfoClickListener
import app.player.birthYearText
import app.player.gender
import app.player.profile
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PlayerInfoFragment : HiltFragment() {

    /**
     * Stays null until onCreateView has found every required view.
     */
    var binding: PlayerInfoBinding? = null
    lateinit var viewModel: RepositoryViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent and not attached, so the returned root is added by the
        // fragment machinery.
        val view = inflater.inflate(2131558528, null, false)
        var id = 2131362055
        // Every required child view must exist; the first missing id is reported below
        run missingId@{
            // id is set before each lookup, so when the block exits early it holds the id that was
            // not found. Views fetched without a val must still exist, even though they are not
            // kept in the binding.
            val birthYearView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = 2131362056
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = 2131362116
            val actionButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@missingId
            id = 2131362403
            val regionView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = 2131362412
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = 2131362516
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = 2131362565
            val tagsView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = 2131362569
            val flagView = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missingId
            id = 2131362575
            val infoView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            // A root of any other type throws ClassCastException here.
            val root = view as ConstraintLayout
            binding = PlayerInfoBinding(root, birthYearView, actionButton, regionView, tagsView, flagView, infoView, 4)
            // Returns from onCreateView, so the throw below runs only when a lookup failed.
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this fragment's own store, so the view model is kept across configuration
        // changes but not shared with the activity.
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[RepositoryViewModel::class.java]
        // If the binding is null, no texts or clicks are set. The info text and the flag both open
        // the same dialog.
        binding?.run {
            (infoView as TextView).setOnClickListener {
                showInformationDialog()
            }
            (flagView as ImageView).setOnClickListener {
                showInformationDialog()
            }
            val gender = viewModel.profileRepository.profile.gender()
            val rootContext = (root as ConstraintLayout).context
            (regionView as TextView).text =
                gender.labelRes?.let {
                    rootContext.getString(it)
                } ?: ""
            (birthYearView as TextView).text = viewModel.profileRepository.profile.birthYearText()?.let {
                // The stored text is parsed and printed again as a year, and a missing value shows
                // as empty.
                BirthYear(BirthYear.parseBirthYear(it)).year.toString()
            } ?: ""
            (tagsView as TextView).text = LeaderboardGroup.forPlayer(
                viewModel.profileRepository.profile.gender(),
                viewModel.profileRepository.profile.birthYearText()?.let {
                    BirthYear(BirthYear.parseBirthYear(it))
                }
            ).formatSet((root as ConstraintLayout).context)
            (actionButton as MaterialButton).setOnClickListener {
                // Only asks the view model. What happens next arrives through informationChange.
                viewModel.requestInformationChange()
            }
        }
        showConfirmDialogDefaults(
            "request_key_change_information",
            onResult = {
                viewModel.changeInformation()
            }
        )
        // The view model's answers: asked, the change-information dialog shows (PlayerInfoClickListener's
        // case 2); confirmed, the page is left (DeferredFactory's case 13, closeFragment, in place).
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.informationChange.collect { confirmed ->
                if (confirmed) findNavController().popBackStack() else PlayerInfoClickListener(this@PlayerInfoFragment, 2).onClick(view)
            }
        }
    }

    /**
     * Uses the delete button text as the title and the info dialog button text as its only button,
     * in the child fragment manager.
     */
    fun showInformationDialog() {
        MessageDialog.newInstance(
            DialogConfig(
                getString(R.string.leaderboard_info_delete_button),
                getString(R.string.leaderboard_info_delete_dialog),
                getString(R.string.leaderboard_info_dialog_button),
                iconResId = R.drawable.ic_icon_info
            )
        ).show(
            childFragmentManager,
            "leaderboard_information_dialog"
        )
    }
}
