package app.ui5

import androidx.compose.runtime.Composable
import app.dashboard.HomeTab
import app.event3.RangeEvent2
import app.model.Card as HomeCard
import app.model.EventsCard
import app.model.Permission
import app.model.PromoCard
import app.score.Challenge

/**
 * The Home list, the first commit's [EventsContent]: the event section of the home range (the
 * EventsCard of [cards]), then the promotion card and [cards] in order (the challenges, the closing
 * card that leads to the games). Its handlers come in EventsContent's order; each tap goes to its
 * handler.
 */
@Composable
fun HomeScreen(
    onFirstTimeButtonTap: () -> Unit,
    onEventToggle: (HomeTab) -> Unit,
    onIconClick: () -> Unit,
    onEventClick: (RangeEvent2) -> Unit,
    onCreateEventClick: () -> Unit,
    onSwitchRangeClick: () -> Unit,
    onCheckoutTheGamesTap: () -> Unit,
    onChallengeTap: (Challenge) -> Unit,
    onPromotionTap: (Permission) -> Unit,
    promoCard: PromoCard?,
    cards: List<HomeCard>,
) {
    EventsContent(
        onFirstTimeButtonTap, onEventToggle, onIconClick, onEventClick, onCreateEventClick, onSwitchRangeClick,
        onCheckoutTheGamesTap, onChallengeTap, { onPromotionTap(it.promotion) },
        eventsCard = cards.filterIsInstance<EventsCard>().first(),
        cardList = ArrayList(listOfNotNull(promoCard) + cards),
    )
}
