package locale

/** The languages the app offers, by the language code the app stores for each. */
enum class Language(val code: String) {
    English_US("en"),
    Espanol("es"),
    Japanese("ja"),
    Korean("ko"),
    French("fr"),
    German("de"),
    Swedish("sv"),
}
