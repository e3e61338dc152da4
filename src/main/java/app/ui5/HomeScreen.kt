package app.ui5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import app.dashboard.EventSectionType
import app.dashboard.HomeTab
import app.event3.RangeEvent2
import app.model.Card as HomeCard
import app.model.ChallengeCard
import app.model.EmptyCard
import app.model.EventsCard
import app.model.Permission
import app.model.PromoCard
import app.score.Challenge

/**
 * The Home list: the promotion card on top, then [cards] in order (the challenges, the event section
 * of the home range with its Explore / My events tabs, and the closing empty card). [onShown] runs
 * once when the list is first shown; each tap goes to its handler.
 */
@Composable
fun HomeScreen(
    onShown: () -> Unit,
    onTabSelected: (HomeTab) -> Unit,
    onCreateEvent: () -> Unit,
    onEventTap: (RangeEvent2) -> Unit,
    onRefresh: () -> Unit,
    onSeeAllEvents: () -> Unit,
    onSignOut: () -> Unit,
    onChallengeTap: (Challenge) -> Unit,
    onPromotionTap: (Permission) -> Unit,
    promoCard: PromoCard?,
    cards: List<HomeCard>,
) {
    LaunchedEffect(Unit) { onShown() }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        if (promoCard != null) {
            Card(Modifier.fillMaxWidth().padding(bottom = 8.dp).clickable { onPromotionTap(promoCard.promotion) }) {
                Column(Modifier.padding(16.dp)) {
                    Text(promoCard.titleText, fontWeight = FontWeight.Bold)
                    Text(promoCard.descriptionText)
                }
            }
        }
        for (card in cards) {
            when (card) {
                is ChallengeCard -> Card(
                    Modifier.fillMaxWidth().padding(bottom = 8.dp).clickable { onChallengeTap(card.challenge) },
                ) {
                    Column(Modifier.padding(16.dp)) {
                        Text(card.challenge.name, fontWeight = FontWeight.Bold)
                        Text(card.challenge.tagLine)
                    }
                }
                is EventsCard -> EventSection(card, onTabSelected, onCreateEvent, onEventTap, onSeeAllEvents)
                is EmptyCard -> Spacer(Modifier.height(16.dp))
            }
        }
        TextButton(onClick = onRefresh) { Text(stringResource(R.string.home_refresh)) }
    }
}

@Composable
private fun EventSection(
    card: EventsCard,
    onTabSelected: (HomeTab) -> Unit,
    onCreateEvent: () -> Unit,
    onEventTap: (RangeEvent2) -> Unit,
    onSeeAllEvents: () -> Unit,
) {
    val section = card.eventSectionState
    Column(Modifier.fillMaxWidth().padding(bottom = 8.dp)) {
        Text(card.rangeState?.title ?: stringResource(R.string.home_events), fontWeight = FontWeight.Bold)
        if (section.type == EventSectionType.FirstTime) {
            Text(stringResource(R.string.home_events_first_time))
            return@Column
        }
        Row {
            TextButton(onClick = { onTabSelected(HomeTab.Explore) }) { Text(stringResource(R.string.home_tab_explore)) }
            TextButton(onClick = { onTabSelected(HomeTab.MyEvents) }) { Text(stringResource(R.string.home_tab_my_events)) }
        }
        val events = when (section.selectedTab) {
            HomeTab.Explore -> section.events.exploreList
            HomeTab.MyEvents -> section.events.myEventsList
        }
        for (item in events) {
            Card(Modifier.fillMaxWidth().padding(bottom = 4.dp).clickable { onEventTap(item.event) }) {
                Column(Modifier.padding(12.dp)) {
                    Text(item.name, fontWeight = FontWeight.Bold)
                    Text(item.clubName)
                }
            }
        }
        Row {
            TextButton(onClick = onSeeAllEvents) { Text(stringResource(R.string.home_see_all_events)) }
            if (section.canCreatePrivateEvent) {
                TextButton(onClick = onCreateEvent) { Text(stringResource(R.string.home_create_event)) }
            }
        }
    }
}
