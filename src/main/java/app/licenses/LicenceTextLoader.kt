package app.licenses

import android.content.Context
import android.content.res.Resources
import android.widget.TextView
import app.io.coroutine.LicenceMetadata
import licensing.LicenceReader
import web.ShortcutSource

/**
 * Reads the text of [item] out of the bundled "third_party_licenses" raw resource
 * and shows it in the fragment's text view.
 */
internal suspend fun LicenceFragment.loadLicenceText(item: LicenceMetadata) {
    val source = ShortcutSource(requireContext(), 5)
    val reader = LicenceReader(source)
    val packageName = (source.context as Context).packageName
    val resources = source.resources as Resources
    // Looked up by name at runtime. If the resource is absent, getIdentifier returns 0 and
    // openRawResource throws Resources.NotFoundException, so the text view is never set.
    val stream = resources.openRawResource(resources.getIdentifier("third_party_licenses", "raw", packageName))
    val text: String = reader.read(stream, item.length, item.bufferSize)

    (binding.textViewText as TextView).text = text
}
