// Part of the play-services-oss-licenses stand-in: reads the licence metadata and texts that the
// licences build step leaves in res/raw (third_party_license_metadata, third_party_licenses).
package com.google.android.gms.oss.licenses

import android.content.Context

/**
 * Reads the raw licence resources: each "offset:length name" metadata line becomes an entry, bad
 * lines are dropped and entries sort by lower-cased name; text cuts an entry's bytes, clipped to
 * the file's end.
 */
internal object Licenses {
    class Entry(val name: String, val offset: Long, val length: Int)

    private fun raw(context: Context, name: String): ByteArray? {
        val id = context.resources.getIdentifier(name, "raw", context.packageName)
        if (id == 0) return null
        return context.resources.openRawResource(id).use { it.readBytes() }
    }

    fun metadata(context: Context): List<Entry> {
        val text = raw(context, "third_party_license_metadata")?.toString(Charsets.UTF_8) ?: return emptyList()
        return text.lines().mapNotNull { line ->
            val space = line.indexOf(' ')
            val colon = line.indexOf(':')
            if (space < 0 || colon < 0 || colon > space) return@mapNotNull null
            val offset = line.substring(0, colon).toLongOrNull() ?: return@mapNotNull null
            val length = line.substring(colon + 1, space).toIntOrNull() ?: return@mapNotNull null
            Entry(line.substring(space + 1), offset, length)
        }.sortedBy { it.name.lowercase() }
    }

    fun text(context: Context, entry: Entry): String? {
        val bytes = raw(context, "third_party_licenses") ?: return null
        val end = (entry.offset + entry.length).coerceAtMost(bytes.size.toLong()).toInt()
        if (entry.offset < 0 || entry.offset >= end) return null
        return String(bytes, entry.offset.toInt(), end - entry.offset.toInt(), Charsets.UTF_8)
    }
}
