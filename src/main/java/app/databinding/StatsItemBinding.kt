package app.databinding

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import com.facebook.drawee.view.SimpleDraweeView

/**
 * A game mode's row on the stats page (layout stats_item): the mode's name and icon, its picture,
 * when it was last played and its best score; the container takes the row's taps.
 */
class StatsItemBinding(
    private val root: CardView,
    val summary: TextView,
    val clickTarget: RelativeLayout,
    val title: TextView,
    val icon: ImageView,
    val image: SimpleDraweeView,
    val subtitle: TextView,
) : ViewBinding {
    override fun getRoot(): CardView = root
}
