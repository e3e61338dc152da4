package app.ui5

import app.dralatia.mappers.LoginType
import com.dralatia.library.enums.ThirdParty

/** The API number of a sign-in kind, as the user's "login_types" preference stores it. */
object LoginTypeMapper {
    /** A kind that is no third party signs in with e-mail. */
    @JvmStatic
    fun getProviderType(loginType: Any?): Int =
        if (loginType is ThirdParty) ThirdPartyConverter.toId(loginType) else ThirdPartyConverter.EMAIL_ID
}
