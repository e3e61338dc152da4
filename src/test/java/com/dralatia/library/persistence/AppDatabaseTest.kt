/*
 * Robolectric test of AppDatabase's clubs table, driven through the task classes from location.dao
 * rather than through DAO calls. ClubWriteTask with 0 writes a club, BatchWriteTask applies a
 * ClubInfoUpdate, and ClubWriteTask with 1 removes the row. readClub reads the row back through
 * ClubQueryTask after each step.
 */
package com.dralatia.library.persistence

import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import org.robolectric.RuntimeEnvironment
import app.assignment3.ActivitiesConverter
import app.data.converter.OffsetDateTimeTypeConverter
import app.insight.InsightTypeHolder
import app.model.ClubInfoUpdate
import app.range.LeaderboardCategoriesConverter
import app.range.SponsorsConverter
import com.dralatia.library.view.model.Club
import com.squareup.moshi.Moshi
import location.dao.BatchWriteTask
import location.dao.ClubQueryTask
import location.dao.ClubWriteTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val moshi = Moshi.Builder().build()
    /**
     * Each converter instance is supplied to the builder. allowMainThreadQueries lets the tasks'
     * call() run queries on the test thread.
     */
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "database")
        .addTypeConverter(InsightTypeHolder(moshi))
        .addTypeConverter(SponsorsConverter(moshi))
        .addTypeConverter(LeaderboardCategoriesConverter(moshi))
        .addTypeConverter(OffsetDateTimeTypeConverter())
        .addTypeConverter(ActivitiesConverter(moshi))
        .allowMainThreadQueries()
        .build()

    /**
     * Closes the database after each test.
     */
    @After
    fun close() = db.close()

    private fun readClub(guid: String): Club? {
        // acquire reserves one bind argument, which bindString fills with the guid.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM clubs WHERE guid = ?", 1)
        query.bindString(1, guid)
        return ClubQueryTask(db.getConfigDao(), query, 0).call() as Club?
    }

    @Test
    fun clubIsWrittenUpdatedAndDeletedThroughTheClubDao() {
        val clubs = db.getConfigDao()
        val club = Club("g1", "DR", "Woods", "Driver", null, 1, false, 210.5, null)
        ClubWriteTask(clubs, club, 0).call()
        assertEquals(club, readClub("g1"))

        BatchWriteTask(clubs, arrayListOf(ClubInfoUpdate("g1", "Big Bertha", true)), 0).call()
        // Only the nickname and hidden flag change; every other field keeps the value first
        // written.
        assertEquals(club.copy(nickname = "Big Bertha", isHidden = true), readClub("g1"))

        ClubWriteTask(clubs, club, 1).call()
        assertNull(readClub("g1"))
    }
}
