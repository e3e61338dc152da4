package holders

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * A view's binding of two child views (the R8-merged binding holder's case the leaderboard
 * feedback card makes, kind 22, taken in place): [primaryView] and [secondaryView] under [root].
 */
class ViewBindingHolder(private val root: View, val primaryView: View, val secondaryView: View, val kind: Int) : ViewBinding {
    override fun getRoot(): View = root
}
