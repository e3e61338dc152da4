package extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** Shows [subtitle] under the title of the host activity's action bar, when it has one. */
fun Fragment.setActionBarSubtitle(subtitle: String?) {
    (activity as? AppCompatActivity)?.supportActionBar?.subtitle = subtitle
}

/** Shows [title] as the host activity's action bar title; none (null or empty) hides it. */
fun Fragment.setTextOrHide(title: String?) {
    (activity as? AppCompatActivity)?.supportActionBar?.title = title?.takeIf { it.isNotEmpty() }
}
