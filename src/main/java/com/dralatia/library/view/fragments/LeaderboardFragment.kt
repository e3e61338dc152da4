/*
 * Shows a leaderboard list and keeps its location selector, period picker and group view in step
 * with the view model. Taps on those controls and on list rows go to the view model or to
 * coroutine jobs. dispatchState draws each LeaderboardState, and onEffect acts on each
 * LeaderboardAction by opening screens, showing dialogs or navigating. The two screens started for
 * a result come back through onActivityResult, which turns the result into a LeaderboardResult for
 * LeaderboardStateJob. The adapter must be built in onViewCreated before any state arrives,
 * because dispatchState uses the lateinit field directly.
 */
package com.dralatia.library.view.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.LeaderboardRangeJob
import app.dialog.LeaderboardStateJob
import com.dralatia.library.R
import com.dralatia.library.view.activities.CheckOutGamesActivity
import com.dralatia.library.view.activities.GlobalTournamentScoreboardActivity
import com.dralatia.library.view.activities.LocationSelectorModalActivity
import com.dralatia.library.view.activities.ScoreboardActivity
import app.wifi.ListState
import app.leaderboard.SectionAdapterObject
import app.wifi.RequestHelpers
import app.wifi.setErrorState
import app.leaderboard.LeaderboardScoreFormatter as MultiTypeHolder
import app.databinding.LeaderboardBinding
import app.leaderboard.LeaderboardSectionAdapter as MultiTypeAdapter
import leaderboard2.GoToChallengeScoreboard
import leaderboard2.GoToLocationSelector
import leaderboard2.GoToScoreboard
import leaderboard2.LeaderboardAction
import leaderboard2.LeaderboardEvent
import leaderboard2.LeaderboardResult
import leaderboard2.LeaderboardState
import leaderboard2.LeaderboardViewModel
import leaderboard2.RangeEffect
import leaderboard2.ShowNetworkError
import app.dralatia.mappers.LeaderboardGroup
import app.dralatia.mappers.TimePeriod
import app.dialog.DialogConfig
import app.dialog.LeaderboardFragmentArgs
import app.dialog.LeaderboardFragmentBase
import app.gamestats.ListDividers as AppHelper
import app.ui7.FragmentLauncher as MessageDialog
import app.dialog.createActivityCheckBlock
import kotlinx.coroutines.launch

class LeaderboardFragment : LeaderboardFragmentBase<LeaderboardBinding, LeaderboardViewModel, LeaderboardState, LeaderboardEvent, LeaderboardAction>() {

    /**
     * Assigned in onViewCreated. dispatchState submits every loaded list to it, so a state that
     * arrives before it is assigned throws.
     */
    lateinit var leaderboardAdapter: MultiTypeAdapter
    /**
     * Built in onViewCreated with the user's distance type, before the adapter that takes it. The
     * setting is read once per view, so a later change shows only when the view is made again.
     */
    lateinit var scu: MultiTypeHolder

    override fun getTargetClass(): Class<LeaderboardViewModel> {
        return LeaderboardViewModel::class.java
    }

    val args: LeaderboardFragmentArgs by navArgs()

