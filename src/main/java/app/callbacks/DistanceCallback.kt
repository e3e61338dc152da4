package app.callbacks

/** What DistanceAdapter asks its page: how many shots the page shows now. */
fun interface DistanceCallback {
    fun invoke(): Int
}
