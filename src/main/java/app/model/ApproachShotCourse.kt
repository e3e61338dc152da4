package app.model

import app.messaging.CounterPanelBinding

/**
 * An approach-challenge course as its table stores it (approach_shot_courses: id, name,
 * location); as the scoreboard's course setting it hands on its id.
 */
data class ApproachShotCourse(val id: String, val name: String, val location: String?) : ResultProvider {
    override fun getResult(): CounterPanelBinding = CounterPanelBinding(course = id)
}
