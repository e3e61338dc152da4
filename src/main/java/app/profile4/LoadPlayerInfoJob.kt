/*
 * Reads a birth date string and a Gender from a result bundle and forwards both to the coordinator
 * as one EditPlayerProfileCompleted intent.
 */
package app.profile4

import android.os.Bundle
import app.completeprofile2.EditPlayerProfileCompleted
import app.dralatia.mappers.Gender
import com.dralatia.library.profile.completeProfile.ui.CompleteProfileCoordinatorFragment

suspend fun LoadPlayerInfoJob(bundle: Bundle, fragment: CompleteProfileCoordinatorFragment) {
    val string: String? = bundle.getString("edit_player_info_birth_date_bundle_key")
    val gender: Gender? = bundle.get("edit_player_info_gender_bundle_key") as Gender?
    if (string != null && gender != null) {
        fragment.sendIntent(EditPlayerProfileCompleted(string, gender))
    }
}
