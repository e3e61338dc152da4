/*
 * Shows one row per Course, builds a detail line from the location, tee label, hole count and
 * formatted distance, and colors the row according to whether its id equals selectedId.
 * onCreateViewHolder fills the holder's container, nameText and detailsText, which
 * onBindViewHolder then reads. Tapping a row passes its position and course to listener.
 */
package app.leaderboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dralatia.library.R
import app.clubs.ui.CourseSelectionHandler
import app.model.Course
import app.dralatia.mappers.ScoreType2 as HoleCount
import app.dralatia.mappers.AngleMode as SpeedUnit
import app.wifi.ScoreFormatter
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.helpers.DistanceType

/**
 * RecyclerView adapter listing courses in the selection screen.
 *
 * Shows the course name and a line with location, tee label and distance for each entry.
 * The entry matching [selectedId] gets inverted colors.
 */
class RoundListAdapter(
    val entries: ArrayList<Course>,
    val selectedId: String?,
    val distanceType: DistanceType,
    val context: Context,
    val listener: CourseSelectionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return entries.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val courseHolder = holder as CourseHolder
        val entry = entries[position]
        val id = entry.id
        // The matching row gets a primary_color background with white text, and every other row
        // gets a white background with primary_color text. The two conditions are inverse, so the
        // text color is always the opposite of the background.
        val colorRes = if (id == selectedId) R.color.primary_color else android.R.color.white
        val isSelected = context.getColor(colorRes)
        val itemView = courseHolder.container
        itemView.setBackgroundColor(isSelected)
        val textColorRes = if (entry.id != selectedId) R.color.primary_color else android.R.color.white
        val textColor = context.getColor(textColorRes)
        val courseText = courseHolder.nameText
        courseText.setTextColor(textColor)
        val teeText = courseHolder.detailsText
        teeText.setTextColor(textColor)
        val teeLabel = context.getString(R.string.tee_name_listing)
        // For example, the tee label followed by a space and the holes value, such as "<label>
        // 18".
        val courseDescription = StringBuilder(teeLabel).append(" ").append(entry.holes).toString()
        // Any distance type other than METRIC is shown in yards.
        val distanceType2 = when (distanceType) {
            DistanceType.METRIC -> DistanceType.METRIC
            else -> DistanceType.YARDS
        }
        // A new formatter is built on each bind, using the mapped distance unit and meters per
        // second for speeds.
        val scoreFormatter = ScoreFormatter(context, distanceType2, SpeedUnit.MetersPerSecond)
        val gameMode = GameMode.CLOSEST_TO_PIN
        val distanceText = scoreFormatter.formatText(entry.distance, HoleCount.TOTAL_DISTANCE, gameMode)
        val teeContentDescriptionBuilder = StringBuilder()
        // The detail line reads location • label holes • distance, with bullet separators.
        teeContentDescriptionBuilder.append(entry.courseLocation).append(" \u2022 ").append(courseDescription).append(" \u2022 ")
        val teeContentDescription = teeContentDescriptionBuilder.append(distanceText).toString()
        courseText.text = entry.courseName
        teeText.text = teeContentDescription
        // The position is captured at bind time, so the listener gets the index this row had when
        // it was last bound.
        val clickListener = View.OnClickListener { listener.accept(position, entry) }
        itemView.setOnClickListener(clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = R.layout.courses_expandable
        val inflater = LayoutInflater.from(context)
        val listItem = inflater.inflate(layout, parent, false)
        val holder = CourseHolder(listItem)
        holder.container = listItem.findViewById(R.id.parent_layout)
        holder.nameText = listItem.findViewById(R.id.tee_text)
        holder.detailsText = listItem.findViewById(R.id.primary_text)
        return holder
    }
}
