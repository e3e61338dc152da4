/*
 * Renders one of four composable bodies chosen by the integer kind, and every body hands the same
 * onClick callback to its button or footer. Kinds 0 and 1 delegate to NativeLoader.showPanel with
 * a label, a button variant and an icon. Kind 2 lays out a club bag screen inside the padding it
 * receives as scope. Any other kind shows a centered message with a large play button.
 */
package app.dispatch2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.buttons.ButtonSection
import app.highlight.ButtonSize
import app.highlight.ButtonVariant
import app.club.compose.ClubBag
import app.nativeloader.NativeLoader
import app.theme.AppColors
import app.theme.Dimens
import app.theme.TextColors
import app.typography.AppTypography
import app.ui5.EventsComposables
import app.wifi.RequestHelpers

/**
 * The kind is fixed at construction, so one instance always draws the same body; scope is only
 * read by kind 2.
 */
class CardContentLambda(private val onClick: () -> Unit, private val kind: Int) {
    @Composable
    operator fun invoke(scope: Any) {
        // Kinds other than 0, 1 and 2, including negative ones, fall through to the
        // message-and-button body.
        when (kind) {
            0 -> {
                NativeLoader.showPanel(EventsComposables.getStringRes(R.string.feedback_tab_label), ButtonVariant.Outlined, R.drawable.ic_feedback_form, onClick)
            }
            1 -> {

                val context = LocalContext.current
                NativeLoader.showPanel("Add to Bag", ButtonVariant.Primary, R.drawable.fabric_add_list, onClick)
            }
            2 -> {

                // here the scope is the content padding of the surrounding layout
                Column(Modifier.fillMaxSize().padding(scope as PaddingValues).background(AppColors.screenBackground, RectangleShape), Arrangement.Top, Alignment.Start) {
                    // Background is applied before padding, so the header colour fills the padded
                    // area as well as the content.
                    ClubBag.Header(
                        Modifier.fillMaxWidth().background(AppColors.headerBackground, RectangleShape).padding(Dimens.spacing)
                    )
                    ClubBag.ClubList()
                    // The footer is the only part of the club bag screen that receives the click
                    // callback.
                    ClubBag.Footer(onClick)
                }
            }
            else -> {
                // This body ignores scope and uses only the fixed spacing from Dimens.
                Column(Modifier.padding(Dimens.spacing), Arrangement.Top, Alignment.Start) {
                    Text(
                        text = EventsComposables.getStringRes(R.string.event_club_distances_not_defined),
                        color = TextColors.primary,
                        textAlign = TextAlign.Center,
                        style = AppTypography.body.style
                    )
                    Spacer(Modifier.height(Dimens.spacing))
                    // The setup message goes through RequestHelpers.collapseSpaces before it
                    // becomes the button label.
                    ButtonSection(RequestHelpers.collapseSpaces(EventsComposables.getStringRes(R.string.event_club_distances_setup_message)), ButtonVariant.PlayNow, ButtonSize.Large, onClick = onClick, drawableRes = R.drawable.ic_play)
                }
            }
        }
    }
}
