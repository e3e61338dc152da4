/*
 * Passes the range's name, or null when there is no range, to RequestHelpers.setTextOrHide for the
 * row's selection view; nothing happens while the fragment's binding is null.
 */
package app.profile2

import android.widget.TextView
import app.model.Range
import app.wifi.RequestHelpers
import com.dralatia.library.view.fragments.profile.editprofile.EditProfileFragment
import app.event.store.RowBinding

suspend fun selectionTextCoroutine(fragment: EditProfileFragment, value: Range?) {
    var view = fragment.binding
    if (view != null) {
        RequestHelpers.setTextOrHide((view.row as RowBinding).selection as TextView, value?.name)
    }
}
