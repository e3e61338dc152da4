/*
 * Two message hooks that accept a string and do nothing with it.
 */
package app.serialization

object Messages {
    @JvmStatic
    fun requireMessage(msg: String) {
        // Intentionally empty.
    }

    @JvmStatic
    fun validateMessage(msg: String) {
        // Intentionally empty.
    }
}
