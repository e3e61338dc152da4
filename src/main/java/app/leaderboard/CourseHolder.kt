package app.leaderboard

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A closest-to-pin configuration's row of the course picker (layout courses_expandable). */
class CourseHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var container: View
    lateinit var nameText: TextView
    lateinit var detailsText: TextView
}
