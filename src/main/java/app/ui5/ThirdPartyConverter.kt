package app.ui5

import app.dralatia.mappers.LoginType
import com.dralatia.library.enums.ThirdParty

/**
 * The numbers the user API gives sign-in kinds: 0 for e-mail and password, and one a third party
 * (GDO 1, Google 2, Apple 3, Facebook 4), as ssoProviderType and in the user's loginTypes.
 */
object ThirdPartyConverter {
    const val EMAIL_ID = 0

    @JvmStatic
    fun toId(thirdParty: ThirdParty): Int = thirdParty.ordinal + 1

    @JvmStatic
    fun toLoginType(id: Int): LoginType? =
        if (id == EMAIL_ID) LoginType.EMAIL else ThirdParty.entries.firstOrNull { toId(it) == id }

    /** The stored "login_types" ids; an id no kind has is left out. */
    @JvmStatic
    fun toLoginTypes(ids: Set<String>?): List<LoginType> =
        ids.orEmpty().mapNotNull { it.toIntOrNull()?.let(::toLoginType) }
}
