/*
 * Provides two small composables for titled blocks: a header row with an icon and a bold title,
 * and a column with a bold title over a plain description. Both pad with
 * SizeTokens.contentPadding, so they line up when stacked.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import app.theme.SizeTokens

/** A section's header: its icon, then its title in bold. */
@Composable
fun SectionHeader(title: String, @DrawableRes icon: Int) {
    // Centring vertically keeps the icon and the title on one line, whatever their heights.
    Row(Modifier.padding(SizeTokens.contentPadding), verticalAlignment = Alignment.CenterVertically) {
        // The null description makes the icon decorative, and the end padding keeps it apart from
        // the title.
        Icon(painterResource(icon), null, Modifier.padding(end = SizeTokens.iconPadding))
        Text(title, fontWeight = FontWeight.Bold)
    }
}

/** A label: its title in bold over its description. */
@Composable
fun SectionLabel(title: String, description: String) {
    Column(Modifier.padding(SizeTokens.contentPadding)) {
        Text(title, fontWeight = FontWeight.Bold)
        Text(description)
    }
}
