/*
 * Sends a click on the recap screen to one of three navigation actions, chosen by clickType, each
 * given a bundle built from the game id.
 */
package app.recap

import android.os.Bundle
import android.view.View
import com.dralatia.library.view.sessionrecap.SessionRecapFragment
import app.events3.ScreenActionEvent
import app.ui5.NavControllerLookup

class RecapNavClickListener(
    private val fragment: SessionRecapFragment, private val gameId: String?, private val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.clickType) {
            0 -> {
                NavControllerLookup.findNavController(this.fragment).navigate(2131361954, Bundle().apply { putString("gameId", gameId) })
            }
            1 -> {
                this.fragment.analytics().track(ScreenActionEvent(14))
                // Type 1 also tracks an analytics event and opens its target with editing off,
                // sending the game id under the "title" key.
                NavControllerLookup.findNavController(this.fragment).navigate(2131361951, Bundle().apply { putBoolean("allowEdit", false); putString("title", gameId) })
            }
            else -> {
                // Any clickType other than 0 or 1 ends up here.
                NavControllerLookup.findNavController(this.fragment).navigate(2131361952, Bundle().apply { putString("gameId", gameId) })
            }
        }
    }
}
