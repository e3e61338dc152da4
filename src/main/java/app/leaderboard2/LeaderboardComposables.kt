/*
 * Draws the leaderboard screen as one lazy list of two sections, "my" leaderboards and "other"
 * leaderboards. LeaderboardContent picks what to draw from the UiState: for a LeaderboardList it
 * hosts LeaderboardSection in a Scaffold, and for ResetAction.instance it draws nothing.
 * LeaderboardSection removes duplicate categories, builds one card style shared by every card, and
 * hands each section to leaderboardItems. leaderboardItems emits a title through
 * LeaderboardItemSlot, then either one CategoryHeader card per category or the section's empty
 * content. Tapping a card passes its category to onLeaderboardSectionTap, and tapping the first
 * section's title calls onReset.
 */
package app.leaderboard2

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.golf.ui.R
import app.leaderboard3.LeaderboardCategoryState
import app.leaderboard3.LeaderboardList
import app.leaderboard3.ResetAction
import app.leaderboard3.TeeType
import app.leaderboard3.UiState
import app.model.Tee
import app.textstyles.BodyStyles
import app.textstyles.TitleStyles
import app.ui5.ColorDot
import app.theme.Elevations
import app.theme.IconSizes
import app.theme.SizeTokens
import app.theme.StatusPalette
import app.theme.SurfaceColors
import app.ui5.SkillLevels

/**
 * Shows a label in the secondary text colour followed by its value in the primary colour,
 * top-aligned; CategoryDetails uses it for each of its label/value pairs.
 */
@Composable
fun KeyValueRow(title: String, value: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(SizeTokens.small),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = title,
            color = StatusPalette.textSecondary,
            style = BodyStyles.smallStyle
        )
        Text(
            text = value,
            color = StatusPalette.textPrimary,
            style = BodyStyles.smallStyle
        )
    }
}

/**
 * tee.color must be a string that android.graphics.Color.parseColor accepts, such as "#RRGGBB";
 * otherwise parsing throws IllegalArgumentException during composition.
 */
@Composable
fun TeeRow(title: String, tee: Tee) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(SizeTokens.small),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = title,
            color = StatusPalette.textSecondary,
            style = BodyStyles.smallStyle
        )
        ColorDot(
            color = Color(AndroidColor.parseColor(tee.color)),
        )
        Text(
            text = tee.name,
            color = StatusPalette.textPrimary,
            style = BodyStyles.smallStyle
        )
    }
}

@Composable
fun LeaderboardSection(
    state: LeaderboardList,
    onLeaderboardSectionTap: (LeaderboardCategoryState) -> Unit,
    onReset: (() -> Unit)?,
) {
    // Own categories without duplicate ids, and the other categories that are not among them.
    val (myCategories, otherCategories) = remember(state.myCategories, state.otherCategories) {
        // distinctBy keeps the first category seen for each id, so my ids [a, b, a] become [a, b].
        val mine = state.myCategories.distinctBy { category -> category.id }
        val mineIds = mine.map { category -> category.id }.toSet()
        // Only ids already in my list are removed, so with other ids [b, c, c] the result is [c,
        // c]: repeats among the other categories themselves stay. The remember block recomputes
        // only when one of the two input lists changes.
        val others = state.otherCategories.filter { otherCategory ->
            otherCategory.id !in mineIds
        }
        mine to others
    }
    // Built once per composition of this section and shared by every card in both sections, so all
    // cards look the same.
    val cardStyle = LeaderboardCardStyle(
        CardDefaults.cardColors(containerColor = SurfaceColors.primary),
        CardDefaults.cardElevation(defaultElevation = Elevations.card),
        painterResource(2131231374),
        painterResource(2131231254),
    )

    // The spacing between items applies to section titles and cards alike.
    LazyColumn(
        modifier = Modifier.background(SurfaceColors.primary).fillMaxSize(),
        contentPadding = PaddingValues(
            start = SizeTokens.medium,
            end = SizeTokens.medium,
            bottom = SizeTokens.large
        ),
        verticalArrangement = Arrangement.spacedBy(SizeTokens.medium)
    ) {
        // Only this section's title reacts to taps, through onReset. With no empty content, an
        // empty list shows just the title.
        leaderboardItems(
            LeaderboardUiState(
                titleRes = R.string.my_leaderboards,
                categories = myCategories,
                onLeaderboardSectionTap = onLeaderboardSectionTap,
                cardStyle = cardStyle,
                onTitleClick = onReset,
                emptyContent = null
            )
        )
        // A null title action makes ClickableLabel hide its chevron and ignore taps.
        leaderboardItems(
            LeaderboardUiState(
                titleRes = R.string.other_leaderboards,
                categories = otherCategories,
                onLeaderboardSectionTap = onLeaderboardSectionTap,
                cardStyle = cardStyle,
                onTitleClick = null,
                emptyContent = null
            )
        )
    }
}

/**
 * The Scaffold's content padding is not applied to the section; the lint suppression silences that
 * warning.
 */
@Composable
@Suppress("UnusedMaterial3ScaffoldPaddingParameter")
fun LeaderboardContent(
    state: UiState,
    onLeaderboardSectionTap: (LeaderboardCategoryState) -> Unit,
    onReset: (() -> Unit)?
) {
    when (state) {
        is LeaderboardList -> Scaffold(
            modifier = Modifier.fillMaxWidth().background(SurfaceColors.secondary)) {
            LeaderboardSection(
                state,
                onLeaderboardSectionTap,
                onReset
            )
        }
        // Reaching this state draws nothing on screen.
        ResetAction.instance -> { }
    }
}

