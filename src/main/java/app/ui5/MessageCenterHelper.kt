/*
 * Composables for a message-center area, plus a helper that reads a message id from an Intent.
 * MessageCenterSection lays out one row holding an unregister button, a terms section and an
 * event-registration info section, handing each its flag and tap callback. UnregisterButton
 * disables its button and shows an explanatory caption when showUnregister is false.
 * getMessageIdFromIntent accepts only intents with a message scheme and one of two rich-push view
 * actions.
 */
package app.ui5

import com.dralatia.library.R
import app.event.profile.EventPlayerProfile as Profile
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.highlight.ButtonSize
import app.highlight.ButtonVariant as ButtonStyle
import app.theme.AppColors
import app.theme.Spacing
import app.theme.StatusPalette
import app.typography.TextStyles

@Composable
fun MessageCenterSection(
    profile: Profile?,
    showUnregister: Boolean,
    showTerms: Boolean,
    onUnregisterTap: () -> Unit,
    onTermsAndConditionsTap: () -> Unit,
    onEventRegistrationInfoTap: () -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxWidth(),
        containerColor = AppColors.background,
    ) {
        Column {
            Row {
                UnregisterButton(
                    showUnregister = showUnregister,
                    onTap = onUnregisterTap,
                )
                TermsAndConditionsSection(
                    showTerms = showTerms,
                    onTap = onTermsAndConditionsTap,
                )
                EventRegistrationInfoSection(
                    showUnregister = showUnregister,
                    onTap = onEventRegistrationInfoTap,
                )
            }
        }
    }
}

@Composable
fun UnregisterButton(
    showUnregister: Boolean,
    onTap: () -> Unit,
) {
    Column {
        Box(modifier = Modifier.padding(Spacing.large)) {
            PrimaryButton(
                text = stringResource(R.string.title_unregister),
                variant = ButtonStyle.Outlined,
                size = ButtonSize.Large,
                icon = R.drawable.ic_unregister,
                isEnabled = showUnregister,
                onClick = onTap,
            )
        }
        // The caption shows only while the button is disabled, so the hint and the disabled state
        // always appear together.
        if (!showUnregister) {
            Text(
                text = stringResource(R.string.unregister_available_message),
                modifier = Modifier.padding(
                    start = Spacing.large,
                    end = Spacing.large,
                    bottom = Spacing.extraSmall
                ),
                color = StatusPalette.tertiary,
                style = TextStyles.caption.regular,
            )
        }
    }
}

fun getMessageIdFromIntent(intent: Intent?): String? {
    // Data, action and scheme must all be present; if any is missing, the result is null.
    if (intent != null && intent.data != null && intent.action != null) {
        if ("message".equals(
                intent.data?.scheme,
                ignoreCase = true
            )
        ) {
            // For an intent with data message:abc123 and either action, the result is abc123; any
            // other action returns null.
            if (intent.action == "com.urbanairship.VIEW_RICH_PUSH_INBOX" || intent.action == "com.urbanairship.VIEW_RICH_PUSH_MESSAGE") {
                return intent.data?.schemeSpecificPart
            }
        }
    }

    return null
}
