/*
 * Shows four tee-shot figures in text views named start, end, center and topEnd, starting with a
 * dash in each. Construction inflates the layout, checks four guidelines and four text views in
 * turn, and builds a TeeOutfieldBinding. onEvent copies a TeeOutfieldViewData's texts into the
 * views of the same names.
 */
package app.gamedetails

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.databinding.TeeOutfieldBinding
import app.text.SpannedText
import com.dralatia.library.R
import kotlinx.coroutines.flow.MutableStateFlow

class TeeOutfieldView(context: Context) : ViewStateView<TeeOutfieldViewData>(context, null) {

    override val _viewState = MutableStateFlow(
        TeeOutfieldViewData(
            SpannedText.of("-"),
            SpannedText.of("-"),
            SpannedText.of("-"),
            SpannedText.of("-"),
        ),
    )

    /**
     * A missing guideline or text view ends construction with a NullPointerException naming its
     * resource.
     */
    init {
        val view = View.inflate(context, R.layout.tee_outfield, this)
        // Inflate with this as parent returns this, so child 0 is the inflated layout's root view.
        val root = (view as ViewGroup).getChildAt(0)
        // id of the view being looked up, reported when it is missing
        var id = 2131362439
        // id is updated before every lookup so the error reports the first view not found; when
        // only topEnd is absent, for example, it names the last id.
        binding = run {
            if (ViewBindings.findChildViewById<Guideline>(root, id) == null) return@run null
            id = 2131362442
            if (ViewBindings.findChildViewById<Guideline>(root, id) == null) return@run null
            id = 2131362443
            if (ViewBindings.findChildViewById<Guideline>(root, id) == null) return@run null
            id = 2131362446
            if (ViewBindings.findChildViewById<Guideline>(root, id) == null) return@run null
            id = 2131363104
            val center = ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run null
            id = 2131363105
            val end = ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run null
            id = 2131363110
            val start = ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run null
            id = 2131363111
            val topEnd = ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run null
            TeeOutfieldBinding(root as ConstraintLayout, center, end, start, topEnd)
        } ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    /**
     * Nothing changes while binding is null, and a binding of another type throws on the cast.
     */
    override suspend fun onEvent(model: TeeOutfieldViewData) {
        val data = model as TeeOutfieldViewData
        (binding as TeeOutfieldBinding?)?.let { b ->
            b.start.text = data.start
            b.end.text = data.end
            b.center.text = data.center
            b.topEnd.text = data.topEnd
        }
    }

}
