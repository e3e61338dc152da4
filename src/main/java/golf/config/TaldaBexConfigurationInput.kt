package golf.config

import app.type.HoleSet as ClubHolder

/** Virtual golf configuration input type. */
data class TaldaBexConfigurationInput(
    /** The id of the course. */
    val courseId: String,
    val holeSet: ClubHolder,
    /** The id of the tee. */
    val teeId: String
) {
    override fun toString(): String {
        return "TaldaBexConfigurationInput(courseId=" + courseId + ", holeSet=" + holeSet + "" + teeId + ")"
    }
}
