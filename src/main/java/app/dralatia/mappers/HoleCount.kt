package app.dralatia.mappers

/** The holes a virtual-golf round plays; [value] is the number the server and the hole tabs use. */
enum class HoleCount(val value: Int) {
    FULL_18(1),
    BACK_9(2),
    FRONT_9(3);

    companion object {
        fun fromValue(value: Int): HoleCount? = entries.firstOrNull { it.value == value }
    }
}
