package app.ui7

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dralatia.mappers.HoleCount
import app.shared.SharedStatement
import scorelabels.gameNameResId

/** The segmented control (CourseScaffold) as the event range picker's filter bar calls it. */
@Composable
fun SegmentedButtons(items: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit, colors: SharedStatement, modifier: Modifier = Modifier) =
    CourseScaffold(items, selectedIndex, colors, modifier, onSelect)

/**
 * The holes a virtual-golf course plays, as a segmented control (CourseScaffold): [selected] is
 * marked, a tap hands on the tapped hole set.
 */
@Composable
fun SegmentedSelector(
    items: List<HoleCount>,
    colors: SharedStatement,
    modifier: Modifier,
    selected: HoleCount,
    onSelect: (HoleCount) -> Unit,
) {
    val labels = items.map { stringResource(it.gameNameResId) }
    CourseScaffold(labels, items.indexOf(selected), colors, modifier) { onSelect(items[it]) }
}
