/*
 * Feeds the email field's shared state flow into ForgotPasswordStateCollector in its email mode,
 * wrapped in StateMachineCollector and SuspendingDispatcher; invoke suspends as long as that
 * collection runs.
 */
package app.hilt.fragment

import app.assignment.StateMachineCollector
import app.core3.Dispatcher
import app.dispatch3.SuspendingDispatcher
import com.dralatia.library.view.fragments.onboarding.forgotpassword.ForgotPasswordEnterEmailFragment

class ForgotPasswordStateObserver(
    private val binding: Dispatcher,
    private val fragment: ForgotPasswordEnterEmailFragment
) {

    suspend operator fun invoke() {

        binding.edittextEmailAddress.sharedStateFlow
            .collect(SuspendingDispatcher(
                StateMachineCollector(
                    ForgotPasswordStateCollector(
                        fragment,
                        0
                    ),
                    18,
                    binding
                ),
                3
            ))

    }

}
