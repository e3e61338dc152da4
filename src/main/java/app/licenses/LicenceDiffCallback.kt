package app.licenses

import androidx.recyclerview.widget.DiffUtil
import app.io.coroutine.LicenceMetadata

/**
 * The licence lists' cases of ItemDiffCallback: mode 18 compares licences (LicenceMetadata,
 * which ItemDiffCallback's mode 18 reads as an app.io.coroutine.CoroutineTask), any other mode dependencies; a row is the same item when its name is.
 */
class LicenceDiffCallback(val mode: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (mode) {
        18 -> (oldItem as LicenceMetadata) == (newItem as LicenceMetadata)
        else -> (oldItem as StringDependency) == (newItem as StringDependency)
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (mode) {
        18 -> (oldItem as LicenceMetadata).name == (newItem as LicenceMetadata).name
        else -> (oldItem as StringDependency).dependency == (newItem as StringDependency).dependency
    }
}
