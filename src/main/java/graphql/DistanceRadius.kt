package graphql

/** An open-field game step's virtual target: its distance and radius. */
data class DistanceRadius(
    val distance: Double?,
    val radius: Double?,
)
