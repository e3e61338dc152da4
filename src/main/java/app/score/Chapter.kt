package app.score

/** The chapters of the Angry Birds game mode, by the ids the back end gives them. */
enum class Chapter(val id: String) {
    CHAPTER_1("chapter_1"),
    CHAPTER_2("chapter_2"),
    CHAPTER_3("chapter_3"),
    CHAPTER_4("chapter_4"),
    CHAPTER_5("chapter_5"),
    CHAPTER_6("chapter_6"),
    CHAPTER_7("chapter_7"),
    CHAPTER_8("chapter_8");

    companion object {
        /** The chapter of a back-end chapter id; any other id throws. */
        @JvmStatic
        fun fromId(id: String): Chapter =
            entries.firstOrNull { it.id == id } ?: throw IllegalArgumentException("Unknown chapterId: $id")
    }
}
