package util

import androidx.compose.ui.text.AnnotatedString

/** A text shown as a value (a game mode's name). */
fun String.toDisplayText(): AnnotatedString = AnnotatedString(this)

/** A text shown as a value's label ("Game mode"). */
fun String.toLabelText(): AnnotatedString = AnnotatedString(this)
