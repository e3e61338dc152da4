/*
 * Reacts to field state emissions by starting a validation coroutine in the login view model's
 * scope. The kind fixed at construction picks the email validator (0) or the password validator
 * (any other value). The emitted value is ignored, and the text is read from the binding at the
 * moment of each emission.
 */
package app.onboarding

import androidx.lifecycle.viewModelScope
import app.account2.FieldValidationCoroutine
import app.account2.PasswordFieldValidationCoroutine
import app.databinding.LoginBinding
import com.dralatia.library.view.fragments.onboarding.LoginFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LoginSubmitHandler(
    private val fragment: LoginFragment,
    private val binding: LoginBinding,
    private val kind: Int,
) : FlowCollector<Any?> {
    // Re-validates the email (kind 0) or password text in the view model on every field state change.
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            val vm = fragment.getViewModel()
            // launch does not suspend, so emit returns right away and a burst of emissions can
            // start several validations that run side by side.
            vm.viewModelScope.launch(
                block =
                FieldValidationCoroutine(vm,
                    binding.email.text, null
                ))
            return
        }
        // Any kind other than 0 reaches this path, not only 1.
        val vm = fragment.getViewModel()
        vm.viewModelScope.launch(
            block =
                PasswordFieldValidationCoroutine(vm,
                    binding.password.text, null
                ))
    }
}
