/*
 * Handles three clicks on the QR scan screen, chosen by which. which 1 opens the bay type info
 * screen with range_type 1, and any other value returns to the main navigation screen.
 */
package app.clubs.ui

import android.content.Intent
import android.view.View
import com.dralatia.library.view.activities.BayTypeInfoActivity
import com.dralatia.library.view.activities.MainNavigationActivity
import com.dralatia.library.view.activities.ScanQRCodeActivity

class ScanQrClickListener(val activity: ScanQRCodeActivity, val which: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (which) {
            0 -> activity.p().d()
            1 -> {
                val intent = Intent(activity, BayTypeInfoActivity::class.java).putExtra("range_type", 1)
                activity.startActivity(intent)
            }

            else -> activity.startActivity(
                Intent(activity, MainNavigationActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        }
    }
}
