/*
 * Converts a UserFragment into the User model by translating each source enum through its ordinal
 * into the app's own enums or numeric codes. Missing optional values get fixed defaults (0 units,
 * -1 range, empty profile name, NONE gender and stance) instead of failing. Email status is the
 * exception and must match a known ordinal. Each call builds a fresh User and keeps no shared
 * state.
 */
package app.account

import app.common.toPlayerProfile
import app.event.UserFragment
import app.time.DateFormatter
import app.dralatia.mappers.DispatchersHolder
import app.dralatia.mappers.EmailMarketingOption
import app.dralatia.mappers.EmptyCallback
import app.dralatia.mappers.Gender
import app.dralatia.mappers.AngleMode
import com.dralatia.library.enums.Stance
import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.helpers.DistanceType

object UserMapper {
    @JvmStatic
    fun toUserModel(user: UserFragment): User {
        // The match is on the source enum's ordinal, so reordering that enum's constants changes
        // the mapping; any ordinal past 1 gives DEFAULT.
        val emailOption =
            when (user.acceptsEmailMarketing.ordinal) {
                0 -> EmailMarketingOption.DECLINE
                1 -> EmailMarketingOption.ACCEPT
                else -> EmailMarketingOption.DEFAULT
            }

        val birthdateStr = user.birthdate?.toString()

        // A null or unknown unit collapses to 0; for example, ordinal 2 picks YARDS and stores its
        // serverID.
        val distanceType =
            when (user.distanceType?.ordinal) {
                0 -> DistanceType.METRIC
                1 -> DistanceType.YARDS_FEET_INCHES
                2 -> DistanceType.YARDS
                else -> null
            }?.serverID ?: 0

        // -1 marks the absence of a favorite range when the fragment has none.
        val favoriteRangeId = user.favoriteRangeId?.toInt() ?: -1

        val gender =
            when (user.gender?.ordinal) {
                0 -> Gender.FEMALE
                1 -> Gender.MALE
                2 -> Gender.OTHER
                else -> Gender.NONE
            }

        val memberSince = DateFormatter.instance.formatDate(user.memberSince)

        val profileName = user.profileName ?: ""

        // Speed keeps AngleMode's value, or 0 when the unit is missing or unknown.
        val speedUnitType =
            when (user.speedUnitType?.ordinal) {
                0 -> AngleMode.KilometersPerHour
                1 -> AngleMode.MetersPerSecond
                2 -> AngleMode.MilesPerHour
                else -> null
            }?.value ?: 0

        val stance =
            when (user.stance?.ordinal) {
                0 -> Stance.LEFT
                1 -> Stance.RIGHT
                else -> Stance.NONE
            }

        val loginTypes =
            user.loginTypes.map { type ->
                when ((type as Enum<*>).ordinal) {
                    0 -> ThirdParty.APPLE
                    1 -> ThirdParty.FACEBOOK
                    2 -> ThirdParty.GDO
                    3 -> ThirdParty.GOOGLE
                    else -> EmptyCallback.INSTANCE
                }
            }

        val skill = user.skill?.let { toPlayerProfile(it.skillFragment) }

        // Unlike the other fields, an unexpected ordinal here throws NoWhenBranchMatchedException
        // instead of defaulting; ordinals 3 and 5 both give NotVerified.
        val emailVerification =
            when (user.emailStatus.ordinal) {
                0 -> ApproachData.Default
                1 -> PendingVerification.Default
                2 -> ClubItem.Verified
                3 -> ClubItem.NotVerified
                4 -> ClubItem.EmailSent
                5 -> ClubItem.NotVerified
                else -> throw NoWhenBranchMatchedException()
            }

        // Only ordinal 0 counts as GDO; null and every other ordinal give NO_PROVIDER.
        val ssoProviderType =
            if (user.ssoProviderType?.ordinal == 0) {
                DispatchersHolder.GDO
            } else {
                DispatchersHolder.NO_PROVIDER
            }

        return User(
            acceptsEmailMarketing = emailOption,
            birthdate = birthdateStr,
            distanceType = distanceType,
            language = user.language,
            email = user.email,
            favoriteRangeId = favoriteRangeId,
            gender = gender,
            id = user.id,
            memberSince = memberSince,
            profileName = profileName,
            speedUnitType = speedUnitType,
            profileNameChangeCounter = user.profileNameChangeCounter,
            userInitiatedInfoChangeCounter = user.userInitiatedInfoChangeCounter,
            ssoProvider = ssoProviderType,
            stance = stance,
            latestPrivacyPolicyAccepted = user.latestPrivacyPolicyAccepted,
            loginTypes = loginTypes,
            skill = skill,
            extendedReports = user.extendedReports,
            ssoGdo = user.ssoGdo,
            anovaId = user.anovaId,
            emailVerification = emailVerification
        )
    }
}
