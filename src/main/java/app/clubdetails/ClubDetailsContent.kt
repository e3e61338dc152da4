/*
 * Renders a fixed club detail screen in Compose: a full-width grey banner holding a 240dp image
 * card, then a clubhead section and a shaft section whose values are all hard-coded strings. The
 * one composable applies the caller's content padding to a single top-aligned column, so the
 * children stack from top to bottom in the order they are called. Each pair of label and value
 * cells sits in a Row, and the equal weights split that row's width between its two cells.
 */
package app.clubdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.deferred.ImageCard
import app.headers.SectionHeader
import app.sizing.HeaderSize
import app.theme.Dimens
import app.ui5.titledSection
import app.ui5.SurfaceComposables

object ClubDetailsContent {
    @Composable
    fun content(contentPadding: PaddingValues) {
        Column(
            modifier = Modifier.padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The Box fills the width and paints grey behind the image card, so that colour covers
            // the whole banner area.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Gray, RectangleShape)
            ) {
                // The card fills the width at a fixed 240dp height, and ContentScale.FillHeight
                // scales the image to that height, keeping its aspect ratio, so its drawn width
                // depends on the image.
                ImageCard(
                    "https://www.dormy.com/assets/blobs/02005A0D1_A-ea3d0d729d.jpeg",
                    "Paradym Ai Smoke MAX",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(240.dp),
                    painterResource(R.drawable.ic_club_dynamic_05),
                    ContentScale.FillHeight,
                )
            }
            SectionHeader(title = "Clubhead details", size = HeaderSize.XSmall)
            // The content lambda is empty, so nothing is placed in the panel's content slot.
            SurfaceComposables.TitledPanel(
                "Paradym Ai Smoke MAX",
                null,
                "Driver - Callaway",
                content = {}
            )
            // Both cells have weight 1f, so each takes half of the row's width and SpaceBetween
            // has no leftover space to place.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                titledSection(modifier = Modifier.weight(1f), title = "Loft", value = "9°")
                titledSection(modifier = Modifier.weight(1f), title = "Serial Number", value = "5hr3k5")
            }
            // The Spacer has no size of its own, so its top padding alone sets the vertical gap,
            // one sectionSpacing, before the shaft header.
            Spacer(modifier = Modifier.padding(top = Dimens.sectionSpacing))
            SectionHeader(title = "Shaft details", size = HeaderSize.XSmall)
            Row(horizontalArrangement = Arrangement.SpaceBetween) {
                titledSection(modifier = Modifier.weight(1f), title = "Manufacturer", value = "Mitsubishi")
                titledSection(modifier = Modifier.weight(1f), title = "Weight", value = "55 grams")
            }
            Row(horizontalArrangement = Arrangement.SpaceBetween) {
                titledSection(modifier = Modifier.weight(1f), title = "Flex", value = "Regular")
                titledSection(modifier = Modifier.weight(1f), title = "Length", value = "45.5 inches")
            }
        }
    }
}
