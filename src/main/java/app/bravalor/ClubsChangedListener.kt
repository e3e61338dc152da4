package app.bravalor

import app.ui4.ClubsChangedCallback
import app.wifi.invalidateMenu
import com.dralatia.library.view.bravalor.AllClubsFragment

class ClubsChangedListener(private val fragment: AllClubsFragment) : ClubsChangedCallback {
    /**
     * Both lists are ignored; any change just rebuilds the options menu.
     */
    override fun onClubsChanged(clubs: List<*>, previousClubs: List<*>) {
        fragment.invalidateMenu()
    }
}
