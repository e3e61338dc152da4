/*
 * Shows one licence on a screen with a header view and a body text view. onCreateView inflates the
 * layout and builds the binding by hand. onViewCreated then fills that binding from the fragment
 * arguments: the LicenceMetadata key sets the header and starts loadLicenceText, while the
 * StringDependency key fills both views at once. The binding therefore has to exist before
 * onViewCreated runs.
 */
package app.licenses

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import app.core3.FragmentLicenceBinding
import app.io.coroutine.LicenceMetadata
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Argument keys that LicenceItemClickHandler writes and onViewCreated reads.
 */
internal const val ARG_LICENCE_METADATA = "ARG_LICENCE_METADATA"
internal const val ARG_STRING_DEPENDENCY = "ARG_STRING_DEPENDENCY"

/**
 * Shows one licence: either a [LicenceMetadata] whose text is loaded from the raw resource,
 * or a [StringDependency] that already carries its licence text.
 */
@AndroidEntryPoint
class LicenceFragment : Fragment() {

    /**
     * Assigned only in onCreateView; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentLicenceBinding

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(2131558666, group, false)
        // Tracks the ID being looked up, so the exception below names whichever child view was
        // missing.
        var id = 2131362249
        val header = ViewBindings.findChildViewById<TextView>(view, 2131362249)
        if (header != null) {
            id = 2131362591
            val text = ViewBindings.findChildViewById<TextView>(view, 2131362591)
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
     * The two keys are checked separately; if both were present, the dependency branch runs last
     * and its header text wins.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        requireArguments().getParcelable<LicenceMetadata>(ARG_LICENCE_METADATA)?.let { item ->
            (binding.textViewHeader as TextView).text = item.name
            val owner = viewLifecycleOwner
            val lifecycle = owner.lifecycle
            // Launched in the view lifecycle's scope, so the load is cancelled when the view is
            // destroyed.
            lifecycle.coroutineScope.launch { loadLicenceText(item) }
        }
        requireArguments().getParcelable<StringDependency>(ARG_STRING_DEPENDENCY)?.let { item ->
            (binding.textViewHeader as TextView).text = item.dependency
            (binding.textViewText as TextView).text = item.licence
        }

    }
}
