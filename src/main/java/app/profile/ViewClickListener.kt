/*
 * Acts as one click handler shared by many unrelated views. The type selects the branch, and attr
 * is cast to the object that branch needs. The casts are unchecked, so a type paired with the
 * wrong attr throws ClassCastException on click. Row branches ignore holders without an adapter
 * position. Fragment branches launch coroutines in the fragment's lifecycleScope. The last three
 * activity branches dispatch a callback before finishing.
 */
package app.profile

import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import app.account4.ShowConfirmationDialogAction
import app.gamestats.ClubDetailLaunchAction
import app.profile2.EnterHandicapCoroutine
import com.google.android.material.datepicker.l
import com.google.android.material.switchmaterial.SwitchMaterial
import com.dralatia.library.oss.OssActivity
import com.dralatia.library.profile.deleteAccount.DeleteAccountFragment
import com.dralatia.library.view.fragments.profile.editprofile.ProfileEnterHandicapFragment
import com.dralatia.library.view.fragments.stats.ClubDetailFragment
import com.dralatia.library.view.fragments.stats.EditShotFragment
import com.urbanairship.iam.adapter.fullscreen.FullscreenActivity
import com.urbanairship.iam.adapter.html.HtmlActivity
import com.urbanairship.iam.adapter.modal.ModalActivity
import inbox.items.SelectableViewHolder
import inbox.items.SwitchRowViewHolder
import inbox.items.SwitchViewHolder
import inputs.PasswordToggle
import inputs.SpinnerView
import inputs.ToggleControl
import kotlinx.coroutines.launch
import tasks.FlowCallback

public class ViewClickListener(
    private val type: Int,
    private val attr: Any,
) : View.OnClickListener {

    public override fun onClick(v: View): Unit {
        when (type) {
            0 -> {
                (attr as Function0<*>).invoke()
            }
            1 -> {
                val holder: SwitchViewHolder = attr as SwitchViewHolder
                // -1 is RecyclerView.NO_POSITION, reported while the holder is unbound or its item
                // is being removed. Flipping isChecked fires any checked-change listener on the
                // switch.
                if (holder.getAdapterPosition() != -1) {
                    val toggle: SwitchMaterial = holder.toggleSwitch
                    toggle.isChecked = !toggle.isChecked
                }
            }
            2 -> {
                val holder: SelectableViewHolder = attr as SelectableViewHolder
                if (holder.getAdapterPosition() != -1) {
                    // The current adapter position is boxed and passed to onSelected, so a tap on
                    // the third row passes 2.
                    holder.onSelected.invoke(Integer.valueOf(holder.getAdapterPosition()))
                }
            }
            3 -> {
                val holder: SwitchRowViewHolder = attr as SwitchRowViewHolder
                if (holder.getAdapterPosition() != -1) {
                    val toggle: SwitchMaterial = holder.toggleSwitch
                    toggle.isChecked = !toggle.isChecked
                }
            }
            4 -> {
                val fragment: ProfileEnterHandicapFragment = attr as ProfileEnterHandicapFragment
                fragment.lifecycleScope.launch(block = EnterHandicapCoroutine(fragment))
            }
            5 -> {
                val fragment: ClubDetailFragment = attr as ClubDetailFragment
                fragment.lifecycleScope.launch(block = ClubDetailLaunchAction(fragment))
            }
            6 -> {
                val fragment: EditShotFragment = attr as EditShotFragment
                // The flag only moves from false to true here, so repeated taps leave it set and
                // do nothing more.
                if (!fragment.pressedCheckMark) {
                    fragment.pressedCheckMark = true
                }
            }
            7 -> {
                val dialog: l = attr as l
                dialog.q0()
            }
            8 -> {
                val control: ToggleControl = attr as ToggleControl
                val editText: EditText? = control.editText
                if (editText != null) {
                    // The same Editable is cleared in place. refreshState still runs when the text
                    // is null, but not when the control has no EditText.
                    val text: Editable? = editText.getText()
                    if (text != null) {
                        text.clear()
                    }
                    control.refreshState()
                }
            }
            9 -> {
                val spinner: SpinnerView = attr as SpinnerView
                spinner.togglePopup()
            }
            10 -> {
                val control: PasswordToggle = attr as PasswordToggle
                val editText = control.textView
                if (editText != null) {
                    // The cursor end is saved before switching, because setting a transformation
                    // method re-applies the text and can move the cursor. It is restored only if
                    // it was valid (>= 0).
                    val selection: Int = editText.getSelectionEnd()
                    // A PasswordTransformationMethod means the text is hidden, so removing it
                    // reveals the text. Any other method, including null, is replaced by the
                    // password one.
                    if (editText.getTransformationMethod() is PasswordTransformationMethod) {
                        editText.setTransformationMethod(null)
                    } else {
                        editText.setTransformationMethod(
                            PasswordTransformationMethod.getInstance(),
                        )
                    }
                    if (selection >= 0) {
                        editText.setSelection(selection)
                    }
                    control.refreshState()
                }
            }
            11 -> {
                val activity: OssActivity = attr as OssActivity
                activity.onBackPressed()
            }
            12 -> {
                val activity: FullscreenActivity = attr as FullscreenActivity
                // The activity finishes whether or not F0 is null, and only the dispatch depends
                // on it.
                val controller = activity.F0
                if (controller != null) {
                    controller.dispatch(FlowCallback(2, controller))
                }
                activity.finish()
            }
            13 -> {
                val activity: HtmlActivity = attr as HtmlActivity
                val controller = activity.F0
                if (controller != null) {
                    controller.dispatch(FlowCallback(2, controller))
                }
                activity.finish()
            }
            14 -> {
                val fragment: DeleteAccountFragment = attr as DeleteAccountFragment
                fragment.lifecycleScope.launch(block = ShowConfirmationDialogAction(fragment))
            }
            else -> {
                val activity: ModalActivity = attr as ModalActivity
                val controller = activity.F0
                if (controller != null) {
                    controller.dispatch(FlowCallback(2, controller))
                }
                activity.finish()
            }
        }
    }
}
