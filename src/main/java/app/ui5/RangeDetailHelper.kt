/*
 * A two-text row for range details, a version-aware Parcelable reader for Bundles, and an Intent
 * builder that opens RangeDetailActivity with a range id and an optional start location.
 */
package app.ui5

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.maps.model.LatLng
import com.dralatia.library.view.activities.RangeDetailActivity
import compat.BundleApi34
import state.ParcelableState
import app.theme.Spacing
import app.theme.StatusPalette
import app.typography.TextStyles

@Composable
fun RangeDetailSection(
    title: String?,
    subtitle: String? = null,
) {
    // A null title or subtitle renders as empty text, so the row keeps its layout when either is
    // missing.
    val safeSubtitle = subtitle ?: ""
    Row(
        modifier = Modifier
            .padding(horizontal = Spacing.medium)
            .padding(top = Spacing.medium, bottom = Spacing.small)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = title ?: "",
            style = TextStyles.label.regular,
            color = StatusPalette.primary
        )
        Text(
            text = safeSubtitle,
            style = TextStyles.body.bold,
            color = StatusPalette.secondary
        )
    }
}

fun getParcelableCompat(bundle: Bundle, key: String): Any? {
    // API 34 and up goes through BundleApi34; older versions use the untyped getter and return
    // null when the value is absent or not a ParcelableState.
    return if (Build.VERSION.SDK_INT >= 34) {
        BundleApi34.getParcelable(bundle, key)
    } else {
        bundle.getParcelable<Parcelable>(key) as? ParcelableState
    }
}

fun createRangeDetailIntent(context: Context, rangeId: String, startLocation: LatLng?): Intent {
    val i = Intent(context, RangeDetailActivity::class.java)
    i.putExtra("range", rangeId)
    // Latitude and longitude extras are added only when a location is given, so the receiving
    // activity must handle their absence.
    startLocation?.let {
        i.putExtra("latitude", it.latitude)
        i.putExtra("longitude", it.longitude)
    }
    return i
}
