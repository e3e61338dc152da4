package app.score

/** The chapters of the Angry Birds game mode (named as the chapter cards name them), by the ids the back end gives them. */
enum class Chapter(val id: String) {
    A1("chapter_1"),
    A2("chapter_2"),
    A3("chapter_3"),
    A4("chapter_4"),
    S5("chapter_5"),
    S6("chapter_6"),
    S7("chapter_7"),
    S8("chapter_8");

    companion object {
        /** The chapter of a back-end chapter id; any other id throws. */
        @JvmStatic
        fun fromId(id: String): Chapter =
            entries.firstOrNull { it.id == id } ?: throw IllegalArgumentException("Unknown chapterId: $id")
    }
}