    /**
     * Only RESULT_OK results count. Code 16 is the scoreboard started in onEffect, and it gives
     * UPDATE only when the returned intent carries "UpdateData", so null data gives nothing. Code
     * 25 is the location selector, and it gives LOCATION even when data is null. For example, OK
     * with code 25 and no data launches a LOCATION job, while a cancelled result or any other code
     * launches none.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val event: LeaderboardResult? = when (requestCode) {
                16 -> when {
                    data?.hasExtra("UpdateData") == true -> LeaderboardResult.UPDATE
                    else -> null
                }
                25 -> LeaderboardResult.LOCATION
                else -> null
            }
            event?.let {
                // The job runs in the fragment's lifecycleScope, so it is cancelled when the
                // fragment is destroyed.
                lifecycleScope.launch(block = LeaderboardStateJob(this@LeaderboardFragment, it))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.leaderboard_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding goes into the shared binding field, which onViewCreated and dispatchState
        // later read through safe calls.
        binding = LeaderboardBinding.inflate(LayoutInflater.from(requireContext()), container)
        return binding!!.root
    }

    /**
     * The up arrow acts as a back press. False is returned for any other item, so it is left to
     * the host's own handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.go_to_check_out_games -> {
                val intent = Intent(activity, CheckOutGamesActivity::class.java)
                startActivity(intent)
                return true
            }
            android.R.id.home -> {
                requireActivity().onBackPressed()
                return true
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page's menu (onCreateOptionsMenu: check out games) shows only once the page asks for it.
        setHasOptionsMenu(true)
        scu = MultiTypeHolder(
            view.context,
            viewModel.userSettings.getDistanceType()
        )
        val activityCompat = requireActivity() as AppCompatActivity
        activityCompat.supportActionBar?.apply {
            // The up arrow stays hidden on this page, although onOptionsItemSelected still handles
            // home if it is shown.
            setDisplayHomeAsUpEnabled(false)
            title = getString(R.string.leaderboard)
        }
        binding?.locationSelector?.setOnClickListener {
            viewModel.openLocationSelectorShuttleData()
        }
        binding?.groupView?.apply {
            // Starts on ALL. Each choice the user makes is sent to setLeaderboard, and
            // dispatchState later resets the view to the group in the configuration.
            bind(
                childFragmentManager,
                LeaderboardGroup.ALL
            ) { viewModel.setLeaderboard(it) }
        }
        binding?.periodPicker?.setItemsAndListener(
            3
        ) { viewModel.setPeriod(it) }
        binding?.recyclerList?.apply {
            // A row tap launches createActivityCheckBlock for that item in the fragment's
            // lifecycle scope.
            leaderboardAdapter = MultiTypeAdapter(
                scu
            ) { item -> lifecycleScope.launch(block = createActivityCheckBlock(this@LeaderboardFragment, item)) }
            addItemDecoration(
                AppHelper.createDivider(
                    context
                )
            )
            adapter = leaderboardAdapter
        }
        // Runs after the adapter and formatter are set, so states reaching dispatchState find them
        // ready.
        initViewModel()
        // Launched on every view creation, tied to the fragment's lifecycle.
        lifecycleScope.launch(block = LeaderboardRangeJob(this@LeaderboardFragment))
    }

    /**
     * Initial and Loaded clear the error state, and Loading sets it. Only Loaded replaces the
     * list, so the previous rows stay visible while loading. Any other listState kind changes
     * nothing here.
     */
    override suspend fun dispatchState(state: LeaderboardState) {
        when (val result = state.listState) {
            is app.wifi.InitialState -> setErrorState(false, null)
            is app.wifi.LoadingState -> setErrorState(true, null)
            is app.wifi.LoadedState -> {
                setErrorState(false, null)
                leaderboardAdapter.submitList(result.data as List<SectionAdapterObject>)
            }
        }
        binding?.let {
            // A null configuration returns from dispatchState itself, after the list has already
            // been updated, so the controls keep their old values.
            val leaderboardInfo = state.configuration ?: return
            it.locationSelector.setLocation(leaderboardInfo.location)
            // The picker's slots follow TimePeriod's declaration order. A period with ordinal 2
            // selects position 2 and moves the shuttle there, so reordering the enum changes the
            // highlighted slot.
            val ordinal = leaderboardInfo.timePeriod.ordinal
            it.periodPicker.position = ordinal
            it.periodPicker.moveShuttle(ordinal, false, false)
            it.groupView.setLeaderboard(leaderboardInfo.group)
        }
    }

    override fun onEffect(effect: LeaderboardAction) {
        when (effect) {
            is GoToScoreboard -> {
                val intent = Intent(requireContext(), ScoreboardActivity::class.java).apply {
                    // The period goes under TimePeriod's simple class name as its key.
                    // override_location is added only for a non-null location. Request code 16
                    // matches the UPDATE branch of onActivityResult.
                    putExtra("GameMode", effect.gameMode)
                    putExtra(TimePeriod::class.java.simpleName, effect.timePeriod)
                    putExtra("leaderboard_group", effect.group)
                    effect.location?.let {
                        putExtra("override_location", it)
                    }
                }
                startActivityForResult(intent, 16)
            }
            is GoToChallengeScoreboard -> {
                val intent = Intent(
                    requireContext(),
                    GlobalTournamentScoreboardActivity::class.java
                ).putExtra("EXTRA_CHALLENGE", effect.challenge)
                // Started from the context with no request code, so no result comes back.
                requireContext().startActivity(intent)
            }
            is GoToLocationSelector -> {
                val intent = Intent(context, LocationSelectorModalActivity::class.java).apply {
                    // leaderboard_location is always put, even when null, while override_location
                    // is added only when it is not null. Code 25 yields LOCATION on return.
                    putExtra("leaderboard_location", effect.location)
                    effect.location?.let {
                        putExtra("override_location", it)
                    }
                }
                startActivityForResult(intent, 25)
            }
            is ShowNetworkError -> {
                RequestHelpers.showErrorDialog(this, effect.error)
            }
            RangeEffect.NotAvailable -> {
                val str1 = getString(R.string.error_dialog_title)
                val str2 = getString(R.string.leaderboard_rangefinder_unavailable)
                val str3 = getString(R.string.generic_dialog_continue)
                // Shown in the child fragment manager under its tag, with the title, message and
                // continue strings in that order.
                MessageDialog.newInstance(DialogConfig(str1, str2, str3, iconResId = R.drawable.ic_icon_error)).show(childFragmentManager, "RangeNotAvailableTag")
            }
            RangeEffect.Navigate -> {
                val bundle = Bundle()
                // Navigates to the rangefinder destination with an empty bundle and no navigation
                // options.
                findNavController().navigate(R.id.navigation_rangefinder, bundle, null)
            }
        }
    }

    /**
     * Inflated with no parent view.
     */
    override fun inflateBinding(inflater: LayoutInflater): LeaderboardBinding {
        return LeaderboardBinding.inflate(inflater, null)
    }
}
