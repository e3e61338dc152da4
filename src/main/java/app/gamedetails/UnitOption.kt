package app.gamedetails

/**
 * A value of a chart's label with its unit ("%") and colour (unitScale, a colour resource). (The
 * Kotlin form of UnitOption.java, whose getters the Kotlin labels can't override.)
 */
interface UnitOption {
    val unit: ToggleableUnit?
    val unitScale: Int
    val value: String
}
