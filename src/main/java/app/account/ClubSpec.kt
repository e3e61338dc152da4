package app.account

/** Where the account's e-mail address stands in its verification ([User.emailVerification]). */
sealed interface ClubSpec

/** No verification has been asked for. */
sealed interface ApproachData : ClubSpec {
    data object Default : ApproachData
}

/** A verification was asked for and is awaited. */
sealed interface PendingVerification : ClubSpec {
    data object Default : PendingVerification
}

/** The address is verified, not verified, or a verification e-mail was just sent. */
sealed interface ClubItem : ClubSpec {
    data object Verified : ClubItem
    data object NotVerified : ClubItem
    data object EmailSent : ClubItem
}
