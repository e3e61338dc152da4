package app.course

import app.config.sync.RangeRepository
import app.db.access.DatabaseTask
import app.model.Range
import app.syntax.RemoteClubApi
import app.ui5.RangeMapper as SurfaceComposables
import androidx.room.CoroutinesRoom

/**
 * Clubs come from the remote API on the first sync and from rangeLocalDataSource on every later
 * sync.
 */
class UserClubRepository(
    val rangeLocalDataSource: RangeRepository,
    val remote: RemoteClubApi
) {

    var synced: Boolean = false

    suspend fun fetchUserClubs(): Result<List<Range>> {
        return try {
            // Any exception thrown while syncing becomes a failed Result instead of propagating.
            Result.success(syncUserClubs())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun syncUserClubs(): List<Range> {
        // After the first remote sync, clubs are served from the local source
        if (synced) {
            return rangeLocalDataSource.getRanges()
        }

        val fragments = remote.fetchClubs()
        // This flag is set before mapping and storing. If either throws, later calls still read
        // the local source.
        synced = true

        val ranges = fragments.map { SurfaceComposables.fromEntry(it) }
        val records = ranges.map { SurfaceComposables.toRecord(it) }
        // Store the fetched clubs locally
        CoroutinesRoom.execute(
            rangeLocalDataSource.rangeDao.database, true,
            DatabaseTask(rangeLocalDataSource.rangeDao, 21, records)
        )

        return ranges
    }

    /**
     * The range with this id (its GUID), for the range details page: the stored one, else the back
     * end's (null when neither has it). A failed lookup fails the flow.
     */
    fun observeRange(id: String): kotlinx.coroutines.flow.Flow<Range?> = kotlinx.coroutines.flow.flow {
        emit(rangeLocalDataSource.getRangeById(id) ?: fetchClubByGuid(id).getOrThrow())
    }

    suspend fun fetchClubByGuid(guid: String): Result<Range?> {
        return runCatching {
            remote.fetchClub(guid)?.let { SurfaceComposables.fromEntry(it) }
        }
    }

    suspend fun getClubById(id: Int): Result<Range?> {
        val result = runCatching {
            // The remote API is queried only when the local lookup returns null. Exceptions from
            // either path become a failed Result.
            rangeLocalDataSource.getRangeByInternalId(id) ?: fetchRemoteClub(id)
        }
        return result
    }

    suspend fun fetchRemoteClub(id: Int): Range? {
        val fragment = remote.fetchClubById(id)

        // A null fragment yields null, and nothing is written locally.
        return fragment?.let {
            val range = SurfaceComposables.fromEntry(it)
            val record = SurfaceComposables.toRecord(range)

            // Store the fetched club locally
            CoroutinesRoom.execute(
                rangeLocalDataSource.rangeDao.database, true,
                DatabaseTask(rangeLocalDataSource.rangeDao, 20, record)
            )

            range
        }
    }

    suspend fun cacheClubs(ids: List<String>): Result<List<Range>> {
        return runCatching {
            rangeLocalDataSource.getRangesByIds(ids).map { SurfaceComposables.fromRecord(it) }
        }
    }
}
