package app.clubs.ui

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.dralatia.library.R

/**
 * The game mode scoreboard's top bar (layout view_scoreboard_toolbar: the back arrow and title that
 * BaseActivity.showTitle fills, and the mode's action icon): the case of the R8-merged
 * RegistryHolder that ScoreboardActivity binds it with, taken in place.
 */
class ScoreboardToolbarBinding(private val rootView: RelativeLayout, val actionIcon: AppCompatImageView) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ScoreboardToolbarBinding {
            val actionIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.scoreboard_action_icon)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.scoreboard_action_icon))
            return ScoreboardToolbarBinding(view as RelativeLayout, actionIcon)
        }
    }
}
