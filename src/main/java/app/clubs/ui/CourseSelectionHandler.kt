/*
 * Stores the id of the item picked in a course list under a preference key chosen by type, then
 * closes the picker with finishWithResult. Type 0 expects a precision setting, type 1 a
 * closest-to-pin configuration, and any other type an approach-shot course. A callback of another
 * class makes the cast throw before anything is written. The index is ignored.
 */
package app.clubs.ui

import app.config.sync.CourseStorage
import app.model.Course as ClosestToPinConfig
import app.model.NamedItem
import app.dralatia.mappers.PrecisionSetting
import app.wifi.PrefsWriter
import com.dralatia.library.view.activities.CourseSpecifierActivity

class CourseSelectionHandler(private val activity: CourseSpecifierActivity, private val type: Int) {
  fun accept(index: Int, callback: Any?) {
    with(activity) {
      when (type) {
        0 -> {
          val precisionSetting = callback as PrecisionSetting
          val courseStorage = getViewModel().primary.secondary as CourseStorage
          PrefsWriter.write(courseStorage.preferences, "precition_settings_pref_id", precisionSetting.id)
          finishWithResult()
        }
        1 -> {
          val config = callback as ClosestToPinConfig
          PrefsWriter.write(
            (getViewModel().primary.secondary as CourseStorage).preferences,
            "favorite_closest_to_pin_config_id",
            config.id
          )
          finishWithResult()
        }
        else -> {
          val course = callback as NamedItem
          PrefsWriter.write(
            (getViewModel().primary.secondary as CourseStorage).preferences,
            "favorite_approach_shot_course_id",
            course.id
          )
          finishWithResult()
        }
      }
    }
  }
}
