package app.account4

import app.course.ServiceRepository

/**
 * The R8-merged DeferredInit's case 21, taken in place: once the back end has deleted the account,
 * the app forgets it, on the database's executor: every table of the local database and the
 * stored preferences (the session among them) are cleared, so the next start is signed out.
 */
class ClearLocalData(private val kind: Int, private val systemRepository: ServiceRepository) : Runnable {
    override fun run() {
        systemRepository.cache.clearDataDao.database.clearAllTables()
        systemRepository.cache.preferences.edit().clear().commit()
    }
}
