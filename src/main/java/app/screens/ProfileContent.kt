/*
 * Lays out a player's profile as one padded, full-screen column: the subtitle, a skill line, the
 * follower and following counts, an optional follow button and a back button. Both clicks go
 * straight to the caller's lambdas, and the column keeps no state of its own, so the follow button
 * changes only when a new ProfileState arrives.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.angrybirds.viewmodel.ProfileState
import app.highlight.ButtonSize
import app.highlight.ButtonVariant
import app.model.HandicapSkill
import app.theme.Spacing
import app.theme.TextColors
import app.ui5.PrimaryButton
import app.ui5.SkillLevels
import com.dralatia.library.R

/**
 * A player's profile: name, skill (the handicap when one is set, else the skill level), the
 * follow counts, and the follow button (as on the friends rows) while the follow state is known.
 */
@Composable
fun ProfileContent(state: ProfileState, onBackClicked: () -> Unit, onFollowClicked: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize().padding(Spacing.content)) {
        Text(text = state.subtitle, fontSize = 22.sp, color = TextColors.primary)
        // A null skill drops this line. Otherwise the line shows the title of the skill level, and
        // a HandicapSkill places that title and the handicap into the handicap string.
        state.skill?.let { skill ->
            val level = stringResource(SkillLevels.infoFor(skill.skillLevel).title)
            Text(
                text = if (skill is HandicapSkill) stringResource(R.string.player_profile_handicap, level, skill.handicap.toPlainString()) else level,
                color = TextColors.secondary,
            )
        }
        Text(stringResource(R.string.player_profile_followers, state.followers), modifier = Modifier.padding(top = Spacing.item))
        Text(stringResource(R.string.player_profile_following, state.following))
        // A null followed hides the button. True shows an outlined "Following" button, and false
        // shows a secondary "Follow" button.
        state.followed?.let { followed ->
            PrimaryButton(
                text = if (followed) "Following" else "Follow",
                variant = if (followed) ButtonVariant.Outlined else ButtonVariant.Secondary,
                size = ButtonSize.Small,
                modifier = Modifier.padding(top = Spacing.content),
                onClick = onFollowClicked,
            )
        }
        PrimaryButton(
            text = stringResource(R.string.player_profile_back),
            variant = ButtonVariant.Outlined,
            size = ButtonSize.Small,
            modifier = Modifier.padding(top = Spacing.item),
            onClick = onBackClicked,
        )
    }
}
