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
import app.dashboard.EventSectionState
import app.dashboard.EventSectionType
import app.dashboard.HomeTab
import app.dashboard.RangeState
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

/**
 * Home's event section: the range's name, then for a first-time user a word on events; otherwise the
 * Explore / My events tabs, the selected tab's events, and the buttons to pick another range and,
 * where private events may be created, to create one.
 */
@Composable
fun EventListContent(
    eventSectionState: EventSectionState,
    range: RangeState?,
    onFirstTimeButtonTap: () -> Unit,
    onEventToggle: (EventSection) -> Unit,
    onIconClick: () -> Unit,
    onEventClick: (Events) -> Unit,
    onSwitchRangeClick: () -> Unit,
    onCreateEventClick: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = SizeTokens.spacing)) {
        Text(range?.title ?: stringResource(R.string.home_events), fontWeight = FontWeight.Bold)
        if (eventSectionState.type == EventSectionType.FirstTime) {
            Text(stringResource(R.string.home_events_first_time))
            return@Column
        }
        Row {
            TextButton(onClick = { onEventToggle(HomeTab.Explore) }) { Text(stringResource(R.string.home_tab_explore)) }
            TextButton(onClick = { onEventToggle(HomeTab.MyEvents) }) { Text(stringResource(R.string.home_tab_my_events)) }
        }
        val events = when (eventSectionState.selectedTab) {
            HomeTab.Explore -> eventSectionState.events.exploreList
            HomeTab.MyEvents -> eventSectionState.events.myEventsList
        }
        for (item in events) {
            Card(Modifier.fillMaxWidth().padding(bottom = SizeTokens.xSmall).clickable { onEventClick(item.event) }) {
                Column(Modifier.padding(SizeTokens.textSpacing)) {
                    Text(item.name, fontWeight = FontWeight.Bold)
                    Text(item.clubName)
                }
            }
        }
        Row {
            TextButton(onClick = onSwitchRangeClick) { Text(stringResource(R.string.home_see_all_events)) }
            if (eventSectionState.canCreatePrivateEvent) {
                TextButton(onClick = onCreateEventClick) { Text(stringResource(R.string.home_create_event)) }
            }
        }
    }
}
