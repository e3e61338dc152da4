/*
 * Lets the user move a set of shots, named by the shotUuids argument, from the argument club to
 * another club. onViewCreated loads the shots into shotList from the stats cache and the available
 * clubs into clubList, and the toggle switch flips pressedCheckMark. Reassignment answers from the
 * view model are each wrapped in an EditShotStateAction with this fragment and invoked. moveShots
 * sends the reassignment with the current toggle value and navigates up once it reports back.
 * pressedCheckMark survives recreation through the saved-state bundle.
 */
package com.dralatia.library.view.fragments.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.HiltFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import app.gamestats.EditShotFragmentArgs
import app.gamestats.EditShotMode
import com.dralatia.library.R
import com.dralatia.library.view.model.Club
import dagger.hilt.android.AndroidEntryPoint
import app.feature.stats.EditShotAction
import app.feature.stats.EditShotViewModel
import app.tracer.EditShotFragmentBinding
import app.leaderboard.EditShotAdapter
import app.leaderboard.EditShotClubAdapter
import app.gamestats.EditShotStateAction
import app.wifi.setErrorState
import helpers.setOnBackPressed as setOnBackKeyListener
import helpers.setDialogResultListener

@AndroidEntryPoint
class EditShotFragment : HiltFragment() {
    /**
     * Assigned first thing in onViewCreated, and every adapter and listener callback uses it.
     */
    private lateinit var viewModel: EditShotViewModel
    var binding: EditShotFragmentBinding? = null
    private lateinit var shotAdapter: EditShotAdapter
    /**
     * Built on first access in onViewCreated, from the argument club and this fragment.
     */
    private val adapter by lazy { EditShotClubAdapter(argsDelegate.club, this) }
    private val argsDelegate: EditShotFragmentArgs by navArgs()
    var shots: List<String>? = null
    /**
     * Flipped by the toggle switch, saved under "PressedCheckMark" and passed to reassignShots.
     */
    private var pressedCheckMark = false

    var club: Club? = null

    var state: EditShotMode = EditShotMode.PICKING

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = EditShotFragmentBinding.inflate(layoutInflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        //save the value of pressedCheckMark
        outState.putBoolean("PressedCheckMark", pressedCheckMark)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //get the edit shot view model
        viewModel = ViewModelProvider(this)[EditShotViewModel::class.java]
        viewModel.screenSetup.configure { }

        //restore the saved value of pressedCheckMark
        if (savedInstanceState != null) {
            // When the key is missing, the default is false.
            pressedCheckMark = savedInstanceState.getBoolean("PressedCheckMark", false)
        }

        setOnBackKeyListener { findNavController().navigateUp() }
        binding?.apply {
            // A change to a shot's visibility goes to the view model as EditShotVisibility.
            shotAdapter = EditShotAdapter(argsDelegate.club.guid) { viewModel.onAction(EditShotAction.EditShotVisibility(it)) }
            shotList.adapter = shotAdapter
            clubList.adapter = adapter
            shotList.addItemDecoration(
                DividerItemDecoration(
                    root.context,
                    DividerItemDecoration.VERTICAL
                )
            )

            toggleSwitch.setOnClickListener {
                // The local flag flips before the view model is told, so the value later sent by
                // moveShots matches the switch.
                pressedCheckMark = !pressedCheckMark
                viewModel.onAction(EditShotAction.CheckMarkPressed)
            }
        }

        // Called before the clubs load and cleared with setErrorState(false, null) when the club
        // list arrives.
        setErrorState(true, null)

        viewModel.fetchClubs().observe(viewLifecycleOwner) {
            adapter.setClubs(it)
            setErrorState(false, null)
        }

        val shotList = argsDelegate.shotUuids.toList()
        shots = shotList

        // The cache flow becomes LiveData in the view model's coroutine context and is observed
        // with the view lifecycle.
        viewModel.repository.statsCache.getShotsByGuid(shotList)
            .asLiveData(viewModel.viewModelScope.coroutineContext)
            .observe(viewLifecycleOwner) {
                shotAdapter.setData(it)
            }

        // On the "ReassignShots" dialog, confirm sends ConfirmReassignPressed and cancel sends
        // CancelPressed.
        setDialogResultListener(
            "ReassignShots",
            { viewModel.onAction(EditShotAction.ConfirmReassignPressed) },
            { viewModel.onAction(EditShotAction.CancelPressed) }
        )
        viewModel.reassignAnswers.observe(viewLifecycleOwner) { EditShotStateAction(this, it)() }

    }

    /**
     * Example: moving to the argument club itself calls setErrorState with no text and always
     * navigates up when done. Moving to another club shows the loading string and navigates up
     * only when finishAfterMove is true.
     */
    fun moveShots(list: List<String>, club: Club, isShared: Boolean, finishAfterMove: Boolean) {
        val isSameClub = club == argsDelegate.club

        if (isSameClub) {
            setErrorState(true, null)
        } else {
            setErrorState(true, getString(R.string.loading))
        }
        // The arguments are game id, shot ids, the toggle value, the inverse of isShared, then the
        // source and target club guids.
        viewModel.reassignShots(
            argsDelegate.gameSession.gameId,
            list,
            pressedCheckMark,
            !isShared,
            argsDelegate.club.guid,
            club.guid
        ).observe(viewLifecycleOwner) {
            // Cleared on every emission of the result.
            setErrorState(false, null)
            if (isSameClub || finishAfterMove) {
                findNavController().navigateUp()
            }
        }
    }
}
