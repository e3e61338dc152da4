package app.repository

import app.account.UserRepository
import app.dralatia.mappers.AngleMode

/**
 * The user's settings that the session details read (the distance type, the angle mode): they
 * stand in [UserRepository].
 */
typealias GameStatsRepository = UserRepository

/** The speed and angle unit setting under the name the stats screens read it (as GameStatsOverview reads getSpeedUnit). */
fun UserRepository.getAngleMode(): AngleMode = getSpeedUnit()
