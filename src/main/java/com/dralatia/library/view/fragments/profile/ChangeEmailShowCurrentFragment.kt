/*
 * Shows the signed-in account's current email and moves on to the screen for changing it, either
 * from an options menu item or from a navigation argument. onCreateView binds the email TextView
 * after checking that a second required view exists. onViewCreated obtains ChangeEmailViewModel
 * and fills in the email; when the edit argument is set, it navigates on at once without waiting
 * for a tap. The menu that offers the change is inflated only for accounts without a GDO login.
 */
package com.dralatia.library.view.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.HiltFragment as Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.dralatia.library.enums.ThirdParty
import dagger.hilt.android.AndroidEntryPoint
import holders.EmailInfoBinding
import presentation.ChangeEmailViewModel
import app.profile.ChangeEmailShowCurrentFragmentArgs

@AndroidEntryPoint
class ChangeEmailShowCurrentFragment : Fragment() {
    private lateinit var viewModel: ChangeEmailViewModel
    private var binding: EmailInfoBinding? = null
    /**
     * navArgs parses the arguments from the fragment's argument Bundle lazily, on first access.
     */
    private val viewModelDelegate by navArgs<ChangeEmailShowCurrentFragmentArgs>()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val contains = viewModel.userRepository.loginTypes().contains(ThirdParty.GDO)
        // With a GDO login no menu is added, so onOptionsItemSelected never sees the change item.
        if (!contains) {
            inflater.inflate(2131689475, menu)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558497, container, false)
        // missingId names the first required view not found; the second TextView is checked but
        // not stored.
        var missingId = 2131362303
        val email = ViewBindings.findChildViewById<TextView>(view, 2131362303)
        if (email != null) {
            missingId = 2131362305
            if (ViewBindings.findChildViewById<TextView>(view, 2131362305) != null) {
                val root = view as ConstraintLayout
                binding = EmailInfoBinding(22, root, email, false)
                return root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == 2131362289) {
            val args = Bundle()
            // Navigates with an empty Bundle and no NavOptions; onViewCreated makes the same call
            // when the edit argument is true.
            findNavController().navigate(2131361956, args, null)
            true
        } else {
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            .get(ChangeEmailViewModel::class)

        // When edit is true, the screen goes straight to the same destination the menu item opens.
        if (viewModelDelegate.edit) {
            val args = Bundle()
            findNavController().navigate(2131361956, args, null)
        }

        binding?.let {
            // A null email() shows as empty text.
            it.email.text = viewModel.userRepository.account.email()
        }
    }
}
