/*
 * Copies the server's initial data into the Room database and preferences, and reads the stored
 * course configurations back. The resolve methods load rows from coursesDao and attach each row's
 * tees by id. For groups and routes, they also attach the driving-challenge course whose configId
 * equals the row id. Each write method runs a DeleteAllTask, then a ListWriteTask, for one integer
 * kind, each as its own CoroutinesRoom.execute call with the transaction flag set, so a failure
 * part way leaves earlier steps committed. applyInitialData calls the writers in a fixed order:
 * tees of kind 1 are cleared only by replaceVirtualCourses, so it must run before the challenge
 * and assessment writers append theirs.
 */
package app.config.sync

import android.util.Log
import app.db.access.DatabaseTask
import app.model.ConfigEntry
import app.model.Course
import app.model.DefaultItemGroup
import app.model.DefaultItemList
import app.model.NamedItem
import app.model.Tee
import app.model.VirtualCourse
import app.score.GameModeId
import app.ui5.ApiMapper
import androidx.room.CoroutinesRoom
import app.wifi.PrefsWriter
import app.wifi.RequestHelpers
import com.dralatia.library.enums.GameMode
import com.dralatia.library.service.api.system.model.GetInitialDataResult
import location.dao.DeleteAllTask
import location.dao.ListWriteTask

class CourseConfigSync(private val store: ConfigStore) {

    /**
     * Returns every assessment group with its tees and owner filled in; a group with no course
     * whose configId matches its id keeps a null owner. The course list is fetched again for each
     * group.
     */
    fun resolveCourseLinks(): ArrayList<DefaultItemGroup> {
        val dao = store.coursesDao
        val groups = dao.getAssessmentConfigurations()
        for (group in groups) {
            val id = group.id
            group.args = dao.getVirtualTees(id)
            group.owner = dao.getDrivingChallengeCourses().firstOrNull { it.configId == group.id }
        }
        return groups
    }

    /**
     * Same lookup as resolveCourseLinks over driving-challenge routes: route "R" gets the tees
     * stored under "R" and the first course whose configId is "R".
     */
    fun resolveRouteLinks(): ArrayList<DefaultItemList> {
        val dao = store.coursesDao
        val routes = dao.getDrivingChallengeConfigurations()
        for (route in routes) {
            val id = route.id
            route.args = dao.getVirtualTees(id)
            route.owner = dao.getDrivingChallengeCourses().firstOrNull { it.configId == route.id }
        }
        return routes
    }

    /**
     * Attaches stored tees to each virtual course by its id, reusing the same course objects in a
     * list presized to the result count.
     */
    fun resolveVirtualCourses(): ArrayList<VirtualCourse> {
        val dao = store.coursesDao
        val courses = dao.getVirtualCourses()
        return courses.mapTo(ArrayList(courses.size)) { c ->
            c.tees = dao.getVirtualTees(c.id)
            c
        }
    }

    suspend fun replaceStoredCourses(list: ArrayList<NamedItem>) {
        val dao = store.coursesDao
        // Old rows of kind 2 are removed before the new list is written, so rows from an earlier
        // sync do not remain alongside the new ones.
        CoroutinesRoom.execute(dao.database, true, DeleteAllTask(dao, 2))
        CoroutinesRoom.execute(dao.database, true, ListWriteTask(dao, list, 2))
    }

    suspend fun replaceVirtualCourses(virtualCourses: ArrayList<VirtualCourse>, tees: ArrayList<Tee>) {
        val dao = store.coursesDao
        // Clears courses (kind 0) and tees (kind 1) before writing either, so tees written earlier
        // by challenge and assessment configs are removed as well.
        CoroutinesRoom.execute(dao.database, true, DeleteAllTask(dao, 0))
        CoroutinesRoom.execute(dao.database, true, DeleteAllTask(dao, 1))
        CoroutinesRoom.execute(dao.database, true, ListWriteTask(dao, virtualCourses, 0))
        CoroutinesRoom.execute(dao.database, true, ListWriteTask(dao, tees, 1))
    }

    suspend fun applyCourseEntries(entries: ArrayList<DefaultItemGroup>) {
        val dao = store.coursesDao
        CoroutinesRoom.execute(dao.database, true, DeleteAllTask(dao, 4))
        Log.d("TEST", "config isEmpty: " + entries.isEmpty())
        for (group in entries) {
            // Skips the owner write if a group has no owner. Groups built in applyInitialData get a
            // null owner when the server config has no course.
            val config = group.owner
            if (config != null) {
                // Writing the group id into the owner's configId is what lets resolveCourseLinks
                // match this owner back to its group.
                config.configId = group.id
                CoroutinesRoom.execute(dao.database, true, DatabaseTask(dao, 18, config))
            }
            for (tee in group.args) {
                // Tees are tagged with the group id so getVirtualTees(group.id) finds them; they
                // are appended to kind 1 without clearing it first.
                tee.setSuffix(group.id)
            }
            CoroutinesRoom.execute(dao.database, true, ListWriteTask(dao, group.args, 1))
        }
        // Groups are written last, after their owners and tees.
        CoroutinesRoom.execute(dao.database, true, ListWriteTask(dao, entries, 4))
    }

    suspend fun applyClosestToPinConfigs(courses: ArrayList<Course>) {
        val dao = store.coursesDao
        CoroutinesRoom.execute(dao.database, true, DeleteAllTask(dao, 6))
        CoroutinesRoom.execute(dao.database, true, ListWriteTask(dao, courses, 5))
    }

