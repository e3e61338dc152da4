/*
 * Lays out a flat list of stat items as a grid by splitting it into pairs, each pair a row of
 * tiles.
 */
package app.ui7

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.textstyles.CaptionStyles
import app.textstyles.HeadingStyles
import app.ui5.StatItem

/** The highlights as tiles, two a row, in the list's order: each its value and unit over its title. */
@Composable
fun StatsSection(stats: List<StatItem>) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Splitting into pairs means five items give rows of 2, 2 and 1, and an empty list draws
        // no rows.
        stats.chunked(2).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Each tile in a row takes weight 1, so the tiles split the row's width equally.
                row.forEach { stat ->
                    Column(Modifier.weight(1f)) {
                        // Null parts are dropped before joining, so a value of 12 with the suffix
                        // mph shows "12 mph", and a null suffix shows "12" with no trailing space.
                        Text(text = listOfNotNull(stat.value, stat.suffix).joinToString(" "), style = HeadingStyles.smallStyle)
                        Text(text = stringResource(stat.kind.title), style = CaptionStyles.captionStyle)
                    }
                }
            }
        }
    }
}
