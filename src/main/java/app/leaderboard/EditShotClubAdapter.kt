package app.leaderboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DialogConfig
import app.gamestats.EditShotMode
import app.ui7.FragmentLauncher
import com.dralatia.library.R
import com.dralatia.library.view.fragments.stats.EditShotFragment
import com.dralatia.library.view.model.Club

/**
 * EditShotFragment's clubs to move the shots to, under a header for each category ([currentClub], the shots'
 * club, is marked): MultiTypeAdapter's club mode (HeaderEditShotObject, ItemEditShotObject), its list as
 * EditShotListCallback's clubs case builds it, and a row's tap (DispatchingClickListener's case 8), taken in place.
 */
class EditShotClubAdapter(private val currentClub: Club, private val fragment: EditShotFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<AdapterObject> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    /** The shown clubs by their display order, a header before each category; hidden clubs and clubs with no category are left out. */
    fun setClubs(clubs: List<Club>) {
        val list = ArrayList<AdapterObject>()
        var previousCategory = ""
        for (club in clubs.filter { !it.isHidden }.sortedBy { it.displayOrder }) {
            val category = club.category ?: continue
            if (category != previousCategory) {
                previousCategory = category
                list.add(HeaderEditShotObject(category))
            }
            list.add(ItemEditShotObject(club))
        }
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].getViewType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(LayoutInflater.from(parent.context)
        .inflate(if (viewType == 2) R.layout.item_edit_shot_header else R.layout.item_edit_shot_club, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = items[position]) {
            is HeaderEditShotObject -> (view as TextView).text = item.header
            is ItemEditShotObject -> {
                val club = item.club
                view.findViewById<TextView>(R.id.clubNickname).apply {
                    text = club.nickname?.replaceFirstChar { it.uppercase() }
                    visibility = if (club.nickname == null) View.GONE else View.VISIBLE
                }
                view.findViewById<TextView>(R.id.clubName).text = club.displayName
                view.findViewById<View>(R.id.clubSelected).visibility = if (club.guid == currentClub.guid) View.VISIBLE else View.GONE
                view.setOnClickListener { pick(club) }
            }
        }
    }

    /** Another club than the shots' own is kept as the page's choice; while picking, the page asks whether to move the shots there. */
    private fun pick(club: Club) {
        if (club.guid == currentClub.guid) return
        fragment.club = club
        if (fragment.state == EditShotMode.PICKING) {
            fragment.state = EditShotMode.ARE_YOU_SURE
            val message = fragment.getString(
                2132018531,
                "<b>${currentClub.nickname ?: ""} ${currentClub.displayName}</b>",
                "<b>${club.nickname ?: ""} ${club.displayName}</b>",
            )
            FragmentLauncher.newInstance(
                DialogConfig(
                    title = fragment.getString(2132018530),
                    message = message,
                    blueButton = fragment.getString(2132018529),
                    whiteButton = fragment.getString(2132017349),
                    iconResId = 2131231357,
                    requestKey = "ReassignShots",
                )
            ).show(fragment.childFragmentManager, "ReassignShots")
        }
    }
}
