package statsadapters

import app.model.Shot

/** The rows of the details' summary and detail lists: one a shot, numbered from 1 in the session's order, with the shot it stands for. */
data class StatRows(val number: Int, val shot: Shot) {
    companion object {
        fun fromShots(shots: List<Shot>): List<StatRows> = shots.mapIndexed { index, shot -> StatRows(index + 1, shot) }
    }
}
