/*
 * Holds the two arguments of the stats overview screen and rebuilds them from a Bundle. fromBundle
 * requires a non-null title and a non-null gameMode and throws IllegalArgumentException otherwise,
 * so a caller gets either a complete object or an exception. equals and hashCode compare exactly
 * these two fields.
 */
package app.gamestats

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dralatia.library.enums.GameMode
import java.io.Serializable

class GameStatsOverviewFragmentArgs(
    val gameMode: GameMode,
    val title: String
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameStatsOverviewFragmentArgs) return false
        val that = other as GameStatsOverviewFragmentArgs
        if (title != that.title) return false
        if (gameMode != that.gameMode) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + gameMode.hashCode()
        return result
    }

    override fun toString(): String {
        return "GameStatsOverviewFragmentArgs(title=$title, gameMode=$gameMode)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameStatsOverviewFragmentArgs {
            val gameMode: GameMode?
            bundle.setClassLoader(GameStatsOverviewFragmentArgs::class.java.classLoader)
            // title is checked first, so a bundle missing both keys reports title, not gameMode.
            if (bundle.containsKey("title")) {
                val title = bundle.getString("title")
                if (title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
                if (bundle.containsKey("gameMode")) {
                    // This tests the declared type, not the stored value. An enum passes because
                    // every Java enum is Serializable, and a stored value of another type fails
                    // the cast with ClassCastException.
                    gameMode = if (Parcelable::class.java.isAssignableFrom(GameMode::class.java) || Serializable::class.java.isAssignableFrom(
                            GameMode::class.java
                        )) {
                        bundle.get("gameMode") as GameMode?
                    } else {
                        throw UnsupportedOperationException("${GameMode::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                    if (gameMode == null) {
                        throw IllegalArgumentException("Argument \"gameMode\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"gameMode\" is missing and does not have an android:defaultValue")
                }
                return GameStatsOverviewFragmentArgs(gameMode, title)
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
