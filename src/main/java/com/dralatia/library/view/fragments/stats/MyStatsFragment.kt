/*
 * Lists game modes as rows that open a practice screen for the tapped mode and club. onCreateView
 * inflates the layout by hand and builds the binding. onViewCreated creates the adapter with a
 * single MY_PRACTICE row, and onStart then marks the screen busy and replaces the rows with the
 * view model's list. The order matters: the adapter must exist before onStart's observer submits
 * to it.
 */
package com.dralatia.library.view.fragments.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gamestats.MyStatsBinding
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.fragments.stats.GameModeRowAdapter as RowAdapter
import app.leaderboard.StatsGameModeObject
import app.events3.ScreenActionEvent
import app.gamestats.ListDividers as AppHelper
import app.gamestats.HiltMyStatsFragment
import app.wifi.ScoreFormatter
import extensions.addBackPressHandler as attachBackPress
import app.wifi.RequestHelpers.Companion.setErrorState as setFlag
import utils.BindingUtils
import app.feature.stats.GameModesViewModel
import androidx.viewbinding.ViewBindings

class MyStatsFragment : HiltMyStatsFragment() {
    lateinit var binding: MyStatsBinding
    lateinit var statsViewModel: GameModesViewModel
    lateinit var adapter: RowAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        statsViewModel = ViewModelProvider(this)[GameModesViewModel::class.java]

        statsViewModel.tracker.track(ScreenActionEvent(28))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_my_stats, container, false)
        // The binding is built by hand, so a layout without statsList fails here with the resource
        // name in the message.
        val list = ViewBindings.findChildViewById(view, R.id.statsList) as RecyclerView?
        if (list == null) {
            val resourceName = view.resources.getResourceName(R.id.statsList)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val layout = view as ConstraintLayout
        binding = MyStatsBinding(layout, 21, list)
        return layout
    }

    override fun onStart() {
        super.onStart()

        // Set true before observing and false on each delivered list, so the flag stays on until
        // the view model's first result.
        setFlag(true, null)

        statsViewModel.loadedState().observe(viewLifecycleOwner) { modes ->
            adapter.submitList(modes)
            setFlag(false, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        attachBackPress()
        val binding = this.binding

        val distanceType = statsViewModel.userRepository.getDistanceType()
        val angleMode = statsViewModel.userRepository.getSpeedUnit()
        val scoreFormatter = ScoreFormatter(requireContext(), distanceType, angleMode)
        // Tapping a row navigates to the practice screen with that row's game mode and club.
        adapter = RowAdapter(scoreFormatter) { gameMode, club ->
            findNavController().navigate(
                MyStatsFragmentDirections.actionStatsPanelToMyPractice(
                    gameMode,
                    club
                )
            )
        }
        // Vertical list with a divider item decoration, using the context taken from the binding.
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        (binding.c as RecyclerView).let {
            it.layoutManager = layoutManager
            it.addItemDecoration(
                AppHelper.createDivider(BindingUtils.getContext(binding))
            )
            it.adapter = adapter
        }

        // Initial content: one MY_PRACTICE row with null stats, shown until the observer in
        // onStart submits the loaded list.
        val values: Iterable<GameMode> = listOf(GameMode.MY_PRACTICE)
        adapter.submitList(values.map { StatsGameModeObject(it, null, null, null) })
    }
}
