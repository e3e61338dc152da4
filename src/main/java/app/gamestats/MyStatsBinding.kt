package app.gamestats

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The stats page's view binding (layout fragment_my_stats): its root and the stats list [c]. R8
 * merged it into a binding class shared by several layouts; [kind] is that class's layout number.
 */
class MyStatsBinding(private val root: ConstraintLayout, val kind: Int, @JvmField val c: View) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root
}
