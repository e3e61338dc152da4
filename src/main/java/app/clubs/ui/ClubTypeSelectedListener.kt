package app.clubs.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.ViewFlipper
import app.wifi.ScoreFormatter
import com.dralatia.library.R
import com.dralatia.library.service.api.stats.models.ClubCategory
import com.dralatia.library.service.api.stats.models.ClubType
import com.dralatia.library.view.activities.AddClubActivity

/**
 * A club type picked on the add-club form's type page (ClubListLambda's mode 0, taken in place): the
 * category row shows the category with its icon, the type row the type, and the form's first page
 * comes back, with the keyboard on a blank nickname.
 */
class ClubTypeSelectedListener(
    private val activity: AddClubActivity,
    private val form: ScoreFormatter,
    private val category: ClubCategory,
) : (ClubType) -> Unit {

    override fun invoke(type: ClubType) {
        val categoryRow = form.ratingLabel as IconTitleRowBinding
        categoryRow.titleView.text = category.displayName
        val icon = categoryRow.trailingIcon
        icon.visibility = View.VISIBLE
        // The icon is chosen by an exact, case-sensitive displayName match. Any other name gets
        // the fallback image.
        when (category.displayName) {
            "Hybrid" -> icon.setImageResource(2131231336)
            "Iron" -> icon.setImageResource(2131231337)
            "Wood" -> icon.setImageResource(2131231352)
            else -> icon.setImageResource(2131231350)
        }
        activity.selectedType = type
        (form.strokeSuffix as TextView).text = type.displayName
        val flipper = form.regularTypeface as ViewFlipper
        // Going back to page 0 uses the backward pair of animations; the forward pair is set again
        // after the switch.
        flipper.setInAnimation(flipper.context, R.anim.slide_in_left)
        flipper.setOutAnimation(flipper.context, R.anim.slide_out_right)
        flipper.displayedChild = 0
        activity.updateSubmitButton()
        // The first section is marked activated only when the user came through the category step.
        activity.setFirstSectionActivated(activity.inSecondStep)
        activity.setIconVisibility(false, true)
        val nickname = form.footSuffix as EditText
        if (nickname.text.toString().trim { it <= ' ' }.isEmpty()) {
            nickname.requestFocus()
            activity.toggleKeyboard(false)
        }
        flipper.setInAnimation(flipper.context, R.anim.slide_in_right)
        flipper.setOutAnimation(flipper.context, R.anim.slide_out_left)
    }
}
