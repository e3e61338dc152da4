package views

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Sets up the list of the onboarding screens: a vertical list that scrolls with the page. */
object RecyclerViewSetup {
    @JvmStatic
    fun configure(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.isNestedScrollingEnabled = false
    }
}
