/*
 * Returns the result of one of three activity calls, picked by type: 0, 1, or any other.
 */
package app.clubs.ui

import com.dralatia.library.view.activities.CourseSpecifierActivity

class CourseSpecifierGetter(private val activity: CourseSpecifierActivity, private val type: Int) : () -> Any? {
  override fun invoke(): Any? {
    return when (type) {
      0 -> activity.g()
      1 -> activity.j()
      else -> activity.h()
    }
  }
}
