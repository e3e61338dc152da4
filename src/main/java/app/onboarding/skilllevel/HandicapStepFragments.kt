package app.onboarding.skilllevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.dialog.handicap.UpdateHandicap as HandicapEntered
import app.handicap2.HandicapAction
import app.handicap2.Done
import app.handicap2.EnterHandicapViewModel
import app.handicap2.GoToNextPage
import app.handicap2.HandicapEffect
import app.handicap2.HandicapState
import app.handicap2.Loading
import app.handicap2.Ready
import app.handicap2.ShowEnterHandicapDialog
import app.handicap2.StoreHandicapError
import app.handicap2.SubmitResults
import app.handicap2.UpdateHandicap
import app.model.HandicapSkill
import app.onboarding.LoginBaseFragment
import app.wifi.cloneInflaterWithTheme
import com.dralatia.library.R
import databinding.EnterHandicapBinding
import extensions.showErrorDialog
import kotlinx.coroutines.launch
import utils.putSavedBundle
import java.math.BigDecimal

/**
 * The enter-handicap step's base in the form CompleteProfileEnterHandicapFragment overrides it (its
 * decompiled Hilt base, HiltEnterHandicapFragment, names the obfuscated Hilt glue; the shared
 * app.handicap.EnterHandicapFragment declares these members as properties, which the page
 * overrides as functions): a tap on the handicap asks the view model for the dialog, which opens
 * through [applyHandicap]; the dialog's handicap ("enter_handicap_dialog_result") goes to the view
 * model, whose skill comes back through [showSkillPicker]; the step's result goes to the
 * completion under "enter_handicap_request_key".
 */
abstract class EnterHandicapHiltFragment : LoginBaseFragment() {

    var binding: EnterHandicapBinding? = null

    lateinit var viewModel: EnterHandicapViewModel

    /** The page's theme. */
    abstract fun getLayoutId(): Int

    abstract fun getConfirmText(): String

    abstract fun getDismissText(): String

    abstract fun applyHandicap(handicap: BigDecimal)

    abstract fun showSkillPicker(skill: HandicapSkill)

    suspend fun sendIntent(intent: app.handicap2.HandicapCommand) = viewModel.intents.send(intent)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = EnterHandicapBinding.inflate(inflater.cloneInflaterWithTheme(getLayoutId()), container)
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[EnterHandicapViewModel::class.java]
        binding?.handicapView?.setOnClickListener { viewModel.onAction(HandicapAction.Submit) }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any?>("enter_handicap_dialog_result")
            ?.observe(viewLifecycleOwner) { result ->
                if (result is HandicapEntered) viewModel.onAction(UpdateHandicap(result.handicap))
            }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { show(it) } }
                viewModel.effects.collect { onEffect(it) }
            }
        }
    }

    private fun show(state: HandicapState) {
        val skill = when (state) {
            is Ready -> state.skill
            is Loading -> state.skill
            is Done -> state.skill
            else -> null
        }
        binding?.handicapView?.text = skill?.handicap?.toPlainString() ?: ""
    }

    private fun onEffect(effect: HandicapEffect) {
        when (effect) {
            is ShowEnterHandicapDialog -> applyHandicap(effect.handicap)
            is GoToNextPage -> showSkillPicker(effect.skill)
            is StoreHandicapError -> showErrorDialog(effect.error)
            is SubmitResults -> putSavedBundle("enter_handicap_request_key", bundleOf("enter_handicap_bundle_key" to effect.skill))
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
