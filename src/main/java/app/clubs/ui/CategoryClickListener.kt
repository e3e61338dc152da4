package app.clubs.ui

import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import app.wifi.ScoreFormatter
import com.dralatia.library.service.api.stats.models.ClubCategory
import com.dralatia.library.view.activities.AddClubActivity

/**
 * A category picked on the add-club form's category page: it becomes the selected category, and
 * its club types are listed on the type page (the flipper's third page), where a pick goes to
 * [ClubTypeSelectedListener]. [kind] 0 is the only kind AddClubResultHandler makes.
 */
class CategoryClickListener(
    private val activity: AddClubActivity,
    private val kind: Int,
    private val form: ScoreFormatter,
) : (ClubCategory) -> Unit {

    override fun invoke(category: ClubCategory) {
        activity.selectedCategory = category
        val types = ClubPickerAdapter(ClubTypeSelectedListener(activity, form, category))
        types.submitList(category.clubTypes)
        (form.yardSuffix as RecyclerView).adapter = types
        (form.regularTypeface as ViewFlipper).displayedChild = 2
        activity.setIconVisibility(true, false)
    }
}
