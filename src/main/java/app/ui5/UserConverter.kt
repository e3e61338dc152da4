package app.ui5

import app.account.User
import app.dralatia.mappers.DispatchersHolder
import app.dralatia.mappers.EmailMarketingOption
import app.dralatia.mappers.Gender
import app.model.HandicapSkill
import app.model.PlayerProfile
import app.model.SkillLevelSkill
import com.dralatia.library.enums.Stance
import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.service.api.user.models.ApiSkill
import com.dralatia.library.service.api.user.models.ApiUser
import com.dralatia.library.view.model.SkillLevel
import app.account.ClubItem
import app.account.ClubSpec
import app.account.PendingVerification
import org.threeten.bp.OffsetDateTime

/**
 * The user API's user as the app keeps it; absent numbers become the same defaults the GraphQL
 * user mapper gives (0, -1 for the favourite range, an empty profile name).
 */
object UserConverter {
    @JvmStatic
    fun convert(user: ApiUser): User = User(
        acceptsEmailMarketing = EmailMarketingOption.entries.firstOrNull { it.value == user.acceptsEmailMarketing }
            ?: EmailMarketingOption.DEFAULT,
        birthdate = user.birthdate,
        distanceType = user.distanceType ?: 0,
        language = user.language,
        email = user.email,
        favoriteRangeId = user.favoriteRangeId ?: -1,
        gender = Gender.getType(user.gender ?: 0),
        id = user.id,
        memberSince = user.memberSince,
        profileName = user.profileName ?: "",
        speedUnitType = user.speedUnitType ?: 0,
        profileNameChangeCounter = user.profileNameChangeCounter,
        userInitiatedInfoChangeCounter = user.userInitiatedInfoChangeCounter ?: 0,
        ssoProvider = if (user.ssoProviderType == ThirdPartyConverter.toId(ThirdParty.GDO)) DispatchersHolder.GDO
            else DispatchersHolder.NO_PROVIDER,
        stance = Stance.entries.firstOrNull { it.id == user.stance } ?: Stance.NONE,
        latestPrivacyPolicyAccepted = user.latestPrivacyPolicyAccepted ?: false,
        loginTypes = user.loginTypes.orEmpty().mapNotNull { ThirdPartyConverter.toLoginType(it) },
        skill = user.skill?.let(::toPlayerProfile),
        extendedReports = user.extendedReports,
        ssoGdo = user.ssoGdo,
        anovaId = user.anovaId,
        emailVerification = toEmailVerification(user.emailStatus),
    )

    /** A handicap when one is set, else the skill level by name; dated by its last update. */
    private fun toPlayerProfile(skill: ApiSkill): PlayerProfile {
        val lastUpdated = OffsetDateTime.parse(skill.lastUpdated)
        return skill.handicap?.let { HandicapSkill(it.toBigDecimal(), lastUpdated) }
            ?: SkillLevelSkill(SkillLevel.valueOf(skill.skillLevel), lastUpdated)
    }

    /** 1 is verified, 2 a verification e-mail just sent, 3 a verification awaited; else not verified. */
    private fun toEmailVerification(status: Int): ClubSpec = when (status) {
        1 -> ClubItem.Verified
        2 -> ClubItem.EmailSent
        3 -> PendingVerification.Default
        else -> ClubItem.NotVerified
    }
}
