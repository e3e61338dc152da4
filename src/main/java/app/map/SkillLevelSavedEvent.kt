package app.map

/** The overlay's state once a picked skill level is saved, with the screen's message. */
data class SkillLevelSavedEvent(val message: String) : MarkerOption
