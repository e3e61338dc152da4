/*
 * Reads the licence list through licenceFlow and hands each emitted list to the adapter; the call
 * suspends until the flow completes.
 */
package app.licenses

import app.io.coroutine.licenceFlow
import licensing.LicenceReader
import web.ShortcutSource

internal suspend inline fun ServiceContainer.loadLicenceList(
    adapter: LicenceAdapter,
) {
    val reader = LicenceReader(ShortcutSource(requireContext(), 5))
    licenceFlow(reader)
        .collect { list -> adapter.submitList(list) }
}
