package app.io.coroutine

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One licence of the metadata: its library's name, where its text starts in
 * "third_party_licenses" (length, the callers' name for the offset) and how many bytes it has
 * (bufferSize).
 */
@Parcelize
data class LicenceMetadata(
    val name: String,
    val length: Long,
    val bufferSize: Int,
) : Parcelable, CoroutineTask {
    /** The licence list (ItemDiffCallback mode 18) tells licences apart by their library's name. */
    override val handle: Any? get() = name
}
