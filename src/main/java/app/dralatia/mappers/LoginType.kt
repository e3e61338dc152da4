package app.dralatia.mappers

/**
 * How a user signs in: with e-mail and password ([EMAIL]) or through a third party
 * ([com.dralatia.library.enums.ThirdParty]).
 */
interface LoginType {
    object EMAIL : LoginType
}
