package app.graphics

import androidx.compose.ui.graphics.Color

/** Equality, hashing and text of packed colour values (Compose's Color.value), for Java classes. */
object ColorValue {
    /** The hash a colour set starts from. */
    @JvmField val stable: Int = 0

    @JvmStatic
    fun areEqual(first: Long, second: Long): Boolean = first == second

    @JvmStatic
    fun describe(color: Long): String = Color(color.toULong()).toString()
}
