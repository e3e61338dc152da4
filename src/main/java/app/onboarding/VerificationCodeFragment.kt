package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.dialog.HiltFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dralatia.library.R
import extensions.onTextChanged

/**
 * The page where the code that the back end sent by e-mail is typed: the forgotten-password step
 * (ForgotPasswordEnterCodeFragment) and the account linking (ConnectToAccountCodeFragment). Once the
 * field holds a whole code it goes to [onCodeSubmitted]; [observeUiState] is where a page follows its
 * view model, and [sendVerificationCode] where it asks for a code. Its view model comes from the app's
 * component (Hilt's base, as app.hilt.fragment.BaseHiltFragment is for the forgotten-password page).
 */
abstract class VerificationCodeFragment<VM : ViewModel> : HiltFragment() {

    abstract val viewModelClass: Class<VM>

    private var viewModel: VM? = null

    /** The code field and the line under it, while the page has a view. */
    var codeInput: EditText? = null
    var messageText: TextView? = null

    fun getViewModel(): VM = viewModel!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.verification_code, container, false)
        codeInput = view.findViewById(R.id.code_input)
        messageText = view.findViewById(R.id.code_message)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[viewModelClass]
        codeInput?.onTextChanged { if (it.length == CODE_LENGTH) onCodeSubmitted(it) }
        observeUiState()
    }

    override fun onDestroyView() {
        codeInput = null
        messageText = null
        super.onDestroyView()
    }

    /** Shows [text] under the code. */
    fun showMessage(text: CharSequence) {
        messageText?.text = text
    }

    open fun observeUiState() {}

    open fun sendVerificationCode() {}

    abstract fun onCodeSubmitted(code: String)

    companion object {
        /** The back end's codes have six digits. */
        const val CODE_LENGTH = 6
    }
}
