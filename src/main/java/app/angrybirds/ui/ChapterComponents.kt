/*
 * Draws one chapter card in Compose and the pieces inside it. ChapterCard looks up the chapter's
 * number, name and images through getChapterDetails and paints the background across the card. It
 * places the chapter icon on one side and, when a scoreboard exists, a translucent panel on the
 * other. ChapterPanel hands its data to ChapterHeaderContent, which calls back into titleLabel,
 * scoreText and progressLabel for the individual lines. grayscaleFilter builds the colour filter
 * used when the background or icon is drawn without colour, and nothing is kept between calls
 * because every value comes from the parameters.
 */
package app.angrybirds.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.ColorMatrixColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.score.Chapter
import com.dralatia.library.R
import app.angrybirds.ui.resources.ChapterResources
import app.textstyles.LinkStyles
import app.theme.AccentColors
import app.theme.CornerTokens
import app.theme.IconSizes
import app.theme.Palette
import app.theme.SizeTokens
import app.theme.StatusPalette
import java.util.Arrays

internal object ChapterComponents {

    /**
     * Used as the card's height, in dp, for both the outer box and the icon.
     */
    const val cardWidth = 140f

    @Composable
    fun ChapterCard(
        scoreboardState: AngryBirdsChapterScoreboardState?,
        chapter: Chapter,
        isSelectable: Boolean,
        isLoading: Boolean,
    ) {
        val chapterDetails = chapter.getChapterDetails()
        val colorFilter = if (isLoading) {
            null
        } else {
            grayscaleFilter()
        }
        // The paint modifier comes before padding, so the background covers the full box while the
        // padding only insets the children. FillWidth scales the image to the card's width, and
        // clipToBounds cuts off whatever then overflows the fixed height.
        Box(
            modifier = Modifier
                .height(cardWidth.dp)
                .clipToBounds()
                .paint(
                    painter = painterResource(id = chapterDetails.backgroundImage),
                    contentScale = ContentScale.FillWidth,
                    colorFilter = colorFilter
                )
                .padding(horizontal = SizeTokens.medium)
        ) {
            // The panel and the chapter image sit on opposite sides of the card
            val (panelAlignment, imageAlignment) = if (isSelectable) {
                // Selectable cards put the panel at the start edge and the icon at the end edge;
                // otherwise the two sides are swapped.
                Alignment.CenterStart to Alignment.CenterEnd
            } else {
                Alignment.CenterEnd to Alignment.CenterStart
            }
            ChapterImage(
                imageRes = chapterDetails.iconRes,
                alignment = imageAlignment,
                isSelectable = isLoading,
            )
            // Without a scoreboard the card shows only the background and the icon, with no panel.
            scoreboardState?.let { state ->
                ChapterPanel(
                    chapterIndex = chapterDetails.id,
                    label = stringResource(id = chapterDetails.nameRes),
                    scoreboardState = state,
                    modifier = Modifier.align(panelAlignment),
                )
            }
        }
    }

    /**
     * Shows the attempt count through a formatted string resource; for example, attempts = 3 fills
     * the placeholder with 3.
     */
    @Composable
    fun titleLabel(attempts: Int) {
        Text(
            text = stringResource(R.string.angry_birds_attempts, attempts),
            style = LinkStyles.visitedLinkStyle
        )
    }