/** Adds the section title, then either one card per category or the section's empty content. */
fun LazyListScope.leaderboardItems(section: LeaderboardUiState) {
    // Kind 0 makes LeaderboardItemSlot draw the section title.
    item { LeaderboardItemSlot(0, section) }
    val categories = section.categories
    if (categories.isNotEmpty()) {
        // Read once here so each card's lambda uses the same callback and style.
        val onLeaderboardSectionTap = section.onLeaderboardSectionTap
        val cardStyle = section.cardStyle
        // Each card's key is this section's title and the card's position in the section's list.
        itemsIndexed(categories, key = { index, _ -> "${section.titleRes}-$index" }) { _, category ->
            CategoryHeader(
                leaderboardCategory = category,
                onLeaderboardSectionTap = onLeaderboardSectionTap,
                colors = cardStyle.colors,
                elevation = cardStyle.elevation,
                startIcon = cardStyle.startIcon,
                endIcon = cardStyle.endIcon
            )
        }
    } else {
        // Any kind other than 0 draws the section's emptyContent, or nothing when it is null.
        item { LeaderboardItemSlot(1, section) }
    }
}

/**
 * One card for a category: a title row with two icons above the detail rows.
 */
@Composable
fun CategoryHeader(
    leaderboardCategory: LeaderboardCategoryState,
    onLeaderboardSectionTap: (LeaderboardCategoryState) -> Unit,
    colors: CardColors,
    elevation: CardElevation,
    startIcon: Painter,
    endIcon: Painter
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = colors,
        elevation = elevation
    ) {
        // The click area is the content column inside the card, and the tap passes this card's
        // category back to the caller.
        Column(modifier = Modifier.clickable { onLeaderboardSectionTap(leaderboardCategory) }) {
            CategoryTitleRow(
                title = leaderboardCategory.name,
                startIcon = startIcon,
                endIcon = endIcon
            )
            CategoryDetails(leaderboardCategory)
        }
    }
}

/**
 * Places the icons at both edges with the title centred between them.
 */
@Composable
private fun CategoryTitleRow(title: String, startIcon: Painter, endIcon: Painter) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = startIcon,
            contentDescription = "",
            modifier = Modifier.size(IconSizes.medium),
            tint = StatusPalette.categoryIcon
        )
        // weight(1f) gives the title all remaining width, so a long name ends in an ellipsis on
        // one line instead of pushing the end icon out.
        Box(modifier = Modifier.weight(1f).padding(horizontal = SizeTokens.small)) {
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TitleStyles.titleStyle.copy(textAlign = TextAlign.Center)
            )
        }
        Icon(
            painter = endIcon,
            contentDescription = ""
        )
    }
}

@Composable
private fun CategoryDetails(category: LeaderboardCategoryState) {
    // A missing skill level shows the "all" label. Otherwise the text is the level's title
    // followed by its handicap range, as "Title (Hcp: range)".
    val levelLabel = category.skillLevel?.let { skillLevel ->
        val context = LocalContext.current
        "${stringResource(SkillLevels.infoFor(skillLevel).title)} (Hcp: ${skillLevel.getHandicapRangeString(context)})"
    } ?: stringResource(R.string.label_all)
    // This when is an expression with no else branch, so it must cover every result of TeeType.of.
    // Adding a TeeType case requires a string mapping here; a null result falls back to the "all"
    // label.
    val teeLabelRes = when (TeeType.of(category.teeType)) {
        null -> R.string.label_all
        TeeType.Red -> R.string.red_tees
        TeeType.White -> R.string.white_tees
        TeeType.Blue -> R.string.blue_tees
        TeeType.Black -> R.string.black_tees
        TeeType.Gold -> R.string.gold_tees
        TeeType.Green -> R.string.green_tees
        TeeType.Six -> R.string.ladies6_tees
        TeeType.Twelve -> R.string.tees_12
        TeeType.Eighteen -> R.string.tees_18
        TeeType.Rojo -> R.string.rojo_tees
        TeeType.Negro -> R.string.negro_tees
        TeeType.Amarillo -> R.string.amarillo_tees
    }
    // The tee type row is listed before the level row, and both labels end with a colon.
    val rows = listOf(
        "${stringResource(app.golf.ui.R.string.tee_type)}:" to stringResource(teeLabelRes),
        "${stringResource(app.golf.ui.R.string.level)}:" to levelLabel
    )
    rows.forEach { (label, value) ->
        KeyValueRow(
            title = label,
            value = value
        )
    }
    // The row with the coloured tee dot appears only when the category has a tee.
    category.teeType?.let { _tee ->
        TeeRow(
            title = "${stringResource(app.golf.ui.R.string.tee)}:",
            tee = _tee
        )
    }
}

/**
 * A tappable italic label with no ripple, because indication is null. When onClick is null, a tap
 * does nothing.
 */
@Composable
fun ClickableLabel(text: String, onClick: (() -> Unit)?) {
    // Remembered so the same interaction source survives recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    Box(modifier = Modifier
        .padding(top = SizeTokens.medium)
        .clickable(interactionSource = interactionSource, indication = null) { onClick?.invoke() }) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the text fill the row, which pushes the chevron to the end.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                style = BodyStyles.smallStyle.copy(fontStyle = FontStyle.Italic)
            )
            // The chevron is only shown when the label reacts to taps.
            if (onClick != null) {
                Icon(
                    painter = painterResource(2131231420),
                    contentDescription = null,
                    modifier = Modifier.size(IconSizes.small),
                    tint = StatusPalette.chevron
                )
            }
        }
    }
}
