/*
 * Handles values from two flows on the account settings screen, with the type choosing how they
 * are read. Type 0 reads authentication results from the link layout, and any other type reads
 * link results from the view model. Each value is cast without a check, so a collector paired with
 * the wrong flow throws ClassCastException on its first emission. A received token starts the
 * third-party login. A successful link shows a confirmation dialog and then refreshes visibility.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import app.account3.LinkGdoError
import app.account3.LinkGdoResult
import app.account3.LinkGdoSuccess
import app.account3.ThirdPartyLoginCoroutine
import app.dialog.DialogConfig
import app.map.AccessTokenReceived
import app.map.AuthResult
import app.map.ErrorReceived
import app.ui7.FragmentLauncher
import app.wifi.RequestHelpers
import com.dralatia.library.view.fragments.profile.AccountSettingsFragment
import com.dralatia.library.view.fragments.profile.binding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

public class AccountSettingsEventCollector(
    private val fragment: AccountSettingsFragment,
    private val type: Int,
) : FlowCollector<Any?> {

    public override suspend fun emit(value: Any?): Unit {
        when (type) {
            // GDO layout login events
            0 -> {
                val event: AuthResult = value as AuthResult
                // AuthResult subtypes other than these two pass through with no effect.
                when (event) {
                    is AccessTokenReceived -> {
                        val token: String? = event.token
                        // A null token is ignored and the page is not cleared. Only a present
                        // token or an error clears it.
                        if (token != null) {
                            val viewModel = fragment.viewModel
                            // Login is launched in viewModelScope rather than the fragment's
                            // scope, so it is not cancelled when the fragment's lifecycle ends.
                            viewModel.viewModelScope.launch(block = ThirdPartyLoginCoroutine(viewModel, token))
                            val binding = fragment.binding
                            if (binding != null) {
                                binding.gdoLayout.clearPage()
                            }
                        }
                    }
                    is ErrorReceived -> {
                        val binding = fragment.binding
                        if (binding != null) {
                            binding.gdoLayout.clearPage()
                        }
                    }
                }
            }
            // Account link results from the view model
            else -> {
                val result: LinkGdoResult = value as LinkGdoResult
                when (result) {
                    is LinkGdoError -> {
                        RequestHelpers.showErrorDialog(fragment, result.error)
                    }
                    is LinkGdoSuccess -> {
                        val title: String = fragment.getString(2132018330)
                        // The body resource is formatted with another string resource as its
                        // argument.
                        val body: String = fragment.getString(2132018329, fragment.getString(2132017934))
                        val actionButton: String = fragment.getString(2132018342)
                        FragmentLauncher.newDialog(
                            DialogConfig(
                                title,
                                body,
                                actionButton,
                                iconResId = 2131231375,
                            ),
                        )
                            .show(fragment.parentFragmentManager, "successfulAccountLinkDialog")
                        fragment.updateVisibility()
                    }
                }
            }
        }
    }
}
