/*
 * Screen for entering a handicap, run by EnterHandicapViewModel. A tap on the input field sends a
 * Submit intent, and the view model replies with effects: ShowEnterHandicapDialog goes to
 * applyHandicap and GoToNextPage goes to showSkillPicker, both supplied by subclasses. The
 * dialog's result comes back under a saved state key and is turned into a Confirm intent if it was
 * cancelled, or an UpdateHandicap intent otherwise. dispatchState draws each HandicapState into
 * the text field, the skill group and the button's activated flag.
 */
package app.handicap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.R
import app.databinding.EnterHandicapBinding
import app.dialog.handicap.HandicapCancelled
import app.dialog.handicap.HandicapDialogResult
import app.dispatch4.BaseBindingMviFragment
import app.map.DefaultOption.INSTANCE as DefaultOptionPlaceholder
import app.map.SkillLevelSavedEvent as ErrorDismissEvent
import app.map.ForgotPasswordErrorEvent
import extensions.applyErrorState
import app.wifi.cloneInflaterWithTheme
import formatting.formatSignedDecimal
import app.wifi.RequestHelpers.Companion.observeStateKey
import utils.putSavedBundle
import extensions.showErrorDialog
import app.form.ErrorMessage
import app.form.ErrorState
import app.form.ErrorState2.INSTANCE as ErrorState2
import app.form.InputConfiguration
import app.form.SuccessState.INSTANCE as SuccessState
import app.handicap2.Done
import app.handicap2.GoToNextPage
import app.handicap2.HandicapEffect
import app.handicap2.HandicapInitial
import app.handicap2.HandicapCommand
import app.handicap2.HandicapMissing
import app.handicap2.EnterHandicapViewModel
import app.handicap2.HandicapState
import app.handicap2.Loading
import app.handicap2.Ready
import app.handicap2.ShowEnterHandicapDialog
import app.handicap2.StoreHandicapError
import app.handicap2.SubmitResults
import app.model.HandicapSkill
import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.math.BigDecimal

abstract class EnterHandicapFragment :
    BaseBindingMviFragment<EnterHandicapBinding, EnterHandicapViewModel, HandicapState, HandicapCommand, HandicapEffect>() {

    abstract val layoutId: Int

    /**
     * Text passed along with the [Loading] state.
     */
    abstract val confirmText: String

    /**
     * Text passed along with the [Done] state.
     */
    abstract val dismissText: String

    /**
     * Called for ShowEnterHandicapDialog with that effect's handicap.
     */
    abstract fun applyHandicap(handicap: BigDecimal)

    /**
     * Called for GoToNextPage with the effect's skill.
     */
    abstract fun showSkillPicker(skill: HandicapSkill)

    final override fun getTargetClass(): Class<EnterHandicapViewModel> =
        EnterHandicapViewModel::class.java

    final override fun inflateBinding(inflater: LayoutInflater): EnterHandicapBinding {
        val themed = inflater.cloneInflaterWithTheme(layoutId)
        return EnterHandicapBinding.inflate(themed, null, false)
    }

    /**
     * launchWhenStarted suspends the observer while the fragment is below STARTED. The cast lets
     * the ObserveCoroutine instance be passed as the coroutine block; it is checked only against
     * the function interface, because generics are erased.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launchWhenStarted(
            ObserveCoroutine(
                this,
                null
            ) as suspend CoroutineScope.() -> Unit
        )
    }

    final override suspend fun dispatchState(state: HandicapState) {
        // Once the view is gone, binding is null and the state is dropped, not queued. It is shown
        // only if it is emitted again after the view exists.
        val binding = binding ?: return

        // The two states without a skill clear the field, hide the group and activate the button.
        // The three states with a skill show the handicap, signed, and set the skill level.
        when (state) {
            is HandicapInitial -> {
                // HandicapInitial and HandicapMissing differ only in the field state: ErrorState2
                // here, against an error message built from R.string.info2.
                applyErrorState(DefaultOptionPlaceholder)
                binding.textInput.text = ""
                binding.textInput.setState(ErrorState2)
                binding.group.isVisible = false
                binding.button.isActivated = true
            }

            is HandicapMissing -> {
                applyErrorState(DefaultOptionPlaceholder)
                binding.textInput.text = ""
                binding.textInput.setState(ErrorState(listOf(ErrorMessage(getString(R.string.info2)))))
                binding.group.isVisible = false
                binding.button.isActivated = true
            }

            is Ready -> {
                // Ready, Loading and Done differ only in what goes to applyErrorState: the
                // placeholder, confirmText or dismissText.
                applyErrorState(DefaultOptionPlaceholder)
                binding.textInput.text = state.skill.handicap.formatSignedDecimal()
                binding.textInput.setState(SuccessState)
                binding.group.isVisible = true
                binding.skillLevelView.setSkillLevel(state.skill.skillLevel)
                binding.button.isActivated = false
            }

            is Loading -> {
                applyErrorState(ForgotPasswordErrorEvent(confirmText))
                binding.textInput.text = state.skill.handicap.formatSignedDecimal()
                binding.textInput.setState(SuccessState)
                binding.group.isVisible = true
                binding.skillLevelView.setSkillLevel(state.skill.skillLevel)
                binding.button.isActivated = false
            }

            is Done -> {
                applyErrorState(ErrorDismissEvent(dismissText))
                binding.textInput.text = state.skill.handicap.formatSignedDecimal()
                binding.textInput.setState(SuccessState)
                binding.group.isVisible = true
                binding.skillLevelView.setSkillLevel(state.skill.skillLevel)
                binding.button.isActivated = false
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {

            textInput.apply {
                // The input is made non-focusable so that no keyboard opens and text is not typed
                // in; taps lead to the dialog instead.
                setConfiguration(InputConfiguration(getString(R.string.info128), 0))
                input.isFocusable = false
            }

            // Both the outer view and its inner input get a listener. A clickable child takes its
            // own taps, so without the second listener a tap on the input would send nothing.
            textInput.setOnClickListener {
                lifecycleScope.launch { SubmitFirstLambda(this@EnterHandicapFragment)() }
            }
            textInput.input.setOnClickListener {
                lifecycleScope.launch { SubmitSecondLambda(this@EnterHandicapFragment)() }
            }

        }

        // The key must match the one the dialog writes its result under, or no result is received.
        // UiCallback's case 25 (R8-merged, out), in place: the dialog's cancel sends the other intent.
        observeStateKey("enter_handicap_dialog_result") { result ->
            lifecycleScope.launch {
                // A cancelled dialog sends Confirm. Any other result is treated as an entered
                // handicap, and a result that is not a HandicapDialogResult makes the cast throw
                // inside the coroutine.
                if (result is HandicapCancelled) SubmitThirdLambda(this@EnterHandicapFragment)()
                else SubmitRequestLambda(this@EnterHandicapFragment, result as HandicapDialogResult)()
            }
        }

    }

    /**
     * Final, so subclasses react to effects only through applyHandicap and showSkillPicker.
     */
    final override fun onEffect(effect: HandicapEffect) {
        when (effect) {
            is ShowEnterHandicapDialog -> applyHandicap(effect.handicap)

            is GoToNextPage -> showSkillPicker(effect.skill)

            is StoreHandicapError -> showErrorDialog(effect.error)

            is SubmitResults -> {
                // A reader must use both keys: the request key to find the bundle, and BUNDLE_KEY
                // within it to get the skill.
                putSavedBundle("enter_handicap_request_key", bundleOf(BUNDLE_KEY to effect.skill))
            }
        }
    }

    companion object {
        const val BUNDLE_KEY = "enter_handicap_bundle_key"
    }

}
