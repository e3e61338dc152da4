/*
 * Feeds the view model's event flow into ForgotPasswordStateCollector in its view-state mode,
 * suspending until that flow completes.
 */
package app.hilt.fragment

import com.dralatia.library.view.fragments.onboarding.forgotpassword.ForgotPasswordEnterEmailFragment

internal class ForgotPasswordViewModelObserver(
    private val fragment: ForgotPasswordEnterEmailFragment
) {

    suspend operator fun invoke() {

        fragment.viewModel.eventFlow.collect(
            ForgotPasswordStateCollector(
                fragment,
                1
            )
        )
    }

}
