/*
 * Lists the third-party sign-in providers linked to the account and offers an information dialog
 * from the options menu. onCreateView inflates the layout and stores the binding. onViewCreated
 * then obtains the view model and calls setupOption for Google, Facebook and Apple, so each row is
 * filled in or hidden according to the repository's linkedThirdParties. The view model must be
 * assigned before any setupOption call, since it is lateinit.
 */
package com.dralatia.library.view.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.dialog.HiltFragment as Fragment
import androidx.lifecycle.ViewModelProvider
import com.dralatia.library.enums.ThirdParty
import dagger.hilt.android.AndroidEntryPoint
import databinding.LoginOptionsBinding
import app.event.store.RowBinding
import app.dialog.DialogConfig
import app.ui7.FragmentLauncher
import viewmodel.LoginOptionsViewModel

@AndroidEntryPoint
class LoginOptionsFragment : Fragment() {

    /**
     * Null until onCreateView runs; onViewCreated reads it afterwards.
     */
    private var binding: LoginOptionsBinding? = null
    private lateinit var viewModel: LoginOptionsViewModel

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(2131689480, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = LoginOptionsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only this menu item is handled; returning false for any other item lets the activity or
        // other fragments process it.
        return if (item.itemId == 2131362510) {
            FragmentLauncher.createDialog(
                DialogConfig(
                    title = getString(2132018076),
                    message = getString(2132018077),
                    blueButton = getString(2132018342),
                    iconResId = 2131231357
                )
            ).show(parentFragmentManager, "information_dialog")
            true
        } else {
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned here, before setupOption reads viewModel.repository; an earlier read would
        // throw UninitializedPropertyAccessException.
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[LoginOptionsViewModel::class.java]
        // Without this call, onCreateOptionsMenu is never called and the information item does not
        // appear.
        setHasOptionsMenu(true)

        binding?.let { binding ->
            setupOption(binding.google, 2132017964, 2131231309, ThirdParty.GOOGLE)
            setupOption(binding.facebook, 2132017898, 2131231280, ThirdParty.FACEBOOK)
            setupOption(binding.apple, 2132017247, 2131231228, ThirdParty.APPLE)
        }
    }

    // Shows the row only for third parties that are in the view model's list.
    private fun setupOption(optionBinding: RowBinding, titleRes: Int, iconRes: Int, party: ThirdParty) {
        val contains = viewModel.repository.linkedThirdParties.contains(party)
        val root = optionBinding.root
        when (contains) {
            true -> {
                root.visibility = View.VISIBLE
                optionBinding.titleText.text = getString(titleRes)
                optionBinding.selection.text = getString(2132017437)
                optionBinding.icon.run {
                    setImageResource(iconRes)
                    // Clears any tint set by the layout, so the provider icon keeps its own
                    // colors.
                    imageTintList = null
                }
                // The row gets no click listener here, so the arrow is hidden.
                optionBinding.arrowIcon.visibility = View.GONE
            }

            false -> {
                root.visibility = View.GONE
            }
        }
    }
}
