/*
 * Holds the three texts of one list row; only the subtitle may be null.
 */
package app.recap

import android.text.SpannedString

data class ListItemData(
    val title: String,
    val subtitle: String?,
    val trailing: SpannedString
)
