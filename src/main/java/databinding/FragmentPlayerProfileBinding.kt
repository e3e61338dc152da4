package databinding

import androidx.compose.ui.platform.ComposeView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

/** The views of fragment_player_profile that PlayerProfileFragment binds: its pull-to-refresh root and six Compose sections. */
class FragmentPlayerProfileBinding(
    private val rootView: SwipeRefreshLayout,
    val assessmentView: ComposeView,
    val completeProfileView: ComposeView,
    val highlightsView: ComposeView,
    val progressionView: ComposeView,
    val headerView: ComposeView,
    val refreshLayout: SwipeRefreshLayout,
    val sessionRecapView: ComposeView,
) : ViewBinding {
    override fun getRoot(): SwipeRefreshLayout = rootView
}
