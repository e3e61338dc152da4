package com.dralatia.library.view.fragments.profile.editprofile

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.StandInApp
import com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel.EditProfileSelectSkillLevelFragment
import com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel.SkillLevelInfoExtendedFragment
import org.robolectric.fakes.RoboMenuItem
import app.data.waitFor
import app.dialog.ConfirmDialogFragment
import app.model.Range
import app.dralatia.mappers.Gender
import com.dralatia.library.view.customViews.textinput.TextInputView
import app.model.SkillLevelSkill
import com.dralatia.library.view.model.SkillLevel
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.threeten.bp.OffsetDateTime
import com.dralatia.library.view.customViews.NegativeValueNumberPicker
import com.dralatia.library.view.dialogs.EnterHandicapDialog
import app.form.FormField
import java.math.BigDecimal
import java.time.Duration
import com.dralatia.library.R
import com.dralatia.library.enums.Stance
import com.dralatia.library.view.activities.RangeDetailActivity
import com.dralatia.library.service.api.user.models.LoginRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stats.onMainScreen
import stats.openEditProfile
import stats.page

/**
 * Edit my profile, from the program's start: the settings' edit-profile row opens the edit-profile
 * page, whose stance row opens the stance page; the tapped stance is stored on the stand-in back end
 * and shows selected.
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileFragmentTest {
    @get:Rule
    val backEnd = StandInApp()

    @Test
    fun aStanceChosenFromTheSettingsEditProfileIsStored() {
        backEnd.signUp()
        onMainScreen { host ->
            host.openEditProfile().findViewById<View>(R.id.stance_row).performClick()
            val left = host.page<ProfileStanceFragment>()!!.requireView().findViewById<View>(R.id.primary_button)
            left.performClick()
            val stored = waitFor {
                runBlocking { backEnd.services.userRepository().userApi.login(LoginRequest(StandInApp.EMAIL, StandInApp.PASSWORD)) }
                    .result!!.user.stance.takeIf { it == Stance.LEFT.id }
            }
            assertEquals(Stance.LEFT.id, stored)
            assertEquals(true, waitFor { left.isSelected.takeIf { it } })
        }
    }

    /**
     * The home-range row names the user's favourite range, which the page looks up by its stored id;
     * a tap opens that range's details.
     */
    @Test
    fun theHomeRangeRowNamesTheFavouriteRangeAndOpensIt() {
        backEnd.signUp()
        runBlocking { backEnd.services.userRepository().setFavoriteRange(102, "102") }.getOrThrow()
        onMainScreen { host ->
            val row = host.openEditProfile().findViewById<View>(R.id.home_range_row)
            val range = row.findViewById<TextView>(R.id.row_selection)
            assertEquals("Harbour Range", waitFor { range.text.toString().takeIf { it.isNotEmpty() } })
            row.performClick()
            val opened = shadowOf(host.requireActivity()).nextStartedActivity
            assertEquals(RangeDetailActivity::class.java.name, opened.component?.className)
            assertEquals((host.page<EditProfileFragment>()!!.viewModel.range.value as Range).id, opened.getStringExtra("range"))
        }
    }

    /** The skill-level row opens the player's skill level; a handicap entered in its dialog is stored on the back end and shown. */
    @Test
    fun aHandicapEnteredOnTheSkillLevelIsStored() {
        backEnd.signUp()
        runBlocking { backEnd.services.userRepository().updateSkillLevel(StandInApp.EMAIL, BigDecimal("18.0")) }.getOrThrow()
        onMainScreen { host ->
            host.openEditProfile().findViewById<View>(R.id.skill_level_row).performClick()
            val row = host.page<SkillLevelFragment>()!!.requireView().findViewById<View>(R.id.skill_level_handicap_row)
            row.performClick()
            val dialog = waitFor { host.childFragmentManager.fragments.filterIsInstance<EnterHandicapDialog>().firstOrNull()?.view }!!
            dialog.findViewById<NegativeValueNumberPicker>(R.id.picker_whole).value = 12 + 10
            dialog.findViewById<NegativeValueNumberPicker>(R.id.picker_tenths).value = 4
            dialog.findViewById<View>(R.id.button_save).performClick()
            val stored = waitFor {
                runBlocking { backEnd.services.userRepository().userApi.login(LoginRequest(StandInApp.EMAIL, StandInApp.PASSWORD)) }
                    .result!!.user.skill?.handicap.takeIf { it == 12 }
            }
            assertEquals(12, stored)
            assertEquals("12", waitFor { row.findViewById<TextView>(R.id.row_selection).text.toString().takeIf { it == "12" } })
        }
    }

    /** The skill level's menu item opens what the levels mean: each level listed with its handicap range; close goes back. */
    @Test
    fun theSkillLevelsMenuItemListsEveryLevel() {
        backEnd.signUp()
        runBlocking { backEnd.services.userRepository().updateSkillLevel(StandInApp.EMAIL, BigDecimal("18.0")) }.getOrThrow()
        onMainScreen { host ->
            host.openEditProfile().findViewById<View>(R.id.skill_level_row).performClick()
            host.page<SkillLevelFragment>()!!.onOptionsItemSelected(RoboMenuItem(1))
            val info = host.page<SkillLevelInfoExtendedFragment>()!!.requireView()
            val list = info.findViewById<RecyclerView>(R.id.listView)
            val text = { row: View, id: Int -> row.findViewById<TextView>(id).text.toString() }
            val rows = SkillLevel.values().map { level ->
                list.scrollToPosition(level.ordinal)
                waitFor { list.findViewHolderForAdapterPosition(level.ordinal)?.itemView }!!.let { row -> listOf(R.id.title, R.id.subtitle, R.id.range).map { text(row, it) } }
            }
            assertEquals(listOf("Beginner", "Novice", "Intermediate", "Advanced", "Elite"), rows.map { it[0] })
            assertEquals(listOf("You play regularly and are working on your consistency.", "Handicap: 10.0-24.9"), rows[2].drop(1))
            assertEquals(listOf("Handicap: 36.0 and above", "Handicap: +0.1 and below"), listOf(rows[0][2], rows[4][2]))
            info.findViewById<View>(R.id.actionButton).performClick()
            assertNotNull(waitFor { host.page<SkillLevelFragment>() })
        }
    }

    /** A chosen skill level is not replaced at a tap on the handicap: a warning comes first, and its action opens the handicap dialog. */
    @Test
    fun aChosenSkillLevelWarnsBeforeTheHandicapDialog() {
        backEnd.signUp()
        runBlocking { backEnd.services.userRepository().updateSkill(StandInApp.EMAIL, SkillLevelSkill(SkillLevel.NOVICE, OffsetDateTime.now())) }.getOrThrow()
        onMainScreen { host ->
            host.openEditProfile().findViewById<View>(R.id.skill_level_row).performClick()
            val page = host.page<SkillLevelFragment>()!!
            page.requireView().findViewById<View>(R.id.skill_level_handicap_row).performClick()
            val warning = waitFor { page.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.view }!!
            assertTrue(host.childFragmentManager.fragments.none { it is EnterHandicapDialog })
            warning.findViewById<View>(R.id.blue_button).performClick()
            assertNotNull(waitFor { host.childFragmentManager.fragments.filterIsInstance<EnterHandicapDialog>().firstOrNull() })
        }
    }

    /** The player-info row opens the player's birth year and gender; a year and gender saved there are stored on the back end. */
    @Test
    fun aBirthYearAndGenderSavedInThePlayerInfoAreStored() {
        backEnd.signUp()
        onMainScreen { host ->
            host.openEditProfile().findViewById<View>(R.id.player_info_row).performClick()
            val page = host.page<ProfileEditPlayerInfoFragment>()!!.requireView()
            page.findViewById<TextInputView>(R.id.profile_form_input).input.setText("1985")
            page.findViewById<View>(R.id.rb_female).performClick()
            page.findViewById<View>(R.id.profile_form_submit).performClick()
            val stored = waitFor {
                runBlocking { backEnd.services.userRepository().userApi.login(LoginRequest(StandInApp.EMAIL, StandInApp.PASSWORD)) }
                    .result!!.user.takeIf { it.birthdate != null }
            }!!
            assertEquals("1985-01-01" to Gender.FEMALE.id, stored.birthdate to stored.gender)
            assertNotNull(waitFor { host.page<EditProfileFragment>() })
        }
    }

    /** With no skill stored, the skill-level row asks about the handicap; "yes" enters it, and the page's save stores it. */
    @Test
    fun aHandicapEnteredWithNoSkillStoredIsStoredAtSave() {
        backEnd.signUp()
        onMainScreen { host ->
            host.openEditProfile().findViewById<View>(R.id.skill_level_row).performClick()
            host.page<ProfileKnowHandicapFragment>()!!.requireView().findViewById<View>(R.id.first_button).performClick()
            val page = host.page<ProfileEnterHandicapFragment>()!!.requireView()
            // The page opens the dialog as it comes up.
            val dialog = waitFor { host.childFragmentManager.fragments.filterIsInstance<EnterHandicapDialog>().firstOrNull()?.view }!!
            dialog.findViewById<NegativeValueNumberPicker>(R.id.picker_whole).value = 12 + 10
            dialog.findViewById<NegativeValueNumberPicker>(R.id.picker_tenths).value = 4
            dialog.findViewById<View>(R.id.button_save).performClick()
            assertEquals("12.4", waitFor { page.findViewById<FormField>(R.id.text_input).text.takeIf { it.isNotEmpty() } })
            // With it, the skill level it gives.
            assertEquals(View.VISIBLE, page.findViewById<View>(R.id.skill_level_view).visibility)
            page.findViewById<View>(R.id.button).performClick()
            val stored = waitFor {
                runBlocking { backEnd.services.userRepository().userApi.login(LoginRequest(StandInApp.EMAIL, StandInApp.PASSWORD)) }
                    .result!!.user.skill?.handicap.takeIf { it == 12 }
            }
            assertEquals(12, stored)
            assertNotNull(waitFor { host.page<EditProfileFragment>() })
        }
    }

    /** With no skill stored, the skill-level row asks about the handicap; its second button lets the player pick a level, which is stored; the page goes back to Edit profile, whose row now opens that level. */
    @Test
    fun aLevelPickedWithNoSkillStoredIsStored() {
        backEnd.signUp()
        onMainScreen { host ->
            host.openEditProfile().findViewById<View>(R.id.skill_level_row).performClick()
            host.page<ProfileKnowHandicapFragment>()!!.requireView().findViewById<View>(R.id.second_button).performClick()
            val page = host.page<EditProfileSelectSkillLevelFragment>()!!.requireView()
            val list = page.findViewById<RecyclerView>(R.id.recycler_view)
            waitFor { list.findViewHolderForAdapterPosition(SkillLevel.NOVICE.ordinal) }!!.itemView.performClick()
            val save = page.findViewById<View>(R.id.button)
            waitFor { save.isActivated.takeIf { !it } }
            save.performClick()
            val stored = waitFor {
                runBlocking { backEnd.services.userRepository().userApi.login(LoginRequest(StandInApp.EMAIL, StandInApp.PASSWORD)) }
                    .result!!.user.skill?.skillLevel.takeIf { it == SkillLevel.NOVICE.name }
            }
            assertEquals(SkillLevel.NOVICE.name, stored)
            // The page shows the level saved for a second, then goes back to Edit profile.
            val editProfile = waitFor {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                host.childFragmentManager.fragments.filterIsInstance<EditProfileFragment>().firstOrNull()?.view
            }!!
            editProfile.findViewById<View>(R.id.skill_level_row).performClick()
            val level = host.page<SkillLevelFragment>()!!.requireView().findViewById<View>(R.id.skill_level_view).findViewById<TextView>(R.id.title)
            assertEquals("Novice", waitFor { level.text.toString().takeIf { it == "Novice" } })
        }
    }

    /** Back on the handicap question asks whether to quit; yes goes back to Edit profile. */
    @Test
    fun yesToQuitOnTheHandicapQuestionGoesBack() {
        backEnd.signUp()
        onMainScreen { host ->
            host.openEditProfile().findViewById<View>(R.id.skill_level_row).performClick()
            val question = host.page<ProfileKnowHandicapFragment>()!!
            question.requireActivity().onBackPressedDispatcher.onBackPressed()
            val dialog = waitFor { (host.childFragmentManager.fragments + question.childFragmentManager.fragments).filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.view }!!
            dialog.findViewById<View>(R.id.blue_button).performClick()
            assertNotNull(host.page<EditProfileFragment>())
        }
    }
}
