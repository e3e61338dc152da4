/*
 * Thin wrappers over android.util.Log. Each one shortens the tag with truncateTag and writes only
 * if isLoggable lets the level through, either by the shared minLogLevel floor or by the
 * platform's per-tag setting. A card-shaped play-now button also lives here.
 */
package app.ui5

import android.os.Build
import android.util.Log
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppColors
import app.theme.Corners

/**
 * Shared floor: levels at or above it always log, and lower ones log only if enabled for the tag.
 */
var minLogLevel: Int = android.util.Log.DEBUG

@Composable
fun PlayNowButton(
    modifier: Modifier,
    onPlayNowClick: () -> Unit,
    ) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(Corners.medium),
        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
    ) {
        PlayNowCardContent(onPlayNowClick = onPlayNowClick)
    }
}

fun truncateTag(tag: String): String {
    // On API 25 and below, tags over 23 characters keep only their first 23, so a 30-character tag
    // loses its last 7.
    return if ((Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1
                && tag.length > 23)
    ) {
        tag.substring(0, 23)
    } else {
        tag
    }
}

/**
 * With the default DEBUG floor, debug, warn and error all pass; raising it to ERROR lets warn
 * through only when the tag enables WARN.
 */
fun isLoggable(level: Int, tag: String): Boolean {
    return minLogLevel <= level
            || Log.isLoggable(tag, level)
}

fun debug(tag: String, msg: String) {
    val tag = truncateTag(tag)
    if (isLoggable(Log.DEBUG, tag)) Log.d(tag, msg)
}

fun error(tag: String, msg: String) {
    val tag = truncateTag(tag)
    if (isLoggable(Log.ERROR, tag)) Log.e(tag, msg)
}

fun errorWithCause(tag: String, msg: String, tr: Throwable?) {
    val tag = truncateTag(tag)
    if (isLoggable(Log.ERROR, tag)) Log.e(tag, msg, tr)
}

fun isDebugLoggable(tag: String): Boolean {
    return isLoggable(Log.DEBUG, truncateTag(tag))
}

fun warn(tag: String, msg: String) {
    val tag = truncateTag(tag)
    if (isLoggable(Log.WARN, tag)) Log.w(tag, msg)
}

fun warnWithCause(tag: String, msg: String, tr: Throwable?) {
    val tag = truncateTag(tag)
    if (isLoggable(Log.WARN, tag)) Log.w(tag, msg, tr)
}
