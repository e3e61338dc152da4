/*
 * Holds the bag page's views as late-initialized fields. It has no inflation or lookup of its own,
 * so every field must be assigned before it is read. Reading one earlier throws
 * UninitializedPropertyAccessException.
 */
package app.audience.selector

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.dralatia.library.view.customViews.FadeButton
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton

/** The bag page's views (layout fragment_club_selector), as AllClubsFragment looks them up and keeps them. */
class BravaLorBinding {
    lateinit var root: ConstraintLayout
    lateinit var editModeLabel: TextView
    /**
     * This and the empty and loading groups are ConstraintLayout groups: setting a group's
     * visibility applies it to every view the group references, all in one step.
     */
    lateinit var contentGroup: Group
    lateinit var emptyAddButton: FadeButton
    lateinit var emptyGroup: Group
    lateinit var addFab: FloatingActionButton
    lateinit var flatCarryButton: MaterialButton
    lateinit var headerText: TextView
    lateinit var loadingGroup: Group
    lateinit var clubList: RecyclerView
    lateinit var scoreTypeToggleGroup: MaterialButtonToggleGroup
    lateinit var totalDistanceButton: MaterialButton
}
