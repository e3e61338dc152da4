package app.leaderboard

import android.view.MotionEvent
import android.view.View
import app.config.sync.CourseStorage
import app.model.AbstractTarget
import app.model.DefaultItemGroup
import app.model.DefaultItemList
import app.model.Tee
import app.model.VirtualCourse
import app.ui6.TouchFeedbackListener
import app.wifi.PrefsWriter
import com.dralatia.library.view.activities.CourseSpecifierActivity

/**
 * Touch listener for tee items in the course selection list.
 *
 * Stores the chosen tee for the parent entry and then calls back into the
 * [CourseSpecifierActivity].
 */
class HoleTouchListener(
    val owner: ExpandableCourseAdapter,
    val position: Int,
    val tag: Any?
) : TouchFeedbackListener() {

    /**
     * Handles the released touch on a tee item.
     *
     * @param view the view that caused the event
     * @param event the release event
     */
    override fun onTouchReleased(view: View, event: MotionEvent) {
        // The position indexes the owner's parents, not the tee rows.
        val selectedCourse = owner.parents[position]
        val course = owner.listener.target as CourseSpecifierActivity
        val t = tag

        // Only a Tee tag stores a choice. For any other tag the activity just finishes.
        if (selectedCourse is VirtualCourse && t is Tee) {
            val holeType = course.holeType
            course.saveFavoriteCourse(selectedCourse, holeType, t.id)
        } else if (selectedCourse is DefaultItemList && t is Tee) {
            // The tee id is written to the item's code first, so the second preference write
            // stores the chosen tee.
            val courseItem = selectedCourse as AbstractTarget
            val viewModel = course.getViewModel()
            courseItem.code = t.id
            val courseRepo = viewModel.repository.storage as CourseStorage
            val sharedPreferences = courseRepo.preferences
            // Driving challenge entries keep their config and tee ids under their own preference
            // keys.
            PrefsWriter.putValue(sharedPreferences, "favorite_driving_challenge_config_id", courseItem.id)
            PrefsWriter.putValue(sharedPreferences, "favorite_driving_challenge_config_tee_id", courseItem.code)
        } else if (selectedCourse is DefaultItemGroup && t is Tee) {
            // Assessment entries follow the same steps as above, with separate preference keys.
            val courseQueue = selectedCourse as AbstractTarget
            val viewModel2 = course.getViewModel()
            courseQueue.code = t.id
            val courseDatabase = viewModel2.repository.storage as CourseStorage
            val sharedPreferences2 = courseDatabase.preferences
            PrefsWriter.putValue(sharedPreferences2, "favorite_assessment_config_id", courseQueue.id)
            PrefsWriter.putValue(sharedPreferences2, "favorite_assessment_tee_id", courseQueue.code)
        }

        // Always runs, whether or not a tee was stored.
        course.finishWithResult()
    }
}
