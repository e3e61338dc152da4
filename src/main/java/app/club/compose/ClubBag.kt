/*
 * Builds the club bag screen in Compose from a fixed list of eight clubs. ClubBagContent wraps
 * ClubList in a Scaffold, and ClubList renders each entry of clubs through ClubItemRow as a
 * ListRow with a tag chip. ClubGrid and BagSummary show tallies and a count written as literals
 * rather than computed from clubs, so changing the list means updating those strings by hand.
 */
package app.club.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.textstyles.ShadowStyles
import app.ui.tag.drawTagChip
import components.ListRow
import tags.TagColor
import app.theme.SizeTokens
import app.theme.StatusPalette

/**
 * Composables for the club bag screen: the list of clubs, the grid of
 * club-type tags and the bag summary.
 */
object ClubBag {

    /** Static club inventory. */
    val clubs: List<ClubItem> = listOf(
        ClubItem("Driver", "Paradym Ai Smoke MAX", ClubSpec(TagColor.Topgolf, "Dr", 2131231352)),
        ClubItem("3-wood", null, ClubSpec(TagColor.Topgolf, "3w", 2131231352)),
        ClubItem("1-hybrid", null, ClubSpec(TagColor.Lilac, "1h", 2131231336)),
        ClubItem("4-iron", "Apex Ai200 Irons", ClubSpec(TagColor.Rainforest, "4i", 2131231337)),
        ClubItem("5-iron", "Apex Ai200 Irons", ClubSpec(TagColor.Rainforest, "5i", 2131231337)),
        ClubItem("7-iron", "Apex Ai200 Irons", ClubSpec(TagColor.Rainforest, "7i", 2131231337)),
        ClubItem("9-iron", "Apex Ai200 Irons", ClubSpec(TagColor.Rainforest, "9i", 2131231337)),
        ClubItem("Pitching Wedge", "Opus Black Shadow", ClubSpec(TagColor.Berry, "PW", 2131231350)),
    )

    /**
     * Maps a club onto a ListRow: the name becomes the title, the nullable model becomes the
     * subtitle, and the spec supplies the colour, label and icon of the leading tag chip.
     */
    @Composable
    fun ClubItemRow(
        clubItem: ClubItem,
        onTap: () -> Unit,
    ) {
        ListRow(
            title = clubItem.name,
            subtitle = clubItem.model,
            onClick = onTap,
            leadingContent = {
                drawTagChip(clubItem.spec.tagColor, clubItem.spec.label, clubItem.spec.iconRes)
            },
        )
    }

    /**
     * Every row shares the same onClubTap callback, which takes no argument, so the handler cannot
     * tell which club was tapped.
     */
    @Composable
    fun ClubList(onClubTap: () -> Unit) {
        Column(Modifier) {
            // Rows are produced lazily from the clubs list in order, so list order is display
            // order.
            LazyColumn {
                items(clubs) { club ->
                    ClubItemRow(club, onClubTap)
                }
            }
        }
    }

    /**
     * Callers supply the tap handler, which is passed unchanged to ClubList inside the Scaffold
     * content.
     */
    @Composable
    fun ClubBagContent(
        state: ClubBagState,
        onClubTap: () -> Unit,
    ) {
        Scaffold {
            ClubList(onClubTap)
        }
    }

    /** A row of tags summarising how many clubs of each type are in the bag. */
    @Composable
    fun ClubGrid() {
        Row(
            modifier = Modifier.padding(horizontal = SizeTokens.horizontalSpacing, vertical = SizeTokens.verticalSpacing),
            horizontalArrangement = Arrangement.spacedBy(SizeTokens.horizontalSpacing),
        ) {
            // The counts match clubs by hand, for example Driver plus 3-wood gives "Wd: 2" and the
            // four irons give "Ir: 4". The drawable ids repeat those in the matching ClubSpec
            // entries.
            ClubBadge(TagColor.Topgolf, label = "Wd: 2", drawableRes = 2131231352)
            ClubBadge(TagColor.Lilac, label = "Hy: 1", drawableRes = 2131231336)
            ClubBadge(TagColor.Rainforest, label = "Ir: 4", drawableRes = 2131231337)
            ClubBadge(TagColor.Berry, label = "Wg: 1", drawableRes = 2131231350)
        }
    }

    /**
     * Adds vertical padding around a single tag chip, so the chips in ClubGrid sit spaced within
     * their row.
     */
    @Composable
    fun ClubBadge(tagColor: TagColor, label: String, drawableRes: Int) {
        Box(
            modifier = Modifier.padding(vertical = SizeTokens.verticalSpacing),
        ) {
            drawTagChip(tagColor, label, drawableRes)
        }
    }

    /**
     * Lays out a 64 dp image beside a vertically centred title and club count, all with the
     * padding and spacing set here.
     */
    @Composable
    fun BagSummary(modifier: Modifier) {
        Row(
            modifier = modifier.padding(2.dp),
            horizontalArrangement = Arrangement.spacedBy(SizeTokens.itemSpacing),
        ) {
            Image(
                painter = painterResource(2131231538),
                contentDescription = null,
                modifier = Modifier.size(64.dp),
            )
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
            ) {
                Text(text = "My Bag", style = ShadowStyles.heading.bold, color = StatusPalette.textPrimary)
                // The literal "8 clubs" equals clubs.size today, but it is not tied to it.
                Text(text = "8 clubs", style = ShadowStyles.body.regular, color = StatusPalette.textPrimary)
            }
        }
    }
}
