/*
 * Shows the private event terms and conditions as Compose content inside a plain fragment, with
 * back from the screen navigating up and a custom up indicator on the host's action bar.
 */
package com.dralatia.library.event.termsandconditions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

class PrivateEventTermsAndConditionsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // Disposing when the view tree's lifecycle is destroyed ties the composition to the
        // fragment's view, not to the fragment, which can outlive its view on the back stack.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            PrivateEventTermsAndConditionsScreen(onBack = { findNavController().navigateUp() })
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast assumes the host is an AppCompatActivity and throws otherwise; a missing action
        // bar is simply skipped.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.setHomeAsUpIndicator(2131231264)
    }
}
