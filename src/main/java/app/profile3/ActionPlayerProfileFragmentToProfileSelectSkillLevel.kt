/*
 * Packs a navigation step to the skill-level selection screen: its action id and a Bundle with the
 * title and skill level.
 */
package app.profile3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dralatia.library.R
import com.dralatia.library.view.model.SkillLevel
import java.io.Serializable

data class ActionPlayerProfileFragmentToProfileSelectSkillLevel(
    val title: String,
    val skillLevel: SkillLevel?,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_profile_select_skill

    override val arguments: Bundle
        get() = Bundle()
            .apply {
                putString("title", title)
                // Storage follows SkillLevel's type; a null skillLevel is put as a null value, and
                // if SkillLevel is neither type no skill_level entry is written.
                if (Parcelable::class.java.isAssignableFrom(SkillLevel::class.java)) {
                    putParcelable("skill_level", skillLevel as? Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SkillLevel::class.java)) {
                    putSerializable("skill_level", skillLevel as? Serializable)
                }
            }
}
