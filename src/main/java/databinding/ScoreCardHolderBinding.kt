package databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

/**
 * View binding of the scoreboard's card (a CardView with its image, id 0x7f0a0157): the case of
 * the R8-merged holder.TypedHolder.bind that the tournament scoreboard calls, taken in place.
 */
class ScoreCardHolderBinding(private val rootView: CardView) : ViewBinding {
    override fun getRoot(): CardView = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ScoreCardHolderBinding {
            // Fails fast when the required image is absent, naming its resource.
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362135) == null) {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362135))
            }
            return ScoreCardHolderBinding(view as CardView)
        }
    }
}
