/*
 * Acts on results that AddClubActivity observes, with the branch chosen by mode. Mode 0 and the
 * default branch finish a save: they hide progress, then either return the club as the "Club"
 * extra with RESULT_OK and finish, or show an error dialog. Mode 1 stores a loaded club list and
 * wires the submit button to the saving click listener. Mode 2 fills the category list or shows an
 * error.
 */
package app.clubs.ui

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.dralatia.library.service.api.stats.models.ClubCategory
import com.dralatia.library.view.activities.AddClubActivity
import com.dralatia.library.view.model.Club
import app.wifi.RequestHelpers
import kotlin.Result
import com.dralatia.library.view.activities.categoryList
import com.dralatia.library.view.activities.submitButton

/** Callbacks of [AddClubActivity]; [mode] selects which one runs. */
class AddClubResultHandler(
    val activity: AddClubActivity,
    val mode: Int,
) : Function1<Any?, Any?> {
    /**
     * The argument is cast per mode, so a payload of the wrong type fails with ClassCastException;
     * the Unit return satisfies Function1.
     */
    override fun invoke(states: Any?): Any {
        when (mode) {
            0 -> {
                // Progress is hidden first, so it disappears whether the save succeeded or failed.
                activity.setProgressShown(false)
                val result = states as Result<*>
                val error = result.exceptionOrNull()
                if (error == null) {
                    // Only element 0 is read, so the returned list must hold at least one club.
                    val option = result.getOrNull() as List<*>
                    val data = Intent()
                    data.putExtra("Club", option[0] as Parcelable)
                    // The caller reads the club from the "Club" extra.
                    activity.setResult(Activity.RESULT_OK, data)
                    activity.finish()
                } else {
                    RequestHelpers.showErrorDialogForActivity(activity, error)
                }
            }

            1 -> {
                // Unlike the other modes, mode 1 receives a plain list rather than a Result.
                activity.clubs = states as List<Club>
                val binding = activity.binding
                if (binding != null) {
                    // The submit button gets its saving listener only after the club list has been
                    // stored.
                    val listener = AddClubClickListener2(activity, binding, 2)
                    (binding.submitButton as MaterialButton).setOnClickListener(listener)
                }
            }

            2 -> {
                val result = states as Result<*>
                val error = result.exceptionOrNull()
                if (error == null) {
                    val categories = result.getOrNull() as List<ClubCategory>
                    val binding = activity.binding
                    if (binding != null) {
                        // Each successful delivery builds a new adapter whose category taps go to
                        // CategoryClickListener mode 0.
                        val adapter = ClubPickerAdapter(CategoryClickListener(activity, 0, binding))
                        adapter.submitList(categories)
                        (binding.categoryList as RecyclerView).adapter = adapter
                    }
                } else {
                    RequestHelpers.showErrorDialogForActivity(activity, error)
                }
            }

            else -> {
                activity.setProgressShown(false)
                val result = states as Result<*>
                val error = result.exceptionOrNull()
                if (error == null) {
                    // The default branch, used with mode 3, receives a single Club rather than a
                    // list.
                    val club = result.getOrNull() as Club
                    val data = Intent()
                    data.putExtra("Club", club)
                    activity.setResult(Activity.RESULT_OK, data)
                    activity.finish()
                } else {
                    RequestHelpers.showErrorDialogForActivity(activity, error)
                }
            }
        }
        return Unit
    }
}
