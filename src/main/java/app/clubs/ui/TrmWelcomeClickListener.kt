/*
 * Handles the modal's buttons by action: 0 opens the QR scanner in pay-to-play mode, passing the
 * modal's range, and any other value closes the modal.
 */
package app.clubs.ui

import android.content.Intent
import android.view.View
import com.dralatia.library.view.activities.ScanQRCodeActivity
import com.dralatia.library.view.activities.TrmWelcomeModal

/** Opens the QR scanner once for pay-to-play, or closes the modal. */
class TrmWelcomeClickListener(private val modal: TrmWelcomeModal, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Only a click that flips startGuard from false to true starts the scanner, so
                // quick repeated taps launch it just once.
                if (modal.startGuard.compareAndSet(false, true)) {
                    modal.startActivity(
                        Intent(
                            modal,
                            ScanQRCodeActivity::class.java
                        ).putExtra("pay_to_play", true).putExtra("range", modal.range)
                    )
                }
            }

            else -> {
                modal.finish()
            }
        }
    }
}
