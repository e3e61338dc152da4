package app.ui5

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.dashboard.HomeTab
import app.event3.RangeEvent2
import app.model.Card as HomeCard
import app.model.EventsCard
import app.model.Permission
import app.model.PromoCard
import app.score.Challenge
import com.dralatia.library.view.activities.CheckOutGamesActivity

/**
 * The Home list, the first commit's [EventsContent]: the event section of the home range (the
 * EventsCard of [cards]) with its Explore / My events tabs, then the promotion card and [cards] in
 * order (the challenges, the closing card that leads to the games). [onShown] runs once when the list
 * is first shown; each tap goes to its handler.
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
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        EventsContent(
            onFirstTimeButtonTap = {},
            onEventToggle = onTabSelected,
            onIconClick = {},
            onEventClick = onEventTap,
            onCreateEventClick = onCreateEvent,
            onSwitchRangeClick = onSeeAllEvents,
            // As the leaderboard's menu item does: the games page.
            onCheckoutTheGamesTap = { context.startActivity(Intent(context, CheckOutGamesActivity::class.java)) },
            onChallengeTap = onChallengeTap,
            onPromotionTap = { onPromotionTap(it.promotion) },
            eventsCard = cards.filterIsInstance<EventsCard>().first(),
            cardList = ArrayList(listOfNotNull(promoCard) + cards),
        )
        TextButton(onClick = onRefresh) { Text(stringResource(R.string.home_refresh)) }
    }
}
