package app.licenses

import C2.A_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.s0_2
import app.core3.FragmentLicenceBinding
import app.io.coroutine.LicenceMetadata
import app.ui7.b3_2
import dagger.hilt.android.AndroidEntryPoint

/**
 * Keys shared with LicenceItemClickHandler, which stores the clicked item in the fragment
 * arguments under one of them.
 */
internal const val ARG_LICENCE_METADATA = "ARG_LICENCE_METADATA"
internal const val ARG_STRING_DEPENDENCY = "ARG_STRING_DEPENDENCY"

/**
 * Shows one licence: either a [LicenceMetadata] whose text is loaded from the raw resource,
 * or a [StringDependency] that already carries its licence text.
 */
@AndroidEntryPoint
class LicenceFragment : A_2() {

    lateinit var binding: FragmentLicenceBinding

    override fun L(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(2131558666, group, false)
        // id always holds the view being looked up, so the exception below names whichever one was
        // missing.
        var id = 2131362249
        val header = b3_2.a(view, 2131362249) as TextView?
        if (header != null) {
            id = 2131362591
            val text = b3_2.a(view, 2131362591) as TextView?
            if (text != null) {
                val root = view as ConstraintLayout
                binding = FragmentLicenceBinding(root, header, text, 20)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Both keys are checked. If both are present, the dependency one runs last and its header
     * wins. With neither, the views keep their inflated text.
     */
    override fun Z(view: View, bundle: Bundle?) {
        e0().getParcelable<LicenceMetadata>(ARG_LICENCE_METADATA)?.let { item ->
            (binding.textViewHeader as TextView).text = item.name
            val owner = y()
            owner.c()
            // The header shows at once. The licence text appears only when this suspend load
            // finishes.
            s0_2.i(owner.e).a { loadLicenceText(item) }
        }
        e0().getParcelable<StringDependency>(ARG_STRING_DEPENDENCY)?.let { item ->
            (binding.textViewHeader as TextView).text = item.dependency
            (binding.textViewText as TextView).text = item.licence
        }

    }
}
