/*
 * Shows the score types in a RecyclerView and hands the one the user picks back to the previous
 * screen. onViewCreated builds the adapter, and its click callback sends ScoreTypeSelected to the
 * view model. dispatchState fills the action bar and the adapter from ScoreTypeData. onEffect
 * takes UpdateScoreType, publishes it as a fragment result and pops the back stack. The adapter
 * only exists after onViewCreated, so state that arrives earlier still sets the header but skips
 * the list.
 */
package com.dralatia.library.feature.stats.mypractice.scoretype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.dralatia.library.R
import app.databinding.LinearListBinding
import extensions.setActionBarSubtitle
import extensions.setTextOrHide as setActionBarTitle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.feature.scoretype.HiltBaseFragment
import app.feature.scoretype.ScoreTypeAdapter
import app.feature.scoretype.ScoreTypeData
import app.feature.scoretype.ScoreTypeListItem
import app.feature.scoretype.ScoreTypeSelected
import app.feature.scoretype.ScoreTypeSelectorViewModel
import app.feature.scoretype.ScoreTypeUiState
import app.feature.scoretype.UpdateScoreType

internal class ScoreTypeSelectorFragment : HiltBaseFragment<LinearListBinding,
    ScoreTypeSelectorViewModel, ScoreTypeUiState, ScoreTypeSelected, UpdateScoreType>() {

    /**
     * Null until onViewCreated creates it; the safe call in dispatchState skips submitList while
     * it is null.
     */
    var scoreTypeAdapter: ScoreTypeAdapter? = null

    override fun inflateBinding(inflater: LayoutInflater): LinearListBinding {
        val view = inflater.inflate(R.layout.linear_list, null, false)
        // Looks up the list by ID and throws a NullPointerException naming the resource if the
        // layout has no such view.
        val listView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.list_view)
            )
        // The cast requires the root of linear_list to be a LinearLayout, otherwise it throws
        // ClassCastException.
        return LinearListBinding(view as LinearLayout, listView)
    }

    override fun getTargetClass() = ScoreTypeSelectorViewModel::class.java

    override suspend fun dispatchState(uiState: ScoreTypeUiState) {
        // Any other UiState subtype is ignored, so the current title and list stay as they are.
        if (uiState is ScoreTypeData) {
            binding?.let {
                // The club display name becomes the title and the club nickname becomes the
                // subtitle.
                setActionBarTitle(uiState.headerState.clubDisplayName)
                setActionBarSubtitle(uiState.headerState.clubNickname)
                scoreTypeAdapter?.submitList(uiState.scoreTypeItems as List<ScoreTypeListItem>)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the host activity to be an AppCompatActivity; the up indicator becomes
        // the back-arrow drawable.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        // Setup the RecyclerView
        binding?.let {
            val dividerItemDecoration = DividerItemDecoration(
                it.root.context, DividerItemDecoration.VERTICAL
            )
            it.listView.addItemDecoration(dividerItemDecoration)

            // A tap does not return a result directly; it only reaches the view model as a
            // ScoreTypeSelected action.
            val onScoreTypeSelect = { scoreType: ScoreTypeSelection ->
                viewModel.onAction(ScoreTypeSelected(scoreType = scoreType))
            }
            scoreTypeAdapter = ScoreTypeAdapter(onScoreTypeSelect)
            it.listView.adapter = scoreTypeAdapter
        }
    }

    /**
     * "result_score_type" is both the request key and the bundle key, so the listener must use the
     * same string for both.
     */
    override fun onEffect(effect: UpdateScoreType) {
        // The result goes to the page below (its fragment result listener) before popBackStack.
        setFragmentResult("result_score_type", bundleOf("result_score_type" to effect.scoreType))
        findNavController().popBackStack()
    }
}
