/*
 * Binds a ShotSelectorItem into a fixed-width selector card. bind casts the item and binding,
 * styles the name text by the highlighted flag and the item's hidden state, and shows the
 * position-of-total count only when highlighted. Clicks go through DispatchingClickListener with
 * code 12 and the item. Every card is sized to a quarter of the screen width.
 */
package app.leaderboard

import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.clubs.ui.DispatchingClickListener
import app.databinding.CardItemBinding
import app.listeners.DistanceCallback
import app.recycler.ClubViewHolder
import app.wifi.setTextOrHide

class StatValueViewHolder(
    binding: CardItemBinding,
    val highlighted: Boolean,
    val listener: DistanceCallback?
) : ClubViewHolder(binding) {

    override fun bind(item: Any) {
        val x = item as ShotSelectorItem
        val g = binding as CardItemBinding
        // Name Text
        val bt1 = g.shotNameText
        // Passes the position as a format argument to a string resource.
        val name = itemView.context.getString(2132018627, x.position.toString())
        // Highlighted cards use 23sp text with one font resource; the others use 17sp with
        // another.
        val (textSize, font) = when (highlighted) {
            true -> 23f to 2131296262
            false -> 17f to 2131296258
        }
        // Hidden items get black text, and all others get white.
        val color = when (x.isHidden) {
            true -> Color.BLACK
            false -> Color.WHITE
        }
        bt1.textSize = textSize
        bt1.typeface = Typeface.create(ResourcesCompat.getFont(itemView.context, font), Typeface.NORMAL)
        bt1.setTextColor(color)
        bt1.text = name
        // Shot/Club Count text
        val shotCount = g.shotCountText
        // Null when not highlighted, so setTextOrHide gets no text for normal cards.
        val selectedText = when (highlighted) {
            true -> itemView.context.getString(R.string.shot_selector, x.position, x.totalCount)
            false -> null
        }
        shotCount.setTextOrHide(selectedText)

        val l1 = g.rootLayout
        l1.setOnClickListener(DispatchingClickListener(this, 12, x))
        val params = l1.layoutParams as RecyclerView.LayoutParams
        // Integer division gives each card 270 px on a 1080 px wide display; params is assigned
        // back so the view takes the new width.
        params.width = l1.context.resources.displayMetrics.widthPixels / 4
        l1.layoutParams = params
    }
}
