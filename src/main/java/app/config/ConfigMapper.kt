package app.config

import app.account.UserRepository
import app.model.Range
import app.ui6.TrhLauncherConfiguration

/**
 * Builds the range player's launch configuration for a range: the range with the pay-to-play
 * entry the player holds (the paid range's id and its expiry date, as a scanned pay code stores
 * them).
 */
class ConfigMapper(private val userRepository: UserRepository) {

    fun toConfiguration(range: Range): TrhLauncherConfiguration = TrhLauncherConfiguration(
        range,
        userRepository.userCache.prefs.getString("trm_paid_range_id", null),
        userRepository.getPaidExpirationDate(),
    )
}