    suspend fun applyDrivingChallenges(list: ArrayList<DefaultItemList>) {
        val dao = store.coursesDao
        CoroutinesRoom.execute(dao.database, true, DeleteAllTask(dao, 3))
        Log.d("TEST", "config isEmpty: " + list.isEmpty())
        for (route in list) {
            // Skips the owner write if a route has no owner, as with course groups.
            val config = route.owner
            if (config != null) {
                // Same linking as in applyCourseEntries: the route id becomes the owner's configId
                // so resolveRouteLinks can find it.
                config.configId = route.id
                CoroutinesRoom.execute(dao.database, true, DatabaseTask(dao, 18, config))
            }
            for (tee in route.args) {
                tee.setSuffix(route.id)
            }
            CoroutinesRoom.execute(dao.database, true, ListWriteTask(dao, route.args, 1))
        }
        CoroutinesRoom.execute(dao.database, true, ListWriteTask(dao, list, 3))
    }

    suspend fun applyInitialData(result: GetInitialDataResult) {
        val modes = ArrayList<GameModeId>().apply {
            // Copies each server mode into a GameModeId before matching it against the local enum.
            for (m in result.gameModeIds) add(GameModeId(m.id, m.isComparableAcrossRanges, m.displayIndex, m.decommissioned))
        }
        val parsed = GameMode.entries
        // Finds the GameMode entry whose server name equals the id and overwrites its flags in
        // place; ids with no match are ignored. Because enum entries are single shared instances,
        // the change is visible everywhere in the process.
        for (m in modes) parsed.firstOrNull { with(RequestHelpers) { it.toServerName() } == m.id }?.also {
            it.supportsGlobalLeaderboard = m.isComparableAcrossRanges
            it.displayIndex = m.displayIndex
            it.decommissioned = m.decommissioned
        }

        val courses = ArrayList<VirtualCourse>()
        for (c in result.taldaBexCourseSettings.courses) courses.add(ApiMapper.toVirtualCourse(c))
        val allTees = ArrayList<Tee>()
        // Each tee gets its course's id as suffix before collection, matching how stored tees are
        // later looked up by course id.
        for (c in courses) for (t in c.tees) { t.setSuffix(c.id); allTees.add(t) }
        // The courses passed here are mapped again from the result, while allTees holds the tees
        // from the first mapping.
        replaceVirtualCourses(
            ArrayList<VirtualCourse>().apply { for (c in result.taldaBexCourseSettings.courses) add(ApiMapper.toVirtualCourse(c)) },
            allTees
        )

        replaceStoredCourses(ArrayList<NamedItem>().apply {
            for (a in result.approachShotSettings.courses) add(NamedItem(a.id, a.name, a.location))
        })

        applyClosestToPinConfigs(ArrayList<Course>().apply {
            for (c in result.closestToPinSettings.configurations)
                add(Course(c.id, c.courseName, c.courseLocation, c.hole, c.tee, c.targetDistanceMeters, c.leaderboardConfigurationId))
        })

        PrefsWriter.putValue(store.preferences, "contact_us_url", result.contactUsFormUrl)

        val dao = store.coursesDao
        CoroutinesRoom.execute(dao.database, true, DeleteAllTask(dao, 5))

        applyDrivingChallenges(ArrayList<DefaultItemList>().apply {
            for (ch in result.drivingChallengeSettings.configurations) {
                // A challenge with no course gets a null owner, which applyDrivingChallenges then
                // skips; a null configId is stored as an empty string.
                val target = ch.course?.let { ConfigEntry(it.id, it.configId ?: "", it.name) }
                val tees = ArrayList<Tee>(ch.tees.size)
                for (t in ch.tees) tees.add(ApiMapper.toTee(t))
                add(DefaultItemList(ch.id, target, tees, 0))
            }
        })

        // Runs after applyDrivingChallenges; both append tees to kind 1 after
        // replaceVirtualCourses has cleared it.
        applyCourseEntries(ArrayList<DefaultItemGroup>().apply {
            for (ch in result.assessmentSettings.configurations) {
                val target = ch.course?.let { ConfigEntry(it.id, it.configId ?: "", it.name) }
                val tees = ArrayList<Tee>(ch.tees.size)
                for (t in ch.tees) tees.add(ApiMapper.toTee(t))
                add(DefaultItemGroup(ch.id, target, tees, 0))
            }
        })

        // These settings are written only after every database write above has returned, so an
        // exception earlier leaves them unchanged.
        PrefsWriter.putValue(store.preferences, "privacypolicy", result.privacyPolicyUrl)
        PrefsWriter.putValue(store.preferences, "maxProfileNameChanges", result.maxProfileNameChanges)
        PrefsWriter.putValue(store.preferences, "maxUserInfoChanges", result.maxUserInfoChanges)
        PrefsWriter.putValue(store.preferences, "TaldaBexEnabled", result.isTaldaBexEnabled)
        PrefsWriter.putValue(store.preferences, "gdo", result.isGDOEnabled)
        PrefsWriter.putValue(store.preferences, "legal", result.softwareLicensesUrl)
        PrefsWriter.putValue(store.preferences, "faq_url", result.faqUrl)
        PrefsWriter.putValue(store.preferences, "change_email_allowed", result.isChangeEmailAllowed)
    }
}
