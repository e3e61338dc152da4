package app.ui5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.R
import app.event.profile.EventPlayerProfile
import app.theme.AppColors
import app.theme.SizeTokens

/**
 * The registration form's profile block: the name the event shows, the player's gender and age
 * group, and a link that explains how they are used.
 */
@Composable
fun ProfileSection(profile: EventPlayerProfile, onEventRegistrationInfoTap: () -> Unit) {
    Column(modifier = Modifier.padding(SizeTokens.contentPadding)) {
        Text(text = stringResource(R.string.eventregistration_profile_title), fontWeight = FontWeight.Bold)
        profile.profileName?.let { Text(text = it) }
        Text(text = profile.gender.name)
        profile.ageGroup?.let { Text(text = it.name) }
        Text(
            text = stringResource(R.string.eventregistration_profile_info),
            color = AppColors.accent,
            textDecoration = TextDecoration.Underline,
            modifier = Modifier.clickable(onClick = onEventRegistrationInfoTap),
        )
    }
}

/** The link to the event's terms and conditions. */
@Composable
fun termsAndConditionText(onTermsAndConditionsTap: () -> Unit) {
    Text(
        text = stringResource(R.string.eventregistration_terms_link),
        color = AppColors.accent,
        textDecoration = TextDecoration.Underline,
        modifier = Modifier.padding(SizeTokens.contentPadding).clickable(onClick = onTermsAndConditionsTap),
    )
}
