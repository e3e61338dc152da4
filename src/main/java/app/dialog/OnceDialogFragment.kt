package app.dialog

import androidx.fragment.app.Fragment as A_2
import java.util.concurrent.atomic.AtomicBoolean

open class OnceDialogFragment : A_2() {
    val started: AtomicBoolean = AtomicBoolean(false)

    /**
     * Resets started only after super.V() returns, so readers see false again.
     */
    override fun onStart() {
        super.onStart()
        started.set(false)
    }

}
