package ui

import android.Manifest
import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.wifi.setErrorState
import com.google.android.gms.common.api.ResolvableApiException
import extensions.addBackPressHandler

/** The find-range page's plumbing: back key, loading overlay, messages, location requests, its list. */
object FragmentUtils {
    /** [hook] takes the back key while the page's view exists. */
    fun attach(fragment: Fragment, hook: () -> Unit) = fragment.addBackPressHandler(hook)

    /** The hosting activity's loading overlay, with [text] under the progress when given. */
    fun showLoading(fragment: Fragment, show: Boolean, text: String?) = fragment.setErrorState(show, text)

    fun showMessage(fragment: Fragment, message: String?) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /** Asks for fine and coarse location; the answer comes back to [launcher]'s callback. */
    fun requestLocationPermission(launcher: ActivityResultLauncher<Array<String>>, activity: Activity) {
        launcher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    /** Shows the system's dialog that turns location on. */
    fun resolveLocationSettings(launcher: ActivityResultLauncher<IntentSenderRequest>, resolvable: ResolvableApiException) {
        launcher.launch(IntentSenderRequest.Builder(resolvable.resolution).build())
    }

    fun setupList(list: RecyclerView) {
        if (list.layoutManager == null) list.layoutManager = LinearLayoutManager(list.context)
    }
}
