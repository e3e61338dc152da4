/*
 * Handles results delivered to the edit-shot screen, with mode choosing how the untyped result is
 * read. Mode 0 treats it as the shots being edited, stores them on the fragment and fills in the
 * header views and action bar. Any other mode treats it as clubs and rebuilds the adapter's list
 * with category headers.
 */
package app.gamestats

import android.widget.TextView
import app.adapter2.RangeComparator
import app.extensions.setActionBarSubtitle
import app.extensions.setErrorState
import app.extensions.setNickname
import app.leaderboard.HeaderEditShotObject
import app.leaderboard.ItemEditShotObject
import app.model.Shot
import com.dralatia.library.view.customViews.GreenSwitch
import com.dralatia.library.view.fragments.stats.EditShotFragment
import com.dralatia.library.view.model.Club
import java.text.SimpleDateFormat

class EditShotListCallback(
    val fragment: EditShotFragment, val mode: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (this.mode) {
            0 -> {
                // A null result in mode 0 leaves the fragment's shots and views untouched.
                if (result != null) {
                    fragment.shots = result as List<Shot>
                    // The hide toggle starts on if any shot is hidden, so a mixed selection shows
                    // as hidden.
                    val isHidden = result.any { it.isHidden }
                    fragment.binding?.apply {
                        hideToggle.isChecked = isHidden
                        // Shot indices are zero-based, so a single index of 0 is shown as 1.
                        captureText.text = if (fragment.args.shotIndices.size == 1) {
                            fragment.getString(
                                R.string.editShotCaptureTextSingle,
                                (fragment.args.shotIndices[0] + 1).toString()
                            )
                        } else {
                            fragment.getString(R.string.editShotCaptureTextMultiple)
                        }
                        clubNameText.text = fragment.args.clubName
                        capturedDateText.run {
                            text = SimpleDateFormat("MMM dd,yyyy").format(fragment.args.game.timeStampAsDate)
                        }
                    }
                    fragment.setActionBarSubtitle(fragment.args.player.displayName)
                    fragment.setNickname(fragment.args.player.nickname)
                }
            }
            else -> {
                result as List<Club>
                val clubs = result.filter { !it.isHidden }.sortedWith(RangeComparator(24))
                fragment.adapter.setItems(ArrayList<Any>().also {
                    var previousCategory = ""
                    clubs.forEach { club ->
                        val checkedCategory = club.category
                        // Clubs with a null category are left out of the list, and no header is
                        // made for them.
                        if (checkedCategory != null) {
                            // A header is added each time the category differs from the previous
                            // club's. For example, categories A, A, B give header A, club, club,
                            // header B, club.
                            if (previousCategory != checkedCategory) {
                                previousCategory = checkedCategory
                                it.add(HeaderEditShotObject(previousCategory))
                            }
                            it.add(ItemEditShotObject(club))
                        }
                    }
                })
                fragment.setErrorState(false, null)
            }
        }

    }

}
