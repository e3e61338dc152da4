/*
 * Shows GameModeSections.items in a RecyclerView, with rows built in code rather than inflated
 * from a layout. getItemViewType marks headers as 0 and modes as 1. onCreateViewHolder uses that
 * number to decide which children a row gets. onBindViewHolder then fills those children from the
 * item at the same position.
 */
package app.gamemodes

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dralatia.library.R

/**
 * The games page's list of [GameModeSections]: a section title, or a mode's icon, name and
 * description (a mode still to come is dimmed).
 */
class GameModeSectionsAdapter(private val sections: GameModeSections) : RecyclerView.Adapter<GameModeSectionsAdapter.Holder>() {
    class Holder(val row: LinearLayout, val icon: ImageView, val name: TextView, val description: TextView) : RecyclerView.ViewHolder(row)

    override fun getItemCount(): Int = sections.items.size

    /**
     * onCreateViewHolder checks for exactly 1 to add the icon and description, so any other number
     * here builds a header row.
     */
    override fun getItemViewType(position: Int): Int = if (sections.items[position] is GameModeSections.Header) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // setPadding takes pixels, so this padding and the sizes below do not scale with
            // screen density.
            setPadding(32, 24, 32, 24)
        }
        val icon = ImageView(context)
        val texts = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val name = TextView(context)
        val description = TextView(context)
        // Only a mode row gets the 96x96 icon and the description. A header's holder still carries
        // both views, but they are never attached, so binding a header sets only name.
        if (viewType == 1) row.addView(icon, LinearLayout.LayoutParams(96, 96))
        texts.addView(name)
        if (viewType == 1) texts.addView(description)
        // Zero width with weight 1 lets the text column take whatever width is left after the
        // icon.
        row.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = 24 })
        return Holder(row, icon, name, description)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = sections.items[position]) {
            is GameModeSections.Header ->
                holder.name.setText(if (item.comingSoon) R.string.check_out_games_coming_soon else R.string.check_out_games_available)
            is GameModeSections.Mode -> {
                holder.icon.setImageResource(item.gameMode.iconResId)
                holder.name.setText(item.gameMode.nameResId)
                holder.description.setText(item.gameMode.mobileDescription)
                // Alpha is set on every mode bind, so a recycled row that was dimmed goes back to
                // full opacity for an available mode.
                holder.row.alpha = if (item.comingSoon) 0.5f else 1f
            }
        }
    }
}
