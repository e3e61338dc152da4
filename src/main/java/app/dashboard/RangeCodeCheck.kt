package app.dashboard

import app.account.UserRepository

/**
 * The scanner's check of a range's club code (the case of the R8-merged SessionHelper that
 * ScanViewModel calls): the back end's status call for the code checks the player in there.
 */
class RangeCodeCheck(private val userRepository: UserRepository) {

    /** Any failure from the status call marks the code invalid; a successful value is not read. */
    suspend fun requestLoad(qrCode: String): PageLoader =
        if (userRepository.fetchAccountStatus(qrCode).exceptionOrNull() == null) {
            ValidQrCodeState
        } else {
            InvalidQrCodeState(qrCode, false)
        }
}
