package app.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dralatia.library.R

/**
 * A country header of the find-range list (layout item_find_range_header, the adapter's header
 * layout): its name and icon. The R8-merged binding class CustomSwitchViews' header case, taken in
 * place.
 */
class LocationHeaderBinding(private val rootView: RelativeLayout, val titleText: TextView, val iconView: AppCompatImageView) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): LocationHeaderBinding {
            val root = inflater.inflate(R.layout.item_find_range_header, parent, false) as RelativeLayout
            return LocationHeaderBinding(root, root.findViewById(R.id.loading_message), root.findViewById(R.id.header_icon))
        }
    }
}

class HeaderViewHolder(val binding: LocationHeaderBinding) : RecyclerView.ViewHolder(binding.root)
