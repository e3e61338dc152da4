/*
 * Declares the Room database's ten DAO accessors. AppDatabase_Impl overrides each one to create
 * its DAO on the first call and return that same instance afterwards.
 */
package com.dralatia.library.persistence

import androidx.room.RoomDatabase
import location.dao.ClubQueries
import dao.ClubItem
import app.persistence.DaoHolder
import app.db.access.DaoProvider
import location.dao.DaoRegistry
import location.dao.LocationDaoImpl
import location.dao.SessionQueries
import location.dao.ShotDaoImpl
import location.dao.LazyDaoHolder
import location.dao.CourseDao

/**
 * Abstract because AppDatabase_Impl supplies the open helper, the invalidation tracker and the DAO
 * instances.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun getSyncDao(): DaoProvider

    abstract fun getGameDao(): LazyDaoHolder

    abstract fun getConfigDao(): DaoRegistry

    abstract fun getCoursePlanDao(): ShotDaoImpl

    abstract fun getBridgeDao(): SessionQueries

    abstract fun getEventDao(): DaoHolder

    abstract fun getAssessmentDao(): ClubQueries

    abstract fun getClubDao(): ClubItem

    abstract fun getRangeDao(): CourseDao

    abstract fun getAssignmentDao(): LocationDaoImpl
}
