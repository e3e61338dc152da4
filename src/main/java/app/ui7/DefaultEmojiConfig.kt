/*
 * Builds an EmojiCompat font configuration from a system-installed emoji font provider, and adds
 * two small formatters: a display name for login types and a one-decimal float formatter. The
 * provider lookup runs in a fixed order: find a matching content provider, read its signing
 * signatures, build a font request, then wrap it in a config. If no provider is found or its
 * signatures cannot be read, the result is null.
 */
package app.ui7

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.os.Build
import android.util.Log
import androidx.core.provider.FontRequest as FontQuery
import androidx.core.util.Preconditions as Checks
import androidx.emoji2.text.DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper as SignatureReader
import androidx.emoji2.text.DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28 as SignatureReaderApi28
import androidx.emoji2.text.FontRequestEmojiCompatConfig as FontEmojiConfig
import app.dralatia.mappers.LoginType
import com.dralatia.library.enums.ThirdParty
import java.util.ArrayList
import java.util.Collections
import kotlin.math.pow

fun createEmojiFontProvider(context: Context): FontEmojiConfig? {
    // Devices at API 28 (P) or above read signing signatures through the API 28 helper; older
    // devices use the base helper.
    val callback: SignatureReader = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) SignatureReaderApi28() else SignatureReader()
    val packageManager = context.packageManager
    // Throws if the context has no package manager, before any query is made.
    Checks.checkNotNull(packageManager, "Package manager required to locate emoji font provider")
    val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")

    /* First content provider that belongs to a system app */
    var emojiProviderInfo: ProviderInfo? = null
    // Providers are checked in the order the package manager returns them. The first whose
    // application has the FLAG_SYSTEM bit set is used, and non-system apps answering the same
    // action are ignored.
    for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
        // Entries that carry no provider details are skipped.
        val providerInfo = resolveInfo.providerInfo ?: continue
        val applicationInfo = providerInfo.applicationInfo
        if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
            emojiProviderInfo = providerInfo
            break
        }
    }

    var config: FontQuery? = null
    if (emojiProviderInfo != null) {
        try {
            val providerAuthority = emojiProviderInfo.authority
            val providerPackage = emojiProviderInfo.packageName
            // Each signing signature of the provider package becomes one byte array, and all of
            // them go into a single certificate set, so the font request carries exactly one set.
            val signatures = callback.getSigningSignatures(packageManager, providerPackage)
            val signaturesList: MutableList<ByteArray> = ArrayList()
            signatures.forEach { signaturesList.add(it.toByteArray()) }
            config = FontQuery(
                /* providerAuthority = */ providerAuthority,
                /* providerPackage = */ providerPackage,
                /* query = */ "emojicompat-emoji-font",
                /* certificates = */ Collections.singletonList(signaturesList)
            )
        } catch (e: PackageManager.NameNotFoundException) {
            // If the package cannot be found when its signatures are read, the error is logged and
            // config stays null.
            Log.wtf("emoji2.text.DefaultEmojiConfig", e)
        }
    }

    // Null when no system provider was found or its signatures could not be read.
    return if (config != null) FontEmojiConfig(context, config) else null
}

fun LoginType.getThirdPartyName() : String{
    // Maps each listed value to a fixed display label. Any other value throws
    // NoWhenBranchMatchedException instead of returning a default.
    return when(this){
        LoginType.EMAIL -> "Email"
        ThirdParty.GDO -> "GDO"
        ThirdParty.GOOGLE -> "Google"
        ThirdParty.APPLE -> "AppleId"
        ThirdParty.FACEBOOK -> "Facebook"
        else -> throw NoWhenBranchMatchedException()
    }
}

fun formatFloat(value: Float): String {
    val places = 1
    /* Handle special cases */
    return when {
        // NaN and the infinities are returned as words before any scaling, because toInt would
        // turn NaN into 0 and clamp the infinities.
        value.isNaN() -> "NaN"
        value.isInfinite() -> if (value > 0f) "Infinity" else "-Infinity"
        else -> {
            /* Ensure the number of decimal places is non-negative */
            val adjustedPlaces = places.coerceAtLeast(0)
            /* Multiply the value by 10^places to shift the decimal point */
            val multiplier = 10.0.pow(adjustedPlaces).toFloat()
            // toInt truncates toward zero, so the branches below round half away from zero. For
            // example, 1.25f scales to 12.5 and its fraction of 0.5 rounds up to 13, giving "1.3".
            // Likewise -1.25f scales to -12.5, toInt gives -12, and the fraction of -0.5 rounds
            // down to -13, giving "-1.3".
            val scaledValue = value * multiplier
            /* Round the value to the nearest integer */
            val roundedValue = if (scaledValue - scaledValue.toInt() >= 0.5f) {
                scaledValue.toInt() + 1
            } else if (scaledValue - scaledValue.toInt() <= -0.5f) {
                scaledValue.toInt() - 1
            } else {
                scaledValue.toInt()
            }
            /* Divide back to shift the decimal point */
            val result = roundedValue / multiplier
            /* If places == 0, return as integer by removing decimal part */
            when {
                // Because places is fixed at 1, this branch is taken, so whole numbers keep a
                // trailing zero: 2f gives "2.0".
                adjustedPlaces > 0 -> result.toString()
                else -> result.toInt().toString()
            }
        }
    }
}
