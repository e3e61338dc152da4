/*
 * Handles the code-entry step of a password reset on top of BaseEnterCodeFragment. An entered code
 * goes to the view model for checking. Success opens the new-password screen with the email, and
 * failure calls verifyEmail again with the same email.
 */
package com.dralatia.library.view.fragments.onboarding.forgotpassword

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dralatia.library.R
import forgotpassword.BaseEnterCodeFragment
import forgotpassword.ForgotPasswordEnterCodeFragmentArgs
import kotlinx.coroutines.launch
import app.account2.OneTimeCodeViewModel

class ForgotPasswordEnterCodeFragment :
    BaseEnterCodeFragment<OneTimeCodeViewModel>() {

    override val viewModelClass: Class<OneTimeCodeViewModel>
        get() = OneTimeCodeViewModel::class.java

    private val args by navArgs<ForgotPasswordEnterCodeFragmentArgs>()

    override fun onVerificationSuccess() {
        val email = args.email
        val bundle = Bundle()
        // The arguments use literal bundle keys rather than generated args, so the compiler does
        // not check these keys against the destination.
        bundle.putString("email", email)
        bundle.putBoolean("isForgotPassword", true)
        findNavController().navigate(R.id.actionEnterNewPassword, bundle, null)
    }

    override fun onVerificationFailed() {
        val viewModel = getViewModel()
        val email = args.email
        viewModel.viewModelScope.launch {
            viewModel.verifyEmail(email)
        }
    }

    override fun onCodeEntered(code: String) {
        val viewModel = getViewModel()
        // The check runs in viewModelScope, so it outlives the view and ends only when the view
        // model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.verifyCode(code)
        }
    }
}
