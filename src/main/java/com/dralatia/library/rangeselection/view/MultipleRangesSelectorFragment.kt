/*
 * Lists the ranges associated with an event and handles the user's actions on them, driven by
 * RangeSelectorViewModel. On view creation it sets up the RecyclerView, turns each value from the
 * adapter's dispatcher into a SelectRange intent, sets the host title and sends
 * InitialiseRangeList with the range ids from the navigation arguments. Each rendered state shows
 * or hides the loading overlay and submits the ranges sorted by name. Each effect opens another
 * screen, shows an error or navigates up. One lazily built adapter is shared by the list, the
 * click collector and renderState.
 */
package com.dralatia.library.rangeselection.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.ListSelectorFragmentBase
import app.adapter2.MultipleRangesSelectorFragmentArgs
import app.listeners.InitialiseRangeList
import com.dralatia.library.rangeselection.view.RangeListAdapter as RangeItemViewHolder
import app.databinding.ListScreenBinding
import app.dispatch.ActivityHost
import app.host.HostContext
import app.listeners.GoToHybridRangeSelector
import app.listeners.GoToScanQrCode
import app.listeners.GoToTrh
import app.listeners.ItemListener
import app.listeners.MultipleRangesSelectorState
import app.listeners.NavigateUp
import app.listeners.OpenWifiConnector
import app.listeners.OverlayState
import app.listeners.RangeSelectorViewModel
import app.listeners.SelectRange
import app.listeners.ShowError
import app.listeners.ValueListener
import ui.selection.SpacingItemDecoration
import app.ui5.findNavController
import app.ui5.lazyInitializer
import app.wifi.cloneInflaterWithTheme
import app.wifi.openRangeSelector
import app.wifi.openScanQrForRange
import app.wifi.runWithActivity
import app.wifi.setErrorState
import app.wifi.showErrorDialog
import com.dralatia.library.R
import com.dralatia.library.view.activities.WiFiConnectorActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class MultipleRangesSelectorFragment : ListSelectorFragmentBase<ListScreenBinding, RangeSelectorViewModel, MultipleRangesSelectorState, ItemListener, ValueListener>() {

    private val viewModelDelegate: MultipleRangesSelectorFragmentArgs by navArgs()

    /**
     * Every access returns the same adapter instance. So the adapter attached to the list is also
     * the one whose dispatcher is collected and whose list renderState replaces.
     */
    private val adapterLazy = lazyInitializer { RangeItemViewHolder() }

    /**
     * Activity result launchers must be registered while the fragment is being created, not in a
     * later callback. A connected result (RESULT_OK) plays the picked range: see
     * onWifiConnectorResult.
     */
    private val wifiConnectorLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { onWifiConnectorResult(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If binding is null the list is not configured, but the coroutines below are still
        // started.
        binding?.let {
            val layoutManager = LinearLayoutManager(requireContext())
            val spacingItemDecoration =
                SpacingItemDecoration(resources.getDimension(R.dimen.space_md))
            it.recyclerList.apply {
                this.layoutManager = layoutManager
                this.addItemDecoration(spacingItemDecoration)
                this.adapter = adapterLazy.value
            }
        }

        // Each view model call gets its own coroutine, so one that suspends for long does not hold
        // up the others. The selection collector follows the view's lifecycle, not the fragment's.
        viewLifecycleOwner.lifecycleScope.launch {
            adapterLazy.value.dispatcher.collect { sendIntent(SelectRange(it)) }
        }

        runWithActivity<HostContext> {
            it.setTitle(R.string.ranges_associated_with_this_event)
        }

        lifecycleScope.launch {
            // This uses the fragment's lifecycleScope, not the view's, and runs on every
            // onViewCreated, so a recreated view sends InitialiseRangeList again. The id array is
            // copied into a list first.
            sendIntent(InitialiseRangeList(viewModelDelegate.rangeIds.toList()))
        }
    }

    override fun onEffect(effect: ValueListener) {
        when (effect) {
            is OpenWifiConnector -> {
                // The connector's result comes back through the callback registered in
                // wifiConnectorLauncher.
                wifiConnectorLauncher.launch(
                    Intent(
                        requireContext(),
                        WiFiConnectorActivity::class.java
                    )
                )
            }

            NavigateUp -> {
                findNavController().navigateUp()
            }

            is ShowError -> {
                showErrorDialog(effect.exception)
            }

            is GoToScanQrCode -> {
                openScanQrForRange(effect.range)
            }

            is GoToTrh -> {
                // When no activity is attached, activity is null and nothing is launched.
                activity?.let {
                    ActivityHost(it, 26).launchTrh(effect.configuration)
                }
            }

            is GoToHybridRangeSelector -> {
                openRangeSelector(effect.range)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): ListScreenBinding {
        return ListScreenBinding.inflate(inflater.cloneInflaterWithTheme(2132082701), null, false)
    }

    override fun getViewModelClass(): Class<RangeSelectorViewModel> {
        return RangeSelectorViewModel::class.java
    }

    override suspend fun renderState(state: MultipleRangesSelectorState) {
        // The overlay is shown only for OverlayState.LOADING; any other overlay state clears it.
        setErrorState(state.overlayState == OverlayState.LOADING, null)

        // sortedWith builds a new list and leaves state.ranges unchanged. For example, ranges
        // named "B" and "A" are shown as "A", "B".
        adapterLazy.value.submitList(
            state.ranges.sortedWith(compareBy { it.name })
        )
    }
}
