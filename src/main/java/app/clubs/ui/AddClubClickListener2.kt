/*
 * Handles the add-club screen's clicks, with the branch chosen by mode. Mode 0 flips the binding's
 * ViewFlipper to page 1. Mode 1 does the same when no category is chosen; otherwise it moves to
 * page 2 and fills yardSuffix with that category's club types. Any other mode saves the club: it
 * reads the nickname, requires a non-blank nickname and a selected type, and shows a dialog when
 * containsClub matches. Otherwise it observes a liveData save whose result goes to
 * AddClubResultHandler, mode 0 for an edited club and mode 3 for a new one.
 */
package app.clubs.ui

import android.view.View
import android.widget.EditText
import android.widget.ViewFlipper
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.RecyclerView
import app.feature.stats.ClubFetchJob
import app.feature.stats.ClubListCollector
import app.ui7.FragmentLauncher
import app.wifi.ScoreFormatter
import com.dralatia.library.view.activities.AddClubActivity
import com.dralatia.library.view.model.Club
import java.util.ArrayList
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/** Click handlers of [AddClubActivity]; [mode] selects which one runs. */
class AddClubClickListener2(
    val activity: AddClubActivity,
    val context: ScoreFormatter,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val addClubActivity = this.activity
        val layoutBinding = this.context
        // mode is fixed at construction, so an instance always runs the same branch;
        // AddClubResultHandler mode 1 builds this with mode 2 for the submit button, which lands
        // in the else branch.
        when (mode) {
            0 -> {
                addClubActivity.toggleKeyboard(true)
                val flipper = layoutBinding.regularTypeface as ViewFlipper
                flipper.displayedChild = 1
                addClubActivity.setIconVisibility(true, false)
            }

            1 -> {
                addClubActivity.toggleKeyboard(true)
                // Without a chosen category there is no type list to show, so the click acts
                // exactly like mode 0.
                if (addClubActivity.selectedCategory == null) {
                    val flipper = layoutBinding.regularTypeface as ViewFlipper
                    flipper.displayedChild = 1
                    addClubActivity.setIconVisibility(true, false)
                } else {
                    // inSecondStep is read later by ClubListLambda mode 0, which passes it to
                    // setFirstSectionActivated once a type is picked.
                    addClubActivity.inSecondStep = true
                    val flipper = layoutBinding.regularTypeface as ViewFlipper
                    flipper.displayedChild = 2
                    // selectedCategory is a mutable property that can't be smart-cast, so it is
                    // read into a local and checked for null again.
                    val category = addClubActivity.selectedCategory
                    if (category != null) {
                        val clubTypes = category.clubTypes
                        val binding = addClubActivity.binding
                        if (binding != null) {
                            // The adapter and its listener are rebuilt on every click, bound to
                            // the current binding and category, so a type picked later belongs to
                            // the category chosen at click time.
                            val typeSelectedListener = ClubTypeSelectedListener(addClubActivity, binding, category)
                            val clubTypeAdapter = ClubPickerAdapter(typeSelectedListener)
                            clubTypeAdapter.submitList(clubTypes)
                            val yardSuffix = binding.yardSuffix as RecyclerView
                            yardSuffix.adapter = clubTypeAdapter
                        }
                    }
                    addClubActivity.setIconVisibility(true, false)
                }
            }

            else -> {
                // The nickname is stored on the activity before any check, so it is kept even when
                // validation below fails.
                addClubActivity.clubNickname = (layoutBinding.footSuffix as EditText).text.toString()
                val title = addClubActivity.getString(2132017381)
                val message = addClubActivity.getString(2132017382)
                val blueButton = addClubActivity.getString(2132018322)
                val iconResId = 2131231457
                val duplicateDialog = FragmentLauncher.newInstance(
                    app.dialog.DialogConfig(title, message, blueButton, iconResId = iconResId)
                )
                val clubNickname = addClubActivity.clubNickname
                if (clubNickname != null) {
                    // Trimming with it <= ' ' strips spaces and control characters from both ends:
                    // "  7i " becomes "7i" and passes, while "   " becomes empty and activates the
                    // second section.
                    val trim = clubNickname.trim { it <= ' ' }
                    if (trim.isNotEmpty()) {
                        val selectedType = addClubActivity.selectedType
                        if (selectedType != null) {
                            val club: Club
                            // In edit mode the existing club is reused and only its nickname
                            // changes; the result of withNickname is written back to editingClub
                            // before the duplicate check, so it stays there even when the dialog
                            // appears.
                            if (addClubActivity.editing) {
                                val editingClub = addClubActivity.editingClub
                                if (editingClub != null) {
                                    val updatedClub = editingClub.withNickname(clubNickname)
                                    addClubActivity.editingClub = updatedClub
                                    if (addClubActivity.containsClub(updatedClub)) {
                                        val fragmentManager = addClubActivity.supportFragmentManager
                                        duplicateDialog.show(fragmentManager, "dialog")
                                    } else {
                                        addClubActivity.setProgressShown(true)
                                        // ClubListCollector takes a list, so the edited club goes
                                        // in as its only element; AddClubResultHandler mode 0
                                        // later reads element 0 of the returned list.
                                        val clubsToAdd = ArrayList<Club>()
                                        clubsToAdd.add(updatedClub)
                                        val viewModel = addClubActivity.viewModel
                                        val flowCollector = ClubListCollector(viewModel, clubsToAdd)
                                        // The liveData block starts when the LiveData gains an
                                        // active observer, and observing with the activity as
                                        // owner ties delivery to the activity's lifecycle.
                                        val saveResult = liveData(EmptyCoroutineContext, block = flowCollector)
                                        val resultHandler = AddClubResultHandler(addClubActivity, 0)
                                        saveResult.observe(addClubActivity, ObserverAdapter(0, resultHandler))
                                    }
                                } else {
                                    // An edit session with no editingClub is treated like a
                                    // missing type and activates the first section.
                                    addClubActivity.setFirstSectionActivated(true)
                                }
                            } else {
                                // A new club gets a random UUID string as its first argument and
                                // takes its type id, display name and display order from the
                                // selected type.
                                val guid = UUID.randomUUID().toString()
                                val typeId = selectedType.id
                                val displayName = selectedType.displayName
                                val displayOrder = selectedType.displayOrder
                                club = Club(guid, typeId, null, displayName, clubNickname, displayOrder, false)

                                if (addClubActivity.containsClub(club)) {
                                    val fragmentManager = addClubActivity.supportFragmentManager
                                    duplicateDialog.show(fragmentManager, "dialog")
                                } else {
                                    addClubActivity.setProgressShown(true)
                                    val viewModel = addClubActivity.viewModel
                                    val flowCollector = ClubFetchJob(viewModel, club)
                                    val saveResult = liveData(EmptyCoroutineContext, block = flowCollector)
                                    // Mode 3 reaches the handler's default branch, which expects a
                                    // single Club rather than a list.
                                    val clubDetailHandler = AddClubResultHandler(addClubActivity, 3)
                                    saveResult.observe(addClubActivity, ObserverAdapter(0, clubDetailHandler))
                                }
                            }
                        } else {
                            // A missing type activates the first section.
                            addClubActivity.setFirstSectionActivated(true)
                        }
                    } else {
                        // A blank or null nickname activates the second section instead.
                        addClubActivity.setSecondSectionActivated(true)
                    }
                } else {
                    addClubActivity.setSecondSectionActivated(true)
                }
            }
        }
    }
}
