/*
 * Bundles unrelated callbacks in one class that implements seven interfaces. Only a() depends on
 * the instance's kind; the other instance methods behave the same for every kind, and several of
 * them do nothing. The companion holds two nullable instance slots and three static helpers. One
 * checks a code against an expiry day in a time zone, one turns a Base64, AES-encrypted string
 * into a BarcodeRange, and one builds item spacing from a dimension resource.
 */
package app.service

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.Base64
import android.util.Log
import ui.selection.SpacingItemDecoration
import app.ui5.FormatUtils
import app.wifi.CipherKeys
import com.google.android.gms.internal.measurement.G3_2
import com.google.android.gms.internal.measurement.I3_2
import com.google.android.gms.internal.measurement.T3_2
import com.google.android.gms.internal.measurement.V3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.i3_2
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.gms.internal.measurement.p3_2
import com.google.android.gms.internal.measurement.r3_2
import com.dralatia.library.view.helpers.BarcodeValidator
import java.io.File
import java.nio.charset.Charset
import javax.crypto.Cipher

class AppHelper(@JvmField val kind: Int) : k5.d_2, G4.a_2, L4.m_2, R9.b_2, j6.a_2, n7.z_2, g5.g_2 {

    // Reads the measurement flag selected by kind.
    override fun a(): Any? {
        // Each branch calls get() on one holder, then reads a value from another and casts it to
        // that kind's type. Kind 21 narrows a Long to Int, so 4294967297 becomes 1. Any kind
        // outside 20–26 takes the last branch.
        return when (this.kind) {
            20 -> {
                G3_2.b.get()
                I3_2.d.a() as Boolean
            }
            21 -> {
                c3_2.b.get()
                (e3_2.f0.a() as Long).toInt()
            }
            22 -> {
                c3_2.b.get()
                e3_2.I.a() as Long
            }
            23 -> {
                i3_2.b.get()
                k3_2.a.a() as Boolean
            }
            24 -> {
                c3_2.b.get()
                e3_2.g.a() as String?
            }
            25 -> {
                c3_2.b.get()
                e3_2.i.a() as Long
            }
            26 -> {
                p3_2.b.get()
                r3_2.a.a() as Boolean
            }
            else -> {
                T3_2.b.get()
                V3_2.e.a() as Boolean
            }
        }
    }

    // The requested format is ignored; a QR code is always encoded.
    override fun b(contents: String?, format: R9.a_2?): S9.b_2 {
        // A new Y7.e_2(13) is built on every call, and contents are passed through unchanged.
        return Y7.e_2(13).b(contents, R9.a_2.QR_CODE)
    }

    override fun c(bitmap: Any?) {
        (bitmap as Bitmap).recycle()
    }

    override fun d(canvas: Canvas, h: b6.h_2, x: Float, y: Float, paint: Paint) {
        val shapeSize = h.x_3
        val shapeHalf = shapeSize / 2.0f
        val holeRadius = k6.f_2.c(0.0f)
        // The ring's outer edge lands at half the shape size. For example, size 20 and hole 4 give
        // a stroke of 6 centred on radius 7, spanning 4 to 10. The paint's style, width and colour
        // are left changed.
        val strokeSize = (shapeSize - holeRadius * 2.0f) / 2.0f
        val strokeHalf = strokeSize / 2.0f
        if (shapeSize > 0.0f) {
            paint.setStyle(Paint.Style.STROKE)
            paint.setStrokeWidth(strokeSize)
            canvas.drawCircle(x, y, strokeHalf + holeRadius, paint)
            val holeColor = h.z
            // 1122867 marks a hole without its own colour
            if (holeColor != 1122867) {
                paint.setStyle(Paint.Style.FILL)
                paint.setColor(holeColor)
                canvas.drawCircle(x, y, holeRadius, paint)
            }
        } else {
            // A non-positive size draws no ring and fills a circle of radius size/2 instead.
            paint.setStyle(Paint.Style.FILL)
            canvas.drawCircle(x, y, shapeHalf, paint)
        }
    }

    override fun e(key: C4.f_2?, writer: Tf.g_2?) {
    }

    override fun f(key: C4.f_2?): File? {
        return null
    }

    override fun g(pool: F4.a_2?, bitmap: Bitmap?) {
    }

    /**
     * Builds a new q5.c_2 on every call, primes it through i() with v5.e_2.e and null, and returns
     * it.
     */
    override fun get(): Any {
        val e = v5.e_2.e
        val result: q5.b_2 = q5.c_2()
        result.i(e, null)
        return result
    }

    override fun h() {
    }

    companion object {
        /**
         * Exposed to Java as a public static field, and it starts out null.
         */
        @JvmField
        var primaryInstance: AppHelper? = null

        @JvmField
        var secondaryInstance: AppHelper? = null

        @JvmStatic
        fun isRangeValid(value: String?, validUntil: String?, expected: String?, timeZone: String?): Boolean {
            var valid = false
            if (!value.isNullOrEmpty() && !expected.isNullOrEmpty() && !timeZone.isNullOrEmpty() && !validUntil.isNullOrEmpty()) {
                val zoneId = FormatUtils.getZoneId(timeZone)
                val dateCheckFormatter = Oi.b_2.c("yyyy-MM-dd")
                val localDate = dateCheckFormatter.d(Mi.g_2.f, validUntil) as Mi.g_2
                val startOfDay = localDate.l(zoneId)
                val instant = Mi.f_2.m(System.currentTimeMillis())
                val now = Mi.u_2.r(instant, FormatUtils.getZoneId(timeZone))
                // True while less than a full day has passed since the start of validUntil
                val notExpired = startOfDay.v(now, Qi.b_2.DAYS) <= 0L
                if (value.equals(expected, ignoreCase = true) && notExpired) {
                    valid = true
                }
            }
            return valid
        }

        @JvmStatic
        fun decryptBarcodeRange(s: String?): BarcodeValidator.BarcodeRange? {
            var str: String? = null
            if (s != null) {
                try {
                    val bytes = Base64.decode(s, 0)
                    // NoPadding needs whole 16-byte blocks and strips nothing after decryption.
                    // Crypto exceptions other than IllegalArgumentException are not caught and
                    // reach the caller.
                    val cipherInstance = Cipher.getInstance("AES/CBC/NoPadding")
                    cipherInstance.init(2, CipherKeys.secretKey, CipherKeys.iv)
                    str = String(cipherInstance.doFinal(bytes), Charset.forName("UTF-8"))
                } catch (e: IllegalArgumentException) {
                    Log.d("Decryptor", e.message, e)
                }
            }
            if (str == null) {
                return null
            }
            // A fresh BarcodeRange adapter is built on each call, and its b() parses the decrypted
            // text.
            val adapter = Y9.z_2(Y9.w_2(0)).a(Y9.E_2.d(BarcodeValidator.BarcodeRange::class.java))
            return adapter.b(str) as BarcodeValidator.BarcodeRange?
        }

        @JvmStatic
        fun createDimensionConfig(context: Context): SpacingItemDecoration {
            // getDimension returns the value already scaled to pixels for the device.
            return SpacingItemDecoration(context.resources.getDimension(2131166045))
        }
    }

}
