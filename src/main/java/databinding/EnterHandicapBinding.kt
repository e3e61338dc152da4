package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dralatia.library.R
import com.google.android.material.button.MaterialButton

/** The enter-handicap step's views (layout enter_handicap): the handicap field and the page's button. */
class EnterHandicapBinding(private val rootView: View, val handicapView: TextView, val button: MaterialButton) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): EnterHandicapBinding {
            val root = inflater.inflate(R.layout.enter_handicap, parent, false)
            return EnterHandicapBinding(root, root.findViewById(R.id.handicap_view), root.findViewById(R.id.button))
        }
    }
}
