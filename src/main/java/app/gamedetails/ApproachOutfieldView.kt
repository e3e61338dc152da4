/*
 * Shows six approach figures in text views named top, bottom, start, end, center and topEnd.
 * Construction inflates the layout, checks that its guidelines and text views exist, and builds
 * the binding. onEvent copies an ApproachOutfieldViewData's texts into the views of the same
 * names. The state starts with a dash in every slot.
 */
package app.gamedetails

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.databinding.ApproachOutfieldBinding
import app.text.SpannedText
import com.dralatia.library.R
import kotlinx.coroutines.flow.MutableStateFlow

class ApproachOutfieldView(context: Context) : ViewStateView<ApproachOutfieldViewData>(context, null) {

    override val _viewState = MutableStateFlow(
        ApproachOutfieldViewData(
            SpannedText.of("-"),
            SpannedText.of("-"),
            SpannedText.of("-"),
            SpannedText.of("-"),
            SpannedText.of("-"),
            SpannedText.of("-"),
        ),
    )

    /**
     * A null binding leaves the views unchanged, while a binding of another type would throw
     * ClassCastException on the cast.
     */
    override suspend fun onEvent(model: ApproachOutfieldViewData) {
        val data = model as ApproachOutfieldViewData
        (binding as ApproachOutfieldBinding?)?.let { b ->
            b.top.text = data.top
            b.bottom.text = data.bottom
            b.start.text = data.start
            b.end.text = data.end
            b.center.text = data.center
            b.topEnd.text = data.topEnd
        }
    }

    init {
        // With this as parent, inflate attaches the layout and returns this, so child 0 is the
        // layout's own root.
        val view = View.inflate(context, R.layout.approach_outfield, this)
        val root = (view as ViewGroup).getChildAt(0)
        // id of the view being looked up, reported when it is missing
        var id = 2131362437
        // Each id is set just before its lookup, so when run returns null, id still names the
        // missing view; with the third guideline absent, for example, the message names the third
        // id checked.
        binding = run {
            // Guidelines are only checked for presence and are not kept in the binding.
            if (ViewBindings.findChildViewById<Guideline>(root, id) == null) return@run null
            id = 2131362439
            if (ViewBindings.findChildViewById<Guideline>(root, id) == null) return@run null
            id = 2131362442
            if (ViewBindings.findChildViewById<Guideline>(root, id) == null) return@run null
            id = 2131362443
            if (ViewBindings.findChildViewById<Guideline>(root, id) == null) return@run null
            id = 2131362445
            if (ViewBindings.findChildViewById<Guideline>(root, id) == null) return@run null
            id = 2131362446
            if (ViewBindings.findChildViewById<Guideline>(root, id) == null) return@run null
            id = 2131363103
            val bottom = ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run null
            id = 2131363104
            val center = ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run null
            id = 2131363105
            val end = ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run null
            id = 2131363110
            val start = ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run null
            id = 2131363111
            val topEnd = ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run null
            id = 2131363112
            val top = ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run null
            // The root must be a ConstraintLayout; any other type throws ClassCastException here
            // instead of the missing-view error.
            ApproachOutfieldBinding(root as ConstraintLayout, bottom, center, end, start, topEnd, top)
        } ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
