/*
 * Holds a preferences store and a course DAO together and declares no behavior.
 */
package app.config.sync

import android.content.SharedPreferences
import location.dao.CourseDao

class CourseStorage(val preferences: SharedPreferences, val coursesDao: CourseDao) {

}
