/*
 * Holds one boolean, fixed at construction, that comes either straight from the caller, from a
 * quirk list (d1_2), or from looking up a device quirk chosen by a number. Every method reads only
 * that flag: a and b return it, and the two request scanners check flash use only when it is set.
 * g writes the flag and its negation to Airship under the key noGDOUser. The companion builds a
 * copy of capture options that forces the flash off.
 */
package app.callbacks

import A0.d1_2

import E.f0_2

import G.H_2
import G.M
import G.b0_2
import G.g0_2

import android.hardware.camera2.CaptureRequest

import androidx.camera.camera2.internal.compat.quirk.Preview3AThreadCrashQuirk
import androidx.camera.camera2.internal.compat.quirk.StillCaptureFlashStopRepeatingQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchIsClosedAfterImageCapturingQuirk
import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk

import com.urbanairship.UAirship

import if_.W_2

import java.util.Collections

import ze.G_2

/**
 * Holds a single flag, either passed in directly or taken from a device quirk.
 *
 * @param[enabled] the value of the flag.
 */
class FlashModeController(enabled: Boolean, ignored: Boolean) : G_2, T3.g_2 {

    @JvmField
    val isEnabled: Boolean = enabled

    /** Reads the [Preview3AThreadCrashQuirk] from [quirks]. */
    constructor(quirks: d1_2) : this(
        enabled =
            quirks.b(Preview3AThreadCrashQuirk::class.java),
        ignored = false,
    )

    /** Looks up the quirk that [quirkType] selects. */
    constructor(quirkType: Int) : this(
        enabled = when (quirkType) {
            // A quirk counts as present when the lookup returns non-null. Type 2 checks the torch
            // quirk, type 4 the surface order quirk, and any other value the still capture flash
            // quirk.
            2 -> {
                A.b_2.a
                    .e(TorchIsClosedAfterImageCapturingQuirk::class.java) != null
            }

            4 -> {
                L.a_2.a
                    .e(SurfaceOrderQuirk::class.java) != null
            }

            else -> {
                A.b_2.a
                    .e(StillCaptureFlashStopRepeatingQuirk::class.java) != null
            }
        },
        ignored = false,
    )

    override fun a(): Boolean {
        return isEnabled
    }

    override fun b(item: R3.g_2): Boolean {
        return isEnabled
    }

    /** Returns true if any request uses the torch flash mode. */
    fun hasFlashOnRequests(
        requests: ArrayList<CaptureRequest>,
        isPrePictureFired: Boolean,
    ): Boolean {
        // Both the flag and isPrePictureFired must be true; otherwise, or for an empty list, the
        // result is false.
        if (this.isEnabled && isPrePictureFired) {
            for (request: CaptureRequest in requests) {
                // A request that doesn't set FLASH_MODE returns null here and does not count.
                val flashMode = request.get(CaptureRequest.FLASH_MODE)
                if (flashMode != null && flashMode == CaptureRequest.FLASH_MODE_TORCH) {
                    return true
                }
            }
        }
        return false
    }

    /** Returns true if any request uses the auto-flash or always-flash AE mode. */
    fun hasAutoFlashRequests(
        requests: ArrayList<CaptureRequest>,
        isPrePictureFired: Boolean,
    ): Boolean {
        if (this.isEnabled && isPrePictureFired) {
            for (request: CaptureRequest in requests) {
                // A single request in either flash AE mode is enough to return true.
                val aeMode: Int = request.get(CaptureRequest.CONTROL_AE_MODE)
                if (aeMode == CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
                    || aeMode == CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH
                ) {
                    return true
                }
            }
        }
        return false
    }

    override fun g(airship: UAirship) {
        val attributeEditor = if_.j_2(airship.r, 1)

        // Both calls use the key noGDOUser: e receives the negated flag and a the flag itself. j
        // then runs with W_2.a applied to the editor's own a.
        attributeEditor.e("noGDOUser", Collections.singleton(d7.i.i(!isEnabled)))
        attributeEditor.a("noGDOUser", Collections.singleton(d7.i.i(isEnabled)))

        attributeEditor.j(W_2.a(attributeEditor.a))
    }

    companion object {
        /** Returns a copy of the request options with the flash mode turned off. */
        @JvmStatic
        fun withFlashOff(options: H_2): H_2 {
            // The copy keeps the template (c), every option in a set (so duplicates collapse) and
            // the original b. The flash-off config is added after b in a second d call.
            val optionsBuilder = f0_2()
            optionsBuilder.a = options.c

            for (option: M in Collections.unmodifiableList(options.a)) {
                (optionsBuilder.c as HashSet<M>).add(option)
            }

            optionsBuilder.d(options.b)

            val configBuilder = b0_2.d()
            configBuilder.p(
                w.a_2.Y(CaptureRequest.FLASH_MODE),
                CaptureRequest.FLASH_MODE_OFF
            )

            optionsBuilder.d(w.a_2(g0_2.c(configBuilder)))

            return optionsBuilder.e()
        }
    }
}
