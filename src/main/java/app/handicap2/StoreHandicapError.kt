/*
 * A HandicapEffect carrying a Throwable; its toString prints the name ErrorStoreHandicap instead.
 */
package app.handicap2

data class StoreHandicapError(
    val error: Throwable
) : HandicapEffect {
    override fun toString(): String {
        return "ErrorStoreHandicap(error=$error)"
    }
}
