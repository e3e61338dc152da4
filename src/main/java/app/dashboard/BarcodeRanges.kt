package app.dashboard

import android.util.Base64
import android.util.Log
import app.ui5.getZoneId
import app.wifi.CipherKeys
import com.dralatia.library.view.helpers.BarcodeValidator
import com.squareup.moshi.Moshi
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import javax.crypto.Cipher

/**
 * The pay-to-play bay code's checks (the cases of the R8-merged AppHelper that ScanViewModel
 * calls): the code decrypted to its range and expiry date, and that range checked against the
 * expected one.
 */
object BarcodeRanges {

    /** True when the ids match (any case) and less than a day has passed since the expiry date began, in the range's zone (the device's when its name can't be read). */
    fun isRangeValid(rawBarcodeRangeId: String?, expirationDate: String?, rangeId: String?, timeZoneId: String?): Boolean {
        if (rawBarcodeRangeId.isNullOrEmpty() || rangeId.isNullOrEmpty() || timeZoneId.isNullOrEmpty() || expirationDate.isNullOrEmpty()) return false
        val zone = getZoneId(timeZoneId)
        val startOfDay = LocalDate.parse(expirationDate, DateTimeFormatter.ofPattern("yyyy-MM-dd")).atStartOfDay(zone)
        val now = Instant.ofEpochMilli(System.currentTimeMillis()).atZone(zone)
        return rawBarcodeRangeId.equals(rangeId, ignoreCase = true) && startOfDay.until(now, ChronoUnit.DAYS) <= 0L
    }

    /** The code's range and expiry date, or null when it is no Base64 or its text no range. */
    fun decryptBarcodeRange(s: String?): BarcodeValidator.BarcodeRange? {
        var str: String? = null
        if (s != null) {
            try {
                val cipher = Cipher.getInstance("AES/CBC/NoPadding")
                cipher.init(Cipher.DECRYPT_MODE, CipherKeys.secretKey, CipherKeys.iv)
                str = String(cipher.doFinal(Base64.decode(s, 0)), Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                Log.d("Decryptor", e.message, e)
            }
        }
        return str?.let { Moshi.Builder().build().adapter(BarcodeValidator.BarcodeRange::class.java).fromJson(it) }
    }
}
