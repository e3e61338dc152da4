/*
 * Emits the given editable's text, or an empty string when it is null, into the fragment's
 * lazyEmailHint flow.
 */
package app.onboarding

import android.text.Editable
import com.dralatia.library.view.fragments.onboarding.LoginFragment

class PasswordTextSubmitter(
    private val fragment: LoginFragment,
    private val editable: Editable?,
) {
    suspend fun submit() {
        fragment.lazyEmailHint.value.emit(editable?.toString().orEmpty())
    }
}
