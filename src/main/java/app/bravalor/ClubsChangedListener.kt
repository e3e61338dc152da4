/*
 * Invalidates the fragment's options menu each time the list differ commits a new list, so the
 * menu is rebuilt after every change.
 */
package app.bravalor

import androidx.recyclerview.widget.AsyncListDiffer
import extensions.invalidateMenu
import com.dralatia.library.view.bravalor.AllClubsFragment

class ClubsChangedListener(private val fragment: AllClubsFragment) : AsyncListDiffer.ListListener<Any> {
    override fun onCurrentListChanged(previousClubs: List<Any>, clubs: List<Any>) {
        fragment.invalidateMenu()
    }
}
