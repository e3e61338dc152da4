/*
 * Describes navigation from the create-event screen to the virtual hole picker, passing the
 * current hole id.
 */
package app.event.create

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionCreateEventFragmentToSelectVirtualHoleFragment(val selectedHoleId: String?): NavDirections {
    override val actionId: Int
        get() = 2131361857
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // A null id is kept under the key.
            bundle.putString("selectedHoleId", this@ActionCreateEventFragmentToSelectVirtualHoleFragment.selectedHoleId)
            return bundle
        }
}
