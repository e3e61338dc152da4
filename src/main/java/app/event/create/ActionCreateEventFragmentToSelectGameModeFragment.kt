/*
 * Describes navigation from the create-event screen to the game mode picker, packing the chosen
 * mode into a new bundle each time arguments is read.
 */
package app.event.create

import android.os.Bundle
import android.os.Parcelable
import com.dralatia.library.enums.GameMode
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionCreateEventFragmentToSelectGameModeFragment(val selectedGameMode: GameMode): NavDirections {
    override val actionId: Int
        get() = 2131361859
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The check depends only on the GameMode class, so every instance takes the same
            // branch; a Java enum lands in the Serializable branch.
            if (Parcelable::class.java.isAssignableFrom(GameMode::class.java)) {
                bundle.putParcelable("selectedGameMode", this@ActionCreateEventFragmentToSelectGameModeFragment.selectedGameMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GameMode::class.java)) {
                bundle.putSerializable("selectedGameMode", this@ActionCreateEventFragmentToSelectGameModeFragment.selectedGameMode as Serializable)
            } else {
                throw UnsupportedOperationException(GameMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
}
