/*
 * Click listener for the player info screen whose action depends on caseId. Cases 0 and 1 both
 * open the fragment's information dialog, and any other value shows a confirmation dialog built
 * from string resources.
 */
package app.dialog

import android.view.View
import com.dralatia.library.view.fragments.PlayerInfoFragment
import app.ui7.FragmentLauncher

class PlayerInfoClickListener(
  private val fragment: PlayerInfoFragment,
  private val caseId: Int,
) : View.OnClickListener {
  public override fun onClick(view: View) {
      when(caseId) {
          0 -> {
            fragment.showInformationDialog();
          }
          
          1 -> {
            fragment.showInformationDialog()
          }

          else -> {
            // The request key and the dialog tag are fixed strings, so any code that looks up this
            // dialog or its result must use exactly these values.
            val config: DialogConfig = DialogConfig(title = fragment.getString(2132018435), message = fragment.getString(2132018434), blueButton = fragment.getString(2132018342), whiteButton = fragment.getString(2132017439), requestKey = "request_key_change_information", iconResId = 2131231420)
            FragmentLauncher.newInstance(config)
                .show(
                  fragment.getParentFragmentManager(),
                  "change_information_dialog"
                )
          }
        }
  }
}
