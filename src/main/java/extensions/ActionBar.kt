package extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** Shows [subtitle] under the title of the host activity's action bar, when it has one. */
fun Fragment.setActionBarSubtitle(subtitle: String?) {
    (activity as? AppCompatActivity)?.supportActionBar?.subtitle = subtitle
}
