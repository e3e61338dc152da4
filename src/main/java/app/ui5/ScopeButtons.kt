/*
 * Lays out two equal-width extra-small buttons side by side, and holds private helpers that check
 * versioned entries and join scope strings.
 */
package app.ui5

import app.theme.Dimens
import app.R
import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import java.util.LinkedHashSet

@Composable
fun TwoButtonsSection(
    primaryButtonText: String,
    onPrimaryButtonTap: () -> Unit,
    onSecondaryButtonTap: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.Small)
    ) {
        // Both buttons take weight 1f, so they split the row width evenly after the small gap
        // between them.
        PrimaryButton(
            text = primaryButtonText,
            variant = ButtonVariant.Primary,
            size = ButtonSize.XSmall,
            modifier = Modifier.weight(1f),
            onClick = onPrimaryButtonTap,
        )

        PrimaryButton(
            text = stringResource(R.string.secondary_button),
            variant = ButtonVariant.Outlined,
            size = ButtonSize.XSmall,
            modifier = Modifier.weight(1f),
            onClick = onSecondaryButtonTap,
        )
    }
}

/**
 * Accepts only versions 1 and 2 whose payload is one of the three listed types; any other version
 * or payload is rejected.
 */
private fun isSupportedEntry(entry: Ke.H_2): Boolean {
    val version = entry.a
    return version in 1..2 && (entry.b is Fe.e_2 || entry.b is Fe.b_2 || entry.b is Fe.d_2)
}

/**
 * The LinkedHashSet drops duplicates but keeps first-seen order, so ["a","b","a"] becomes "a b".
 * An empty string throws IllegalArgumentException, and a null or empty list returns null.
 */
private fun joinScopes(list: List<String>?): String? {
    if (list == null) return null
    val set = LinkedHashSet<String>()
    for (str in list) {
        require(!TextUtils.isEmpty(str)) { "individual scopes cannot be null or empty" }
        set.add(str)
    }
    return if (set.isEmpty()) null else TextUtils.join(" ", set)
}
