package app.text

/** The label as a button shows it: the text in upper case, as the app's buttons write it. */
fun String.toButtonText(): String = uppercase()
