/*
 * Reacts to a tap in the contact-us club list. It clears any club-missing error, stores the tapped
 * club as the activity's extraState and updates the submit button and status text. It then focuses
 * the first input and swaps the list out for the form. The tap position indexes the same clubs
 * list the adapter's rows were built from, so the two must keep the same order.
 */
package app.clubs.ui

import android.view.View
import android.widget.AdapterView
import app.databinding.ActivityContactUsBinding as ContactUsBinding
import app.model.SupportTopic as ContactClub
import com.dralatia.library.view.activities.ContactUsActivity

class ClubSelectionListener(
    val binding: ContactUsBinding,
    val activity: ContactUsActivity,
    val clubs: List<ContactClub>,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Hide hint after selection
        binding.run {
            // The error hint and background are reset only when the hint is showing, so later taps
            // leave the background alone.
            if (bravaLorError.visibility == View.VISIBLE) {
                bravaLorError.visibility = View.INVISIBLE
                bravaLor.setBackgroundColor(
                    rootView.context.getColor(2131100501)
                )
            }
        }

        val selectedClub = clubs[position]

        // Store selected club
        activity.extraState = selectedClub

        activity.run {
            // Activated whenever at least one of the three activity flags is false.
            this@ClubSelectionListener.binding.submitButton.isActivated = !isReady || !isValidated || !isRetained
        }

        activity.run {
            statusText?.text = extraState?.name
        }

        // Focus first field
        activity.run {
            inputsEditTexts[0].requestFocus()
        }

        activity.run {
            setFormVisible(true)
            setClubListVisible(false)
        }
    }
}
