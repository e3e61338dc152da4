/*
 * Asks for a verification code when the screen opens and submits the entered code to link an
 * account. On view creation it sends a code to the email from the navigation arguments. When a
 * code is submitted it shows an in-progress message and passes the code, auth data and third party
 * to the view model. Outcomes come back through the view model's uiState flow and are handled in
 * observeUiState.
 */
package com.dralatia.library.view.fragments.onboarding.connect

import accountviewmodel.ConnectToAccountCodeUIState
import accountviewmodel.ConnectToAccountCodeViewModel
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.dralatia.library.R
import app.connect.ConnectToAccountCodeFragmentArgs
import app.connect.connectCodeDismissCoroutine
import app.onboarding.VerificationCodeFragment
import extensions.applyErrorState
import extensions.showError
import extensions.showErrorDialog
import app.map.DefaultOption
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import messages.UiMessage

class ConnectToAccountCodeFragment : VerificationCodeFragment<ConnectToAccountCodeViewModel>() {
    override val viewModelClass: Class<ConnectToAccountCodeViewModel>
        get() = ConnectToAccountCodeViewModel::class.java

    private val args by navArgs<ConnectToAccountCodeFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so a fresh code is requested every time this view is created,
        // including when it is recreated.
        sendVerificationCode()
    }

    override fun observeUiState() {
        // This uses the fragment's lifecycleScope rather than the view's, so collection lasts
        // until the fragment itself is destroyed.
        lifecycleScope.launch {
            // collectLatest cancels the handling of an older state when a newer one arrives.
            getViewModel().uiState.collectLatest {
                when (it) {
                    ConnectToAccountCodeUIState.OnDismissClicked -> {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                    // On a successful link, control passes to connectCodeDismissCoroutine rather
                    // than to any navigation here.
                    ConnectToAccountCodeUIState.Linked -> connectCodeDismissCoroutine()
                    // A refused code (or code request): the in-progress text goes, and the error shows.
                    is ConnectToAccountCodeUIState.Failed -> {
                        applyErrorState(DefaultOption.INSTANCE)
                        showErrorDialog(it.error)
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun sendVerificationCode() {
        val viewModel = getViewModel()
        val email = args.authData.email
        // Launched in viewModelScope, so the request keeps running if the view goes away and stops
        // only when the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.sendCode(email)
        }
    }

    override fun onCodeSubmitted(code: String) {
        // The progress text goes through the error slot, so the error state applied on failure
        // replaces it.
        showError(UiMessage(getString(R.string.text_verification_in_progress)))
        val viewModel = getViewModel()
        val authData = args.authData
        val thirdParty = args.thirdParty
        viewModel.viewModelScope.launch {
            viewModel.submitCode(code, authData, thirdParty)
        }
    }
}
