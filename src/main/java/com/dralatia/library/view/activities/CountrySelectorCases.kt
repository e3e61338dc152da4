package com.dralatia.library.view.activities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.ClubViewHolder
import app.adapter.ListAdapterBase
import app.dralatia.mappers.CountryCode
import app.model.AllCountry
import app.model.Country
import app.model.ParcelableComparable
import app.ui5.ResourceMappers
import com.dralatia.library.R
import toolbar.ToolbarBinding

/** View binding of the country list (layout activity_country_selector): the merged CustomSwitchViews' case 16, taken in place. */
class CountrySelectorBinding(
    private val rootView: LinearLayout,
    val vBar: ToolbarBinding,
    val rv: RecyclerView,
    @Suppress("unused") kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/** The country list's back button: ActionClickListener's case 5, taken in place. */
class CountrySelectorBackListener(@Suppress("unused") kind: Int, private val activity: CountrySelectorActivity) : View.OnClickListener {
    override fun onClick(view: View) = activity.onBackPressed()
}

/** The country list's name for the top bar's title. */
val ToolbarBinding.tvName get() = titleText

/**
 * The countries to choose from, the chosen one checked (none where the location picker holds a range): the country case of the R8-merged RowAdapter /
 * RowViewHolder / ItemDiffCallback (kind 3), taken in place (their stats case stands as GameModeRowAdapter).
 * A tapped row hands its entry to [onPick].
 */
class CountryRowAdapter(
    private val selected: ParcelableComparable?,
    private val onPick: (ParcelableComparable) -> Unit,
) : ListAdapterBase<ParcelableComparable, CountryRowAdapter.Row>(SameCountry) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Row {
        val view = inflater.inflate(R.layout.club_item, parent, false)
        return Row(view, selected, onPick)
    }

    /** One country (or all countries): flag, name and a check on the selected one. */
    class Row(
        private val view: View,
        private val selected: ParcelableComparable?,
        private val onPick: (ParcelableComparable) -> Unit,
    ) : ClubViewHolder(ViewBinding { view }) {

        override fun bind(item: Any) {
            val entry = item as ParcelableComparable
            view.findViewById<TextView>(R.id.title).text = with(ResourceMappers) { entry.toDisplayText(view.context) }
            view.findViewById<ImageView>(R.id.flag).setImageResource(
                when (entry) {
                    is Country -> CountryCode.fromCode(entry.countryCode)?.flagResId ?: R.drawable.flag_default
                    else -> R.drawable.ic_global
                }
            )
            // Any all-countries entry matches a selected one; countries match by code.
            val checked = if (entry is Country) selected is Country && selected.countryCode == entry.countryCode
            else entry is AllCountry && selected is AllCountry
            view.findViewById<ImageView>(R.id.icon).visibility = if (checked) View.VISIBLE else View.INVISIBLE
            view.setOnClickListener { onPick(entry) }
        }
    }

    /** Countries are the same row by code, and all-countries entries one another's. */
    object SameCountry : DiffUtil.ItemCallback<ParcelableComparable>() {
        override fun areItemsTheSame(oldItem: ParcelableComparable, newItem: ParcelableComparable) =
            if (oldItem is Country && newItem is Country) oldItem.countryCode == newItem.countryCode
            else oldItem is AllCountry && newItem is AllCountry

        override fun areContentsTheSame(oldItem: ParcelableComparable, newItem: ParcelableComparable) = oldItem == newItem
    }
}
