package app.config.sync

import java.util.concurrent.Callable
import location.dao.CourseDao

/**
 * Empties one course table of [dao] in a transaction, as CourseConfigSync numbers them: 0
 * virtual_courses, 1 virtual_tees, 2 approach_shot_courses, 3 driving_challenge_configurations, 4
 * assessment_configurations, 5 driving_challenge_courses, any other closest_to_pin_configuration.
 * The statement goes back to the dao's pool whatever happens.
 */
class CourseTableClear(private val dao: CourseDao, private val kind: Int) : Callable<Unit> {
    override fun call() {
        val statement = when (kind) {
            0 -> dao.virtualCourseStatement
            1 -> dao.assessmentConfigStatement
            2 -> dao.closestToPinConfigStatement
            3 -> dao.drivingChallengeConfigStatement
            4 -> dao.drivingChallengeCourseStatement
            5 -> dao.virtualTeeStatement
            else -> dao.gameRoundStatement
        }
        val sql = statement.acquire()
        try {
            dao.database.beginTransaction()
            try {
                sql.executeUpdateDelete()
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
        } finally {
            statement.release(sql)
        }
    }
}

/**
 * Writes [list] to one course table of [dao] in a transaction, a row an item (a row with the same
 * key is replaced): 0 virtual courses, 1 tees, 2 approach-shot courses (NamedItem), 3 driving
 * challenges (DefaultItemList), 4 assessments (DefaultItemGroup), any other closest-to-pin courses.
 */
class CourseTableWrite(private val dao: CourseDao, private val list: List<*>, private val kind: Int) : Callable<Unit> {
    override fun call() {
        val adapter = when (kind) {
            0 -> dao.virtualCourseAdapter
            1 -> dao.virtualTeeAdapter
            2 -> dao.gameRoundAdapter
            3 -> dao.drivingChallengeConfigAdapter
            4 -> dao.assessmentConfigAdapter
            else -> dao.closestToPinConfigAdapter
        }
        dao.database.beginTransaction()
        try {
            adapter.insert(list)
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }
    }
}
