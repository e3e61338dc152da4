/*
 * Shows the glossary as a divided vertical list, inside an MVI base fragment that is tied to
 * GlossaryViewModel. The view binding comes from inflateBinding. onViewCreated sets the activity
 * title and connects the RecyclerView to a single adapter. Every state passed to dispatchState
 * replaces the adapter's list, and the NavigateBack effect moves up the navigation stack.
 */
package com.dralatia.library.glossary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.dralatia.library.R
import app.databinding.RecyclerPanelBinding
import extensions.runWithActivity
import glossary.GlossaryAdapter
import glossary.GlossaryEffect
import glossary.GlossaryIntent as GlossaryEvent
import glossary.GlossaryState
import glossary.GlossaryViewModel
import glossary.InjectableGlossaryFragment
import app.mvi.UiEffect
import app.mvi.ViewState

class GlossaryFragment :
    InjectableGlossaryFragment<RecyclerPanelBinding, GlossaryViewModel, GlossaryState, GlossaryEvent, GlossaryEffect>() {
    /**
     * Tells the base class which ViewModel class to obtain.
     */
    override fun getTargetClass() = GlossaryViewModel::class.java
    /**
     * Created once per fragment instance, so every state goes to the same adapter, which compares
     * lists using its DIFF_CALLBACK.
     */
    private val adapter = GlossaryAdapter(GlossaryAdapter.DIFF_CALLBACK)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runWithActivity(this) { activity ->
            activity.title = getString(R.string.glossary)
        }

        // If the binding is null, the list is left without a layout manager or adapter.
        binding?.run {
            recyclerList.apply {
                layoutManager = LinearLayoutManager(context)
                // Qualified because inside apply a bare adapter would refer to the RecyclerView's
                // own property.
                adapter = this@GlossaryFragment.adapter
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): RecyclerPanelBinding {
        // Inflated with no parent and attachToRoot false, so the caller is responsible for
        // attaching the returned root.
        val view = inflater.inflate(R.layout.recycler_panel, null, false)
        val recyclerList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_list)
        // Fails with the resource name when the layout lacks recycler_list, matching the check
        // used for other bindings.
        if (recyclerList == null) {
            val resourceName = view.resources.getResourceName(R.id.recycler_list)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Throws ClassCastException if the layout root is not a RelativeLayout.
        return RecyclerPanelBinding(view as RelativeLayout, recyclerList)
    }

    override suspend fun dispatchState(state: GlossaryState) {
        state as GlossaryState
        // submitList swaps in the new list and the adapter diffs it against the previous one.
        adapter.submitList(state.glossaryList)
    }

    override fun onEffect(effect: GlossaryEffect) {
        when (effect as GlossaryEffect) {
            // navigateUp returns to the previous destination in the navigation graph.
            GlossaryEffect.NavigateBack -> findNavController().navigateUp()
        }
    }
}
