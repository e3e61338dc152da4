/*
 * Fills the course picker of CourseSpecifierActivity once a list has loaded, and the mode decides
 * how. Modes 0 and 2 show virtual courses with the stored favorite preselected. Mode 3 also
 * restores that favorite's hole type into the hole-type switch. Mode 1 and every other mode bind
 * closest-to-pin or approach-shot items to an adapter whose taps go to CourseSelectionHandler,
 * which stores the pick.
 */
package app.clubs.ui

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.sync.CourseStorage
import app.leaderboard.CourseAdapter
import app.leaderboard.RoundListAdapter
import app.model.Course
import app.model.NamedItem
import app.model.VirtualCourse
import app.dralatia.mappers.HoleCount
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.activities.CourseSpecifierActivity
import com.dralatia.library.view.customViews.CustomBoxedSwitch
import scorelabels.gameNameResId

/**
 * Receives the loaded list as an (Any?) -> Unit. The item must be non-null, or the !! throws.
 * Because the list cast is unchecked, a wrong element type fails only later, when an element is
 * used.
 */
class CourseListCallback(private val activity: CourseSpecifierActivity, private val mode: Int) : (Any?) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(item: Any?) {
    when (mode) {
      0, 2 -> {
        val courses = item!! as List<VirtualCourse>
        val courseStorage = activity.getViewModel().primary.secondary as CourseStorage
        // indexOfCourse gets a null id when no favorite is stored; the driving list's (mode 2) is
        // the configuration HoleTouchListener stores.
        val currentCourseIndex = activity.indexOfCourse(
          courses,
          courseStorage.preferences.getString(if (mode == 2) "favorite_driving_challenge_config_id" else "favorite_virtual_golf_course_id", null)
        )
        activity.setupCourseList(currentCourseIndex, courses)
      }
      3 -> {
        val favoriteCourseId = (activity.getViewModel().primary.secondary as CourseStorage).preferences
          .getString("favorite_virtual_golf_course_id", null)
        val courses = item!! as List<VirtualCourse>
        // Restores the stored hole type, defaulting to 0, onto the matching course object.
        // virtualCourse becomes null when no course has the stored id.
        activity.virtualCourse = courses.find { it.id == favoriteCourseId }?.apply {
          val courseStorage = activity.getViewModel().primary.secondary as CourseStorage
          favHoleTypeOrdinal = courseStorage.preferences.getInt("favorite_virtual_course_hole_type", 0)
        }
        val currentCourseIndex = activity.indexOfCourse(courses, favoriteCourseId)
        activity.binding?.apply {
          (holeTypeLayout as LinearLayout).visibility = View.VISIBLE
          // The hole-type switch is only offered for virtual golf
          if (activity.gameMode == GameMode.VIRTUAL_GOLF) {
            // With no favorite course the switch starts at index 0. The stored ordinal must lie
            // within HoleCount.values(), or the lookup below throws.
            val selectedholeType = activity.virtualCourse?.favHoleTypeOrdinal ?: 0
            val holeCounts = HoleCount.values()
            activity.selectedSort = holeCounts[selectedholeType]
            val holeSwitch = holeTypeSwitch as CustomBoxedSwitch
            // Labels follow enum order, so switch index i means holeCounts[i], the same array the
            // listener uses to map indices back.
            holeSwitch.setItems(
              holeCounts.map { hole ->
                activity.getString(hole.gameNameResId)
              }
            )
            holeSwitch.setOnItemClickListener(CourseSpecifierSelectionListener(activity, holeCounts)::onIndex)
            holeSwitch.position = selectedholeType
            holeSwitch.moveShuttle(selectedholeType, false, false)
          }
        }
        // Runs whether or not binding was null.
        activity.setupCourseList(currentCourseIndex, courses)
      }
      1 -> {
        // Copied into a new ArrayList before it goes to the adapter.
        val closestToPinConfigs = ArrayList(item!! as List<Course>)
        activity.binding?.apply {
          val layoutManager = LinearLayoutManager(activity)
          val recycler = courseRecycler as RecyclerView
          recycler.layoutManager = layoutManager
          // Receives the stored favorite id (null when none) and the session's distance type.
          // Handler type 1 makes a tap save the closest-to-pin favorite.
          recycler.adapter = RoundListAdapter(
            closestToPinConfigs,
            (activity.getViewModel().primary.secondary as CourseStorage).preferences
              .getString("favorite_closest_to_pin_config_id", null),
            activity.getViewModel().userSession.getDistanceType(),
            activity,
            CourseSelectionHandler(activity, 1)
          )
        }
      }
      else -> {
        // Every mode other than 0 to 3 lands here.
        val approachShotCourses = item!!
        activity.binding?.apply {
          val layoutManager = LinearLayoutManager(activity)
          val recycler = courseRecycler as RecyclerView
          recycler.layoutManager = layoutManager
          // Handler type 2 reaches the else branch of CourseSelectionHandler, which saves the
          // approach-shot favorite.
          recycler.adapter = CourseAdapter(
            approachShotCourses as List<NamedItem>,
            (activity.getViewModel().primary.secondary as CourseStorage).preferences
              .getString("favorite_approach_shot_course_id", null),
            activity,
            CourseSelectionHandler(activity, 2)
          )
        }
      }
    }
  }
}
