/*
 * Composables for the event detail screen: a sponsor logo section, an uppercase last-update
 * header, an empty-state message, an add-club scaffold and an action button, with
 * EventDetailContent placing tabs, leaderboard and loop content in one scaffold. getInstance
 * returns an a8_2 produced by a single b7.r_2 that is created on the first call and kept in
 * instanceCache for later calls.
 */
package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.R
import app.clubs.AddClubScreenParts
import app.components.SectionTitle
import app.eventdetail.EventDetailsUiAction
import app.eventdetail.EventDetailsViewState
import app.images.NetworkImage
import app.theme.ActionPalette
import app.theme.Sizes
import app.theme.Spacing
import app.theme.StatusPalette
import app.theme.SurfacePalette
import app.textstyles.ShadowStyles
import app.ui5.V7_2
import app.ui5.a8_2
import com.dralatia.library.feature.event.domain.models.Sponsor
import java.util.Locale
import x0.Z0_2

object SponsorScreens {
    const val DEFAULT_FLAGS = 0

    @JvmStatic
    var instanceCache: b7.r_2? = null

    @Composable
    fun ActionButton(onClick: () -> Unit) {
        Z0_2.c(null, RectangleShape, null, Z0_2.h(62, ActionPalette.container)) {
            TextButton(onClick = onClick) {
                Text(text = stringResource(R.string.additional_info))
            }
        }
    }

    @Composable
    fun SponsorList(sponsors: List<Sponsor>) {
        // ifEmpty turns an empty list into null so the elvis returns early, emitting nothing, not
        // even the section title.
        val nonNullSponsors = sponsors.ifEmpty { null } ?: return
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(SurfacePalette.background),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
                SectionTitle(stringResource(R.string.title_event_sponsor))
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(Spacing.medium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                for (sponsor in nonNullSponsors) {
                    // One logo per sponsor, in list order, each at the shared logo height with
                    // medium side padding; the name is passed alongside the URL.
                    NetworkImage(
                        sponsor.imageUrl,
                        sponsor.name,
                        Modifier.height(Sizes.sponsorLogoHeight).padding(horizontal = Spacing.medium)
                    )
                }
            }
        }
    }

    @Composable
    fun LastUpdateHeader(lastUpdateViewState: String) {
        val title = stringResource(R.string.last_update_title)
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.medium)) {
            val style = ShadowStyles.caption.bold
            // Locale.ROOT keeps uppercasing independent of the device locale, so for example a
            // Turkish locale does not turn i into a dotted capital.
            Text(text = title.uppercase(Locale.ROOT), color = StatusPalette.mutedText, style = style)
            Text(text = lastUpdateViewState.uppercase(Locale.ROOT), color = StatusPalette.mutedText, style = style)
        }
    }

    @Composable
    fun EmptyStateMessage() {
        Text(
            text = stringResource(R.string.event_information_not_available),
            modifier = Modifier.padding(horizontal = Spacing.medium).padding(bottom = Spacing.large),
            style = ShadowStyles.body.medium
        )
    }

    @Composable
    fun AddClubButton(onAddClubTap: () -> Unit) {
        // Only the bottom bar is built here; the top bar and body come as ready lambdas from
        // AddClubScreenParts.
        Scaffold(
            topBar = AddClubScreenParts.topBar,
            bottomBar = {
                Button(onClick = onAddClubTap) {
                    Text(text = stringResource(R.string.add_club_action))
                }
            },
            content = AddClubScreenParts.content
        )
    }

    @Composable
    fun EventDetailContent(
        eventDetailsViewState: EventDetailsViewState,
        onAction: ((EventDetailsUiAction) -> Unit)?
    ) {
        Scaffold(
            bottomBar = { EventInfoTabs(eventDetailsViewState, onAction) },
            content = { padding ->
                LazyColumn(contentPadding = padding, modifier = Modifier.fillMaxSize()) {
                    // onAction may be null and is handed on unchanged to the tabs and to both
                    // items.
                    item { LeaderboardContent(eventDetailsViewState, onAction) }
                    item { GolfLoopScreen(eventDetailsViewState, onAction) }
                }
            }
        )
    }

    @JvmStatic
    @Synchronized
    fun getInstance(firelogEventType: String): a8_2 {
        // mask is built from constant bits and always equals 3, so the branch below runs on every
        // call.
        val mask = (0 or 1) or 2
        if (mask == 3) {
            val options = V7_2(firelogEventType, 1)
            // The class lock makes the check-and-create of instanceCache atomic; the cast throws
            // ClassCastException if F0 returns anything other than an a8_2.
            return synchronized(SponsorScreens::class.java) {
                var instanceV = instanceCache
                if (instanceV == null) {
                    instanceV = b7.r_2(1)
                    instanceCache = instanceV
                }
                instanceV.F0(options) as a8_2
            }
        }
        val missing = StringBuilder()
        if ((mask and 1) == 0) missing.append(" enableFirelog")
        if ((mask and 2) == 0) missing.append(" firelogEventType")
        throw IllegalStateException("Missing required properties:$missing")
    }
}
