/*
 * Receives the outcome of the contact-us coroutines and updates the activity. With case 0, a
 * success shows a confirmation popup keyed "successful", and a failure is passed to showError.
 * With any other case, a success fills the club list and attaches a ClubSelectionListener, and a
 * failure is also passed to showError. Both branches switch loading off afterwards, whatever the
 * result.
 */
package app.clubs.ui

import android.widget.ArrayAdapter
import kotlin.Result
import app.dialog.DialogConfig as UiModel
import app.model.SupportTopic as ContactClub
import app.ui7.FragmentLauncher as PopupDialog
import com.dralatia.library.view.activities.ContactUsActivity

/**
 * Handles the results of the contact-us screen: [caseId] 0 handles the sent request,
 * any other value fills the club list.
 */
class ContactUsResultHandler(
    val activity: ContactUsActivity,
    val caseId: Int,
) : (Result<Any?>) -> Unit {

    override fun invoke(result: Result<Any?>) {
        when (caseId) {
            0 -> {
                val error = result.exceptionOrNull()
                if (error == null) {
                    val title = activity.getString(2132018733)
                    val message = activity.getString(2132017441)
                    val primaryButtonText = activity.getString(2132018322)
                    PopupDialog.newInstance(
                        UiModel(
                            title = title,
                            message = message,
                            blueButton = primaryButtonText,
                            whiteButton = null,
                            iconResId = 2131231276,
                            requestKey = "successful",
                        )
                    ).show(activity.supportFragmentManager, "successful")
                } else {
                    showError(activity, error)
                }
                // Runs on success and failure alike, so the loading state switched on by the
                // submit click in DispatchingClickListener is always cleared.
                activity.showLoading(false)
            }
            else -> {
                val error = result.exceptionOrNull()
                if (error == null) {
                    // The success value is read as the club list; its order defines both the row
                    // labels and the positions that ClubSelectionListener looks up.
                    val clubSelectionResult = result.getOrNull() as List<ContactClub>
                    activity.binding?.run {
                        // Each row shows only the club's name, in list order, using the platform
                        // simple_list_item_1 layout.
                        val arrayAdapter = ArrayAdapter(
                            rootView.context,
                            android.R.layout.simple_list_item_1,
                            clubSelectionResult.map { it.name }.toTypedArray(),
                        )
                        val listView = clubList
                        listView.adapter = arrayAdapter
                        // The listener gets the very same list, so a tapped row position maps
                        // straight back to its club.
                        listView.setOnItemClickListener(
                            ClubSelectionListener(this, activity, clubSelectionResult)
                        )
                    }
                } else {
                    showError(activity, error)
                }
                activity.showLoading(false)
            }
        }
    }
}
