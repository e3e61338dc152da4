package app.dialog

import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicBoolean

open class OnceDialogFragment : Fragment() {
    val started: AtomicBoolean = AtomicBoolean(false)

    /**
     * Resets started only after super.onStart() returns, so readers see false again.
     */
    override fun onStart() {
        super.onStart()
        started.set(false)
    }

}
