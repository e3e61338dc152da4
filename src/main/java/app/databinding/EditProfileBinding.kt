package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.viewbinding.ViewBinding
import app.event.store.RowBinding
import com.dralatia.library.R

/**
 * View binding of the edit-profile page (layout fragment_edit_profile): a settings row each for the
 * profile name, the stance, the skill level and the player info, and [row], the home range's row,
 * whose selection shows the range (app.profile2.selectionTextCoroutine).
 */
class EditProfileBinding(
    private val rootView: ScrollView,
    val nameRow: RowBinding,
    val stanceRow: RowBinding,
    val skillRow: RowBinding,
    val playerInfoRow: RowBinding,
    val row: RowBinding,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): EditProfileBinding {
            val root = inflater.inflate(R.layout.fragment_edit_profile, parent, false)
            return EditProfileBinding(
                root as ScrollView,
                RowBinding.bind(root.findViewById(R.id.profile_name_row)),
                RowBinding.bind(root.findViewById(R.id.stance_row)),
                RowBinding.bind(root.findViewById(R.id.skill_level_row)),
                RowBinding.bind(root.findViewById(R.id.player_info_row)),
                RowBinding.bind(root.findViewById(R.id.home_range_row)),
            )
        }
    }
}
