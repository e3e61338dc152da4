/*
 * Parcelable, so it can be carried in a LicenceFragment argument bundle.
 */
package app.licenses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StringDependency(
    val dependency: String,
    val licence: String,
) : Parcelable
