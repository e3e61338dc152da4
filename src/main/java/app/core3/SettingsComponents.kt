/*
 * Draws two Compose rows. The first is a full-width header with a fixed icon and a category title
 * on a section background. The second is a tappable row that shows an account email label with the
 * given address. Both rows take their colors, sizes and text styles from shared theme token
 * objects. The email row leaves its layout and click handling to IconRow and passes the caller's
 * callback straight through.
 */
package app.core3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.profile.ComposableSingletons
import app.ui5.IconRow
import app.theme.ColorTokens
import app.theme.IconResources
import app.theme.PaddingTokens
import app.theme.SizeTokens
import app.theme.StatusPalette
import app.textstyles.HeadingStyles

@Composable
public fun CategoryHeader(categoryName: String) {
  // Background comes before padding in the modifier chain, so the fill also covers the padded
  // edge. The spacedBy gap falls only between the icon and the title.
  Row(
    modifier = Modifier
      .background(ColorTokens.sectionBackground, RectangleShape)
      .fillMaxWidth()
      .padding(SizeTokens.contentPadding),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(SizeTokens.itemSpacing),
  ) {
    Icon(
      painter = painterResource(R.drawable.ic_chat_shield),
      contentDescription = "",
      modifier = Modifier.size(PaddingTokens.iconSize),
      tint = IconResources.iconTint,
    )
    Text(
      text = categoryName,
      style = HeadingStyles.sectionTitle,
      color = StatusPalette.headerText,
    )
  }
}

@Composable
public fun EmailRow(email: String, onTap: () -> Unit) {
  // The label comes from string resources, and the caller's email string is shown as the secondary
  // text.
  IconRow(
    label = stringResource(R.string.eprivacy_account_email),
    secondary = email,
    onClick = onTap,
    startIcon = ComposableSingletons.ICON_FILLED,
    endIcon = ComposableSingletons.ICON_OUTLINED,
    colors = StatusPalette.secondaryText,
  )
}
