package app.events3

import models.NamedProperties

/** The units page's save (DistanceUpdateLambda): the distance and speed units the user picked. */
data class ChangeUnitsEvent(val distanceUnit: String, val speedUnit: String) : NamedProperties {
    override val name: String
        get() = "Change Units"

    override val properties: Map<String, String>
        get() = mapOf("Distance Unit" to distanceUnit, "Speed Unit" to speedUnit)
}
