package app.ui5

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.R
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import app.coroutine.EventsListData
import app.dashboard.HomeTab
import app.dashboard.RangeState
import app.highlight.ButtonSize
import app.highlight.ButtonVariant
import app.theme.SizeTokens
import coil.compose.AsyncImage

/** EventsComposables.kt's name for a card of Home's list. */
typealias CardType = app.model.Card

/** EventsComposables.kt's name for a tab of Home's event section. */
typealias EventSection = HomeTab

/** EventsComposables.kt's name for an event of Home's event section. */
typealias Events = app.event3.RangeEvent2

/**
 * One card of Home's list: an icon or an image, the title, the description and [content] under them,
 * then [action]. A tap on the card goes to [onClick], where there is one.
 */
@Composable
fun OverlayState(
    title: String,
    description: String,
    icon: Int? = null,
    imageUrl: String? = null,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit = {},
    action: @Composable () -> Unit = {},
) {
    Card(Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)) {
        Row(Modifier.padding(SizeTokens.contentPadding)) {
            Column(Modifier.weight(1f)) {
                Text(title, fontWeight = FontWeight.Bold)
                Text(description)
                content()
            }
            if (icon != null) Image(painterResource(icon), null, Modifier.size(SizeTokens.largeIconSize))
            if (imageUrl != null) AsyncImage(imageUrl, null, Modifier.size(SizeTokens.largeIconSize))
        }
        action()
    }
}

/** The last card's button: the games to play. */
@Composable
fun CheckoutTheGamesButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(stringResource(R.string.check_out_the_games)) }
}

/** ComposeUiUtils's name for a string resource, read in composition. */
@Composable
fun stringRes(@StringRes id: Int): String = stringResource(id)

/** The app's button as ComposeUiUtils calls it: [PrimaryButton] with [content] under it. */
object PrimaryButton {
    @Composable
    fun Button(
        text: String,
        variant: ButtonVariant,
        size: ButtonSize,
        @DrawableRes icon: Int?,
        onClick: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        Column {
            PrimaryButton(text, variant, size, icon = icon, onClick = onClick)
            content()
        }
    }
}

/** The first-time banner's word on private events, where [visible]. */
@Composable
fun FirstTimeBannerContent(visible: Boolean) {
    if (visible) Text(stringResource(R.string.first_time_banner_text), Modifier.padding(top = SizeTokens.xSmall))
}

/** The event section's title and its icon. */
@Composable
fun EventsHeader(onIconClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = SizeTokens.spacing), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.events), Modifier.weight(1f), fontWeight = FontWeight.Bold)
        IconButton(onClick = onIconClick) { Icon(painterResource(R.drawable.ic_info_dialog), stringResource(R.string.events_info)) }
    }
}

/**
 * The first-time section (the kept-out app/ui5/OnboardingButtonKt.kt's OnboardingButton, under the
 * parameter name ComposeUiUtils gives it): the title, the word on events and the button.
 */
@Composable
fun OnboardingButton(firstTimeClick: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = SizeTokens.contentSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.subscribe_to_ui5), fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.get_notifications_for_new_ui5), textAlign = TextAlign.Center)
        PrimaryButton(stringResource(R.string.set_up_reminder), onClick = firstTimeClick)
    }
}

/** The selected tab's events (app/ui5/EventsPanel.kt's EventToggleContent, which stays out). */
object EventsPanel {
    /** On Explore the range's name and event count with the button to pick another range; then the tab's events. */
    @Composable
    fun EventToggleContent(
        homeTab: HomeTab,
        rangeState: RangeState?,
        times: EventsListData,
        onSwitchRangeClick: () -> Unit,
        onEventClick: (Events) -> Unit,
    ) {
        Column(Modifier.fillMaxWidth().padding(horizontal = SizeTokens.spacing)) {
            if (rangeState != null && homeTab == HomeTab.Explore) {
                Text(rangeState.title, fontWeight = FontWeight.Bold)
                Text(stringResource(R.string.home_range_events, rangeState.label))
                TextButton(onClick = onSwitchRangeClick) { Text(stringResource(R.string.home_see_all_events)) }
            }
            val events = if (homeTab == HomeTab.Explore) times.exploreList else times.myEventsList
            for (item in events) {
                Card(Modifier.fillMaxWidth().padding(bottom = SizeTokens.xSmall).clickable { onEventClick(item.event) }) {
                    Column(Modifier.padding(SizeTokens.textSpacing)) {
                        Text(item.name, fontWeight = FontWeight.Bold)
                        Text(item.clubName)
                    }
                }
            }
        }
    }
}
