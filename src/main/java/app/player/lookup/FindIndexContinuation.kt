package app.player.lookup

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

// Scrolls the list to the first item whose key equals id, if there is one.
internal fun findIndexContinuation(
        originalList: java.util.ArrayList<Any>,
        predicate: Function1<Any, Any?>,
        id: Int?,
        findPlayerByTabViewModel: LazyListState): suspend CoroutineScope.() -> Unit = {
    val originalIndex = originalList.indexOfFirst { predicate(it) == id }
    val index = if(originalIndex == -1) null else originalIndex
    if(index != null) findPlayerByTabViewModel.animateScrollToItem(index)
}
