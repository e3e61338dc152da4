/*
 * Holds one user's profile as UserFragmentAdapter reads and writes it. The nullable properties are
 * the ones the adapter accepts as absent or JSON null, while each non-null property must be
 * present in the JSON, or the adapter's read throws before this object is built.
 */
package app.event

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate

import app.type.DistanceType
import app.type.EmailStatus
import app.type.Gender
import app.type.MarketingConsent
import app.type.SpeedUnitType
import app.type.SsoProviderType
import app.type.Stance

/**
 * loginTypes is typed ArrayList<Any>: each element is whatever TypeAdapter.formatAdapter returned
 * when read, and toJson hands each one back to that same adapter.
 */
data class UserFragment(
    public val id: String,
    public val email: String,
    public val profileName: String?,
    public val birthdate: LocalDate?,
    public val gender: Gender?,
    public val stance: Stance?,
    public val acceptsEmailMarketing: MarketingConsent,
    public val memberSince: Instant,
    public val favoriteRangeId: Long?,
    public val distanceType: DistanceType?,
    public val speedUnitType: SpeedUnitType?,
    public val language: String?,
    public val profileNameChangeCounter: Int,
    public val ssoProviderType: SsoProviderType?,
    public val userInitiatedInfoChangeCounter: Int,
    public val latestPrivacyPolicyAccepted: Boolean,
    public val loginTypes: kotlin.collections.ArrayList<Any>,
    public val emailStatus: EmailStatus,
    public val skill: Skill?,
    public val anovaId: String?,
    public val extendedReports: Boolean,
    public val ssoGdo: String?,
    public val legacyAuthToken: String?
)
