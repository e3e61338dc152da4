package playerprofile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.assessment.AssessmentCombinedState
import app.highlights.ConvertedHighlights
import app.model.HandicapSkill
import app.profile3.CompleteProfileInformation
import app.profile3.HeaderInformation
import app.profile3.HistoryClicked
import app.profile3.MyBagShortcutState
import app.profile3.MyBagClicked
import app.profile3.ProfileClicked
import app.profile3.ProfileNavigationAction
import app.profile3.ProfileNavigationEvent
import app.profile3.ProgressionState
import app.ui7.ProgressionScreens
import app.ui7.StatsGrid
import app.profile3.OverlayState
import app.profile3.SessionsClicked
import app.profile3.StatsClicked
import app.profile3.SummaryInfoClicked
import app.profile4.SessionRecapCardData
import app.stats.ui.drawStatsContent
import app.ui5.SkillLevels
import com.dralatia.library.R
import com.dralatia.library.profile.PlayerProfileFragment
import extensions.formatHandicap

/*
 * The player profile's sections (PlayerProfileFragment's six ComposeViews), its effects and
 * overlays, under the names the page gives them. The first commit draws the sections through
 * R8-merged Compose on obfuscated names (app.dispatch2.ScreenContentLambda's cases 10-12,
 * app.ui7.GlideModuleLoader.HeaderSection, KeyAndImageUtils, StatsScreenKt); these are their plain
 * forms: the same values, each tap sending the page's intent to its view model (the completion's opens its page).
 */

data object OpenSettingsEffect : ProfileNavigationAction
data object OpenSkillEffect : ProfileNavigationAction
data object OpenStatsEffect : ProfileNavigationAction
data object OpenBagEffect : ProfileNavigationAction
data object OpenHandicapEffect : ProfileNavigationAction
data object OpenAssessmentEffect : ProfileNavigationAction
data object OpenRangesEffect : ProfileNavigationAction
data object OpenAllClubsEffect : ProfileNavigationAction

/** No overlay. */
data object EventItem : OverlayState
data object OverlayLoading : OverlayState
data object OverlayError : OverlayState
/** The assessment's information dialog for a performance handicap below -10. */
data object ClubClickListener : OverlayState
/** The assessment's information dialog. */
data object OverlayDialog : OverlayState

private fun PlayerProfileFragment.send(intent: ProfileNavigationEvent) = viewModel.onAction(intent)

@Composable
private fun Line(text: String, onClick: (() -> Unit)? = null) {
    val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
    Text(text, if (onClick == null) modifier else modifier.clickable(onClick = onClick))
}

/** The name, the skill (a tap edits it), ranges visited, shots, the header's action (all clubs) and, with the shortcut on, the bag's clubs. */
@Composable
fun HeaderInformation.Headless(fragment: PlayerProfileFragment) {
    Column {
        Line(profileName)
        val profile = skill
        val skillText = if (profile == null) {
            stringResource(R.string.profile_page_no_skill)
        } else {
            val level = stringResource(SkillLevels.infoFor(profile.skillLevel).title)
            if (profile is HandicapSkill) stringResource(R.string.profile_page_handicap, level, profile.handicap.formatHandicap()) else level
        }
        Line(skillText) { fragment.send(ProfileClicked) }
        Line(stringResource(R.string.profile_page_ranges_visited, rangesVisited))
        Line(stringResource(R.string.profile_page_total_shots, totalShots))
        Line(stringResource(R.string.stats_label_allclubs1)) { fragment.send(HistoryClicked) }
        myBagShortcutState?.let { bag: MyBagShortcutState ->
            Line(stringResource(R.string.profile_page_my_bag, bag.clubCount)) { fragment.send(MyBagClicked) }
        }
    }
}

/** How many of the profile's steps are filled; a tap opens the completion, as Home's prompt does (RequesterNavigationCoroutine). */
@Composable
fun CompleteProfileInformation.Headless(fragment: PlayerProfileFragment) {
    Line(stringResource(R.string.profile_page_complete, numberOfStepsCompleted, totalNumberOfSteps)) {
        fragment.findNavController().navigate(R.id.permissionsInfoFragment)
    }
}

/** The progression's title, when there is one. */
@Composable
fun ProgressionState.Headless() {
    if (progression.title.isNotEmpty()) Line(progression.title)
    ProgressionScreens.showProgressionSection(this)
}

/** The last range visit (a tap opens it); with none, the first commit's placeholder (ProfileScreenComposable: dashes and a message). */
@Composable
fun Headless(recapData: SessionRecapCardData?) {
    if (recapData == null) {
        Line(stringResource(R.string.profile_page_recap, "-", "-"))
        Line(stringResource(R.string.profile_page_no_visit))
        return
    }
    Column(Modifier.clickable(onClick = recapData.onCardClick)) {
        Line(stringResource(R.string.profile_page_last_visit, recapData.rangeName, recapData.lastVisit))
        Line(stringResource(R.string.profile_page_recap, recapData.shotsTraced, recapData.gamesPlayed))
    }
}

/** The highlights in the player's units (the first commit's StatsGrid). */
@Composable
fun Headless(highlights: ConvertedHighlights) = StatsGrid(highlights)

/** The assessment (the first commit's drawStatsContent: a tap on its handicap explains it, More stats opens the assessments), and My stats. */
@Composable
fun AssessmentCombinedState.Headless(fragment: PlayerProfileFragment) {
    Column {
        drawStatsContent(this@Headless, { fragment.send(SummaryInfoClicked) }, { fragment.send(SessionsClicked) })
        Line(stringResource(R.string.profile_page_my_stats)) { fragment.send(StatsClicked) }
    }
}
