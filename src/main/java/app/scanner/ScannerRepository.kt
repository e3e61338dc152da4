package app.scanner

import app.account.ClubItem
import app.dashboard.EnabledState
import app.dashboard.MenuState
import app.dashboard.VerificationState
import app.flow.continuations.VerifyEmailRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Home's e-mail verification message, from the signed-in user as [VerifyEmailRepository] reads it
 * (at first, and again after each verification e-mail): hidden once the address is verified (and
 * until a user is read), else shown with the address and where it stands. A failed read of the
 * user leaves the message as it was.
 */
class ScannerRepository(private val verifyEmailRepository: VerifyEmailRepository) {
    val updates: Flow<VerificationState> = verifyEmailRepository.state
        .map { user ->
            if (user.emailVerification == ClubItem.Verified) MenuState
            else EnabledState(user.email, user.emailVerification)
        }
        .onStart { emit(MenuState) }
        .catch { }
}
