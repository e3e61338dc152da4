package account

/** How many players an event is played by: the one signed-in player ([REQUIRED]). */
enum class PlayerCount(private val count: Int) {
    REQUIRED(1);

    fun value(): Int = count
}