    /**
     * The icon spans the card width at the card height, and FillHeight scales it to that height.
     * Its alignment decides which side it sits on, so the card's side swap works through this
     * parameter.
     */
    @Composable
    fun ChapterImage(
        imageRes: Int, alignment: Alignment, isSelectable: Boolean
    ) {
        val colorFilter = if (isSelectable) {
            null
        } else {
            grayscaleFilter()
        }
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(cardWidth.dp),
            alignment = alignment,
            contentScale = ContentScale.FillHeight,
            colorFilter = colorFilter
        )
    }

    /**
     * The points word is joined to the number first, so for score = 1200 the high-score string
     * receives "1200 " followed by the points text as one argument.
     */
    @Composable
    fun scoreText(score: Int) {
        Text(
            text = stringResource(
                R.string.angry_birds_high_score,
                "$score ${stringResource(R.string.angry_birds_points)}"
            ),
            style = LinkStyles.visitedLinkStyle
        )
    }

    @Composable
    internal fun ChapterPanel(
        chapterIndex: Int,
        label: String,
        scoreboardState: AngryBirdsChapterScoreboardState,
        modifier: Modifier
    ) {
        // The half-transparent card colour lets the chapter background show through the panel.
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(CornerTokens.card),
            color = Palette.cardBackground.copy(alpha = 0.5f),
            contentColor = StatusPalette.onSurface
        ) {
            // ChapterHeaderContent has a composable invoke operator, so the trailing () is what
            // actually draws its content inside the Surface.
            ChapterHeaderContent(
                chapterIndex = chapterIndex,
                title = label,
                scoreboardState = scoreboardState
            )()
        }
    }


    /**
     * Shows a star icon followed by the count over a fixed 9; stars = 4 shows "4/9", and the value
     * is printed as given, without clamping.
     */
    @Composable
    fun progressLabel(stars: Int) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(SizeTokens.extraSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.icn_angry_birds_star),
                contentDescription = null,
                modifier = Modifier.size(IconSizes.small)
            )
            Text(
                text = "$stars/9",
                color = AccentColors.primary,
                style = LinkStyles.hoverLinkStyle
            )
        }
    }

    // Colour matrix with zero saturation, i.e. greyscale
    private fun grayscaleFilter(): ColorFilter {
        // A 4x5 matrix in row order: rows for red, green, blue and alpha, each holding four
        // channel weights and an offset.
        val grayScaleMatrix = FloatArray(20).apply {
            Arrays.fill(this, 0f)
            this[0] = 1f
            this[12] = 1f
            this[6] = 1f
            // Index 18 keeps alpha unchanged; indices 0, 6 and 12 are set here but overwritten
            // below.
            this[18] = 1f
            // With impact at 0, colorImpact is 1, so every colour row gets the plain weights and
            // no colour is left in the output.
            val impact = 0f
            val colorImpact = 1 - impact
            val rLuminance = 0.213f * colorImpact
            val gLuminance = 0.715f * colorImpact
            val bLuminance = 0.072f * colorImpact
            // The red, green and blue rows hold identical weights, so all three outputs equal one
            // weighted sum. Pure red (1,0,0) becomes 0.213 in every channel, and white (1,1,1)
            // stays 1.0 because the weights add up to 1.
            this[0] = rLuminance + impact
            this[1] = gLuminance
            this[2] = bLuminance
            this[5] = rLuminance
            this[6] = gLuminance + impact
            this[7] = bLuminance
            this[10] = rLuminance
            this[11] = gLuminance
            this[12] = bLuminance + impact
        }
        return ColorMatrixColorFilter(ColorMatrix(grayScaleMatrix))
    }

    /**
     * Maps each chapter to its number and resources. The when has no else branch, so every Chapter
     * value needs a branch here, and ids 1 to 8 are the numbers the panel prints before the name.
     */
    fun Chapter.getChapterDetails(): ChapterResources = when (this) {
        Chapter.A1 -> ChapterResources(
            id = 1,
            nameRes = R.string.angry_birds_chapter_1_name,
            backgroundImage = R.drawable.img_angry_birds_chapter_1,
            iconRes = R.drawable.icn_angry_birds_chapter_1
        )

        Chapter.A2 -> ChapterResources(
            id = 2,
            nameRes = R.string.angry_birds_chapter_2_name,
            backgroundImage = R.drawable.img_angry_birds_chapter_2,
            iconRes = R.drawable.icn_angry_birds_chapter_2
        )

        Chapter.A3 -> ChapterResources(
            id = 3,
            nameRes = R.string.angry_birds_chapter_3_name,
            backgroundImage = R.drawable.img_angry_birds_chapter_3,
            iconRes = R.drawable.icn_angry_birds_chapter_3
        )

        Chapter.A4 -> ChapterResources(
            id = 4,
            nameRes = R.string.angry_birds_chapter_4_name,
            backgroundImage = R.drawable.img_angry_birds_chapter_4,
            iconRes = R.drawable.icn_angry_birds_chapter_4
        )

        Chapter.S5 -> ChapterResources(
            id = 5,
            nameRes = R.string.angry_birds_chapter_5_name,
            backgroundImage = R.drawable.img_angry_birds_chapter_5,
            iconRes = R.drawable.icn_angry_birds_chapter_5
        )

        Chapter.S6 -> ChapterResources(
            id = 6,
            nameRes = R.string.angry_birds_chapter_6_name,
            backgroundImage = R.drawable.img_angry_birds_chapter_6,
            iconRes = R.drawable.icn_angry_birds_chapter_6
        )

        Chapter.S7 -> ChapterResources(
            id = 7,
            nameRes = R.string.angry_birds_chapter_7_name,
            backgroundImage = R.drawable.img_angry_birds_chapter_7,
            iconRes = R.drawable.icn_angry_birds_chapter_7
        )

        Chapter.S8 -> ChapterResources(
            id = 8,
            nameRes = R.string.angry_birds_chapter_8_name,
            backgroundImage = R.drawable.img_angry_birds_chapter_8,
            iconRes = R.drawable.icn_angry_birds_chapter_8
        )
    }
}
