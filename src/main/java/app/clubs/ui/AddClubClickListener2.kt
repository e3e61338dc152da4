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
    /**
     * Mode 0 opens flipper page 1. Mode 1 moves on to the club-type page once a category is
     * chosen. Any other mode validates the form and saves.
     */
    override fun onClick(view: View) {
        val b = this.activity
        val i = this.context
        when (mode) {
            0 -> {
                b.toggleKeyboard(true)
                val anim = i.regularTypeface as ViewFlipper
                anim.displayedChild = 1
                b.setIconVisibility(true, false)
            }

            1 -> {
                b.toggleKeyboard(true)
                // With no category there are no club types to list, so this falls back to the same
                // page as mode 0.
                if (b.selectedCategory == null) {
                    val anim = i.regularTypeface as ViewFlipper
                    anim.displayedChild = 1
                    b.setIconVisibility(true, false)
                } else {
                    // inSecondStep is read later by ClubListLambda mode 0 to decide whether the
                    // first section is marked activated.
                    b.inSecondStep = true
                    val anim = i.regularTypeface as ViewFlipper
                    anim.displayedChild = 2
                    val a = b.selectedCategory
                    if (a != null) {
                        val clubTypes = a.clubTypes
                        val binding = b.binding
                        if (binding != null) {
                            // Choosing a type runs ClubListLambda mode 0 with this binding,
                            // activity and category.
                            val d = ClubTypeSelectedListener(b, binding, a)
                            val d2 = ClubPickerAdapter(d)
                            d2.submitList(clubTypes)
                            val yardSuffix = binding.yardSuffix as RecyclerView
                            yardSuffix.adapter = d2
                        }
                    }
                    b.setIconVisibility(true, false)
                }
            }

            else -> {
                // The nickname is copied from the field on every submit, before any validation.
                b.clubNickname = (i.footSuffix as EditText).text.toString()
                val aName = b.getString(2132017381)
                val aText = b.getString(2132017382)
                val bName = b.getString(2132018322)
                val title = 2131231457
                // The duplicate dialog is built up front but shown only when containsClub reports
                // a match.
                val a2 = FragmentLauncher.newInstance(
                    app.dialog.DialogConfig(aName, aText, bName, iconResId = title)
                )
                val clubNickname = b.clubNickname
                if (clubNickname != null) {
                    // Trimming drops every char <= ' ', so a nickname of only spaces or control
                    // characters counts as blank. The untrimmed text is what gets saved.
                    val trim = clubNickname.trim { it <= ' ' }
                    if (trim.isNotEmpty()) {
                        val selectedType = b.selectedType
                        if (selectedType != null) {
                            val club: Club
                            if (b.editing) {
                                val club2 = b.editingClub
                                if (club2 != null) {
                                    val updatedClub = club2.withNickname(clubNickname)
                                    // editingClub takes the new nickname even when the duplicate
                                    // dialog then blocks the save.
                                    b.editingClub = updatedClub
                                    if (b.containsClub(updatedClub)) {
                                        val seed2 = b.supportFragmentManager
                                        a2.show(seed2, "dialog")
                                    } else {
                                        b.setProgressShown(true)
                                        val clubsToAdd = ArrayList<Club>()
                                        clubsToAdd.add(updatedClub)
                                        val vm1 = b.viewModel
                                        // An edit is sent as a one-element list, which is why
                                        // AddClubResultHandler mode 0 reads element 0.
                                        val flowCollector = ClubListCollector(vm1, clubsToAdd)
                                        val m2 = liveData(EmptyCoroutineContext, block = flowCollector)
                                        val resultHandler = AddClubResultHandler(b, 0)
                                        m2.observe(b, ObserverAdapter(0, resultHandler))
                                    }
                                } else {
                                    // Editing with no club to edit highlights the first section
                                    // instead of saving.
                                    b.setFirstSectionActivated(true)
                                }
                            } else {
                                // A new club gets a random UUID string as its id. Its category id,
                                // name and order come from the selected type.
                                val seed3 = UUID.randomUUID().toString()
                                val categoryId = selectedType.id
                                val categoryName = selectedType.displayName
                                val id = selectedType.displayOrder
                                club = Club(seed3, categoryId, null, categoryName, clubNickname, id, false)

                                if (b.containsClub(club)) {
                                    val seed2 = b.supportFragmentManager
                                    a2.show(seed2, "dialog")
                                } else {
                                    b.setProgressShown(true)
                                    val vm2 = b.viewModel
                                    val flowCollector = ClubFetchJob(vm2, club)
                                    val m2 = liveData(EmptyCoroutineContext, block = flowCollector)
                                    // Mode 3 expects a single Club back, not a list.
                                    val clubDetailHandler = AddClubResultHandler(b, 3)
                                    m2.observe(b, ObserverAdapter(0, clubDetailHandler))
                                }
                            }
                        } else {
                            // If no club type is selected, the first section is highlighted.
                            b.setFirstSectionActivated(true)
                        }
                    } else {
                        // A blank nickname highlights the second section.
                        b.setSecondSectionActivated(true)
                    }
                } else {
                    b.setSecondSectionActivated(true)
                }
            }
        }
    }
}
