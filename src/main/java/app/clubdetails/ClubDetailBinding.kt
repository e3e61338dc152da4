package app.clubdetails

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dralatia.library.R
import com.google.android.material.button.MaterialButton

/**
 * The club's details page's views (ClubDetailFragment, layout club_detail_fragment): the stats page
 * (average label and value, chart frame, sessions) and the no-data page in a flipper, and the footer
 * with the score type button.
 */
class ClubDetailBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    val viewFlipper: ViewFlipper = rootView.findViewById(R.id.view_flipper)
    val subtitleText: TextView = rootView.findViewById(R.id.subtitle_text)
    val captionText: TextView = rootView.findViewById(R.id.caption_text)
    val contentFrame: FrameLayout = rootView.findViewById(R.id.content_frame)
    val itemList: RecyclerView = rootView.findViewById(R.id.item_list)
    val logoImage: ImageView = rootView.findViewById(R.id.logo_image)
    val titleText: TextView = rootView.findViewById(R.id.title_text)
    val footer: View = rootView.findViewById(R.id.footer)
    val actionButton: MaterialButton = rootView.findViewById(R.id.action_button)

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ClubDetailBinding(inflater.inflate(R.layout.club_detail_fragment, null, false) as ConstraintLayout)
    }
}
