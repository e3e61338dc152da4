package app.country

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

/**
 * The country picker's list: CountryListBuilder's list kind with LazyItemRenderer's country case
 * (both R8-merged over other lists, and out), taken in place. A row for each entry, marked when
 * selected; a tap picks it (SelectCountry).
 */
class CountryList(
    private val countries: List<Selection>,
    private val onIntent: (SelectionAction) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(countries) { selection ->
            Row(Modifier.fillMaxWidth().clickable { onIntent(SelectCountry(selection)) }.padding(16.dp)) {
                Text(if (selection is Country) selection.name else stringResource(R.string.all_countries), Modifier.weight(1f))
                if (selection.isSelected()) Text("✓")
            }
        }
    }
}
