/*
 * Creates view holders for a list of club items on top of a shared list adapter base, which
 * compares items with the diff callback in the companion object. Each new row is inflated from a
 * layout resource, and its required children are looked up one at a time. Only when all of them
 * are present is a typed binding built and wrapped in a holder, along with the listener, game mode
 * and location given to the adapter. If any child is missing, holder creation stops with an
 * exception.
 */
package app.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.common.ClubViewHolder
import app.common.ListAdapterBase
import app.core3.MultiTypeHolder
import app.databinding.ClubItemBinding
import app.model.LeaderboardLocation
import com.dralatia.library.enums.GameMode

/**
 * Adapter for displaying the list of clubs.
 */
class ClubListAdapter(mListener: MultiTypeHolder, val clubTypeListener: LeaderboardLocation,
    val gameMode: GameMode?
) : ListAdapterBase<ClubListItem, ClubViewHolder>(DIFF_CALLBACK) {
    companion object {
        @JvmField
        val DIFF_CALLBACK = ListDiffCallback(9)
    }

    /**
     * Kept as a property so that each created holder receives the same listener instance.
     */
    val mListener: MultiTypeHolder = mListener

    public override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ClubViewHolder {
        val view = inflater.inflate(2131558698, parent, false)
        val root = view as ConstraintLayout
        // Id of the child currently looked up, reported if it is missing
        var missingId = 2131362223
        // Children are checked in a fixed order, and the search stops at the first child that is
        // absent.
        val startImage = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362223)
        if (startImage != null) {
            // Each id is written just before its lookup, so on failure the variable names the
            // first missing child; if the start image exists but the label does not, it holds the
            // id set here.
            missingId = 2131362270
            val label = ViewBindings.findChildViewById<TextView>(view, 2131362270)
            if (label != null) {
                missingId = 2131362368
                val endImage = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362368)
                if (endImage != null) {
                    missingId = 2131362416
                    val container = ViewBindings.findChildViewById<LinearLayout>(view, 2131362416)
                    if (container != null) {
                        missingId = 2131362732
                        if (ViewBindings.findChildViewById<Guideline>(view, 2131362732) != null) {
                            missingId = 2131362873
                            val firstText = ViewBindings.findChildViewById<TextView>(view, 2131362873)
                            if (firstText != null) {
                                missingId = 2131362878
                                val secondText = ViewBindings.findChildViewById<TextView>(view, 2131362878)
                                if (secondText != null) {
                                    missingId = 2131362882
                                    val thirdText = ViewBindings.findChildViewById<TextView>(view, 2131362882)
                                    if (thirdText != null) {
                                        missingId = 2131362883
                                        if (ViewBindings.findChildViewById<Guideline>(view, 2131362883) != null) {
                                            // The two guidelines must exist but are not passed to
                                            // the binding, and the root layout fills both of the
                                            // first two arguments.
                                            val binding = ClubItemBinding(root, root, startImage, label, endImage,
                                                container, firstText, secondText, thirdText)
                                            return ClubViewHolderImpl(binding, mListener, gameMode, clubTypeListener)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
