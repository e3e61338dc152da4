/*
 * UnitOption with a value and an optional unit, whose unitScale is constant whatever the value.
 */
package app.gamedetails

data class Main(override val value: String, override val unit: ToggleableUnit?) : UnitOption {
    override val unitScale: Int get() = 2131100484
}
