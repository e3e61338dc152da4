/*
 * Wraps one ShotData as an adapter item reporting view type 2.
 */
package app.leaderboard

import com.dralatia.library.view.model.ShotData

data class EditShot(
    val shot: ShotData,
): AdapterItem {
    override fun getViewType(): Int {
        return 2
    }
}
