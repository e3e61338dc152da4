/*
 * Builds an events screen: the event list on top, then a column of cards picked by each card's
 * type. Callbacks go down unchanged from EventsContent to the composable that uses them, and no
 * state is held here. Also provides helpers that read a Reader into a String and fetch string
 * resources that are looked up again when the configuration changes.
 */
package app.ui5

import app.theme.SizeTokens
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.R.drawable
import app.R.string
import app.model.ChallengeCard
import app.model.EmptyCard
import app.model.EventsCard
import app.model.PromoCard
import app.score.Challenge
import app.ui.callbacks.ActivityPanel
import app.wifi.RequestHelpers.Companion.gameModeFromServerName
import com.dralatia.library.enums.GameMode
import java.io.Reader
import java.io.StringWriter

@Composable
fun EventsContent(
    onFirstTimeButtonTap: () -> Unit,
    onEventToggle: (EventSection) -> Unit,
    onIconClick: () -> Unit,
    onEventClick: (Events) -> Unit,
    onCreateEventClick: () -> Unit,
    onSwitchRangeClick: () -> Unit,
    onCheckoutTheGamesTap: () -> Unit,
    onChallengeTap: (Challenge) -> Unit,
    onPromotionTap: (PromoCard) -> Unit,
    eventsCard: EventsCard,
    cardList: ArrayList<CardType>
) {
    // The outer column adds only bottom padding and spacing. CardList adds its own horizontal
    // padding, so the event list gets none.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = SizeTokens.spacing),
        verticalArrangement = Arrangement.spacedBy(SizeTokens.spacing)
    ) {
        EventsColumn(
            onFirstTimeButtonTap = onFirstTimeButtonTap,
            onEventToggle = onEventToggle,
            onIconClick = onIconClick,
            onEventClick = onEventClick,
            onSwitchRangeClick = onSwitchRangeClick,
            onCreateEventClick = onCreateEventClick,
            eventsCard = eventsCard
        )
        CardList(
            onCheckoutTheGamesTap = onCheckoutTheGamesTap,
            onChallengeTap = onChallengeTap,
            cardList = cardList,
            onPromotionTap = onPromotionTap
        )
    }
}

@Composable
fun EventsColumn(
    onFirstTimeButtonTap: () -> Unit,
    onEventToggle: (EventSection) -> Unit,
    onIconClick: () -> Unit,
    onEventClick: (Events) -> Unit,
    onSwitchRangeClick: () -> Unit,
    onCreateEventClick: () -> Unit,
    eventsCard: EventsCard
) {
    // Reads the section and range state from the events card and passes them on along with all six
    // callbacks.
    ComposeUiUtils.EventListContent(
        sectionState = eventsCard.eventSectionState,
        rangeState = eventsCard.rangeState,
        onFirstTimeButtonTap = onFirstTimeButtonTap,
        onEventToggle = onEventToggle,
        onIconClick = onIconClick,
        onEventClick = onEventClick,
        onSwitchRangeClick = onSwitchRangeClick,
        onCreateEventClick = onCreateEventClick
    )
}

@Composable
fun CardList(
    onCheckoutTheGamesTap: () -> Unit,
    onChallengeTap: (Challenge) -> Unit,
    cardList: ArrayList<CardType>,
    onPromotionTap: (PromoCard) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = SizeTokens.spacing),
        verticalArrangement = Arrangement.spacedBy(SizeTokens.spacing)
    ) {
        // Cards are drawn in list order. An EmptyCard becomes the checkout button instead of
        // nothing, and any other CardType is skipped without output.
        cardList.forEach { cardType ->
            when (cardType) {
                is EmptyCard -> CheckoutButton(onCheckoutTheGamesTap = onCheckoutTheGamesTap)
                is ChallengeCard -> GameModeCard(onChallengeTap, cardType)
                is PromoCard -> CardItem(cardType, onPromotionTap)
                else -> {}
            }
        }
    }
}

@Composable
fun CardItem(
    promoCard: PromoCard,
    onPromotionTap: (PromoCard) -> Unit
) {
    OverlayState(
        icon = drawable.item_icon_skribbl,
        title = promoCard.titleText,
        description = promoCard.descriptionText,
        onClick = { onPromotionTap(promoCard) }
    )
}

@Composable
fun GameModeCard(
    onChallengeTap: (Challenge) -> Unit,
    challengeCard: ChallengeCard
) {
    val challenge = challengeCard.challenge
    // The challenge holds its mode as a server name, which is converted here to a GameMode before
    // it reaches ActivityPanel.
    val gameMode: GameMode = challenge.gameMode.gameModeFromServerName()
    OverlayState(
        imageUrl = challenge.imageUrl,
        title = challenge.name,
        description = challenge.tagLine,
        onClick = { onChallengeTap(challenge) },
        content = {
            ActivityPanel(
                challenge = challenge,
                gameMode = gameMode
            )
        }
    )
}

@Composable
fun CheckoutButton(onCheckoutTheGamesTap: () -> Unit) {
    // The title and description go through getStringRes, so they are looked up again after a
    // configuration change such as a locale switch.
    OverlayState(
        icon = drawable.item_icon_dralatia,
        title = getStringRes(string.explore_the_worlds_leaderboard_title),
        description = getStringRes(string.explore_the_worlds_leaderboard_description),
        action = { CheckoutTheGamesButton(onClick = onCheckoutTheGamesTap) }
    )
}

fun copyReader(reader: Reader, writer: StringWriter) {
    // Copies in chunks of 8192 chars until read returns -1. For example, 20000 chars are written
    // as 8192, 8192 and 3616, then the loop ends. The reader is left open for the caller.
    val buffer = CharArray(8192)
    var read = reader.read(buffer)
    while (read >= 0) {
        writer.write(buffer, 0, read)
        read = reader.read(buffer)
    }
}

/**
 * An empty reader gives an empty string. IOExceptions from the reader reach the caller.
 */
fun readAll(reader: Reader): String {
    val writer = StringWriter()
    copyReader(reader, writer)
    return writer.toString()
}

@Composable
fun getStringRes(resId: Int): String {
    // Read so that the string is looked up again after a configuration change
    LocalConfiguration.current
    // getString throws Resources.NotFoundException for an id that has no string resource.
    return LocalContext.current.resources.getString(resId)
}

@Composable
fun getFormattedString(resId: Int, vararg formatArgs: Any): String {
    // Read so that the string is looked up again after a configuration change
    LocalConfiguration.current
    // formatArgs are spread into the format call. Too few arguments for the placeholders throws,
    // and extra arguments are ignored.
    return LocalContext.current.resources.getString(resId, *formatArgs)
}
