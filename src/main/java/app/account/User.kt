/*
 * Holds the app-side user profile that UserMapper builds from a UserFragment. Distance and speed
 * units are plain Int codes, favoriteRangeId uses -1 when there is none, and enum fields fall back
 * to NONE or default constants when the source lacks them.
 */
package app.account

import app.model.PlayerProfile
import app.dralatia.mappers.DispatchersHolder
import app.dralatia.mappers.EmailMarketingOption
import app.dralatia.mappers.Gender
import com.dralatia.library.enums.Stance

data class User(
  val acceptsEmailMarketing: EmailMarketingOption,
  val birthdate: String?,
  val distanceType: Int,
  val language: String?,
  val email: String,
  val favoriteRangeId: Int,
  val gender: Gender,
  val id: String,
  val memberSince: String?,
  val profileName: String,
  val speedUnitType: Int,
  val profileNameChangeCounter: Int,
  val userInitiatedInfoChangeCounter: Int,
  val ssoProvider: DispatchersHolder,
  val stance: Stance,
  val latestPrivacyPolicyAccepted: Boolean,
  val loginTypes: List<Any?>,
  val skill: PlayerProfile?,
  val extendedReports: Boolean,
  val ssoGdo: String?,
  val anovaId: String?,
  val emailVerification: ClubSpec
)
