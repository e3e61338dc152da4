package licensing

import android.content.Context
import android.content.res.Resources
import app.io.coroutine.LicenceMetadata
import java.io.DataInputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import web.ShortcutSource

/**
 * Reads the licence data that the licences build step leaves in res/raw: the metadata
 * ("third_party_license_metadata", one "offset:length name" line a licence) and the texts
 * ("third_party_licenses"). The same reading as DelegatingAdapter's parseLicenseMetadata and
 * readStream, which stay out with that R8-merged class.
 */
class LicenceReader(val source: ShortcutSource) {

    /** Runs on the IO dispatcher and always closes the stream; a negative limit reads to the end. */
    suspend fun read(stream: InputStream, offset: Long, limit: Int): String = withContext(Dispatchers.IO) {
        stream.use { input ->
            input.skip(offset)
            val bytes = if (limit < 0) input.readBytes() else ByteArray(limit).also { DataInputStream(input).readFully(it) }
            String(bytes, Charsets.UTF_8)
        }
    }

    /** Every entry of the metadata, in file order; a line not of the form "offset:length name" fails the whole list. */
    suspend fun readMetadata(): List<LicenceMetadata> {
        val packageName = (source.context as Context).packageName
        val resources = source.resources as Resources
        val stream = resources.openRawResource(resources.getIdentifier("third_party_license_metadata", "raw", packageName))
        val lines = read(stream, 0L, -1).split("\n").dropLastWhile { it.isEmpty() }
        return lines.map { line ->
            val separator = line.indexOf(' ')
            val parts = if (separator > 0) line.substring(0, separator).split(":") else emptyList()
            check(parts.size == 2) { "Invalid license meta-data line:\n$line" }
            LicenceMetadata(line.substring(separator + 1), parts[0].toLong(), parts[1].toInt())
        }
    }
}
