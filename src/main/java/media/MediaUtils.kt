/*
 * One class implements eight unrelated interfaces, and `kind` selects behaviour only in `value()`
 * and `toString()`. `value()` reads a typed flag, and the other overrides close resources, build a
 * rectangular outline, set media data sources, query zones and shorten stack traces. The companion
 * holds a mutable shared `instance` and standalone helpers: a URI path index parser, option lookup
 * by name, chapter id mapping and opening a Source from path text.
 */
package media

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import app.AppContext
import app.score.Chapter
import com.google.android.gms.internal.measurement.G3_2
import com.google.android.gms.internal.measurement.I3_2
import com.google.android.gms.internal.measurement.T3_2
import com.google.android.gms.internal.measurement.V3_2
import com.google.android.gms.internal.measurement.Z3_2
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.e3_2
import defaults.DefaultValue
import flags.FlagSupplier
import geometry.Rects
import java.io.Closeable
import java.io.File
import java.io.IOException
import options.NamedOption
import parsing.SourceParser
import providers.ValueProvider
import requests.UriRequest
import resources.Closeables
import resources.Releaser
import shapes.OutlineShape
import shapes.RectOutline
import shapes.ShapeOutline
import streams.Buffer
import streams.Source
import temporal.TemporalSource
import temporal.ZoneQueries
import temporal.ZoneQuery
import traces.StackTrimmer
import units.Density
import units.Direction
import video.MediaInitializer
import zones.Zone

class MediaUtils(@JvmField val kind: Int) : FlagSupplier, ValueProvider, ZoneQuery, OutlineShape,
    DefaultValue, Releaser, MediaInitializer, StackTrimmer {

    // Reads the flag selected by kind.
    override fun value(): Any? {
        // Each branch first calls `get()` on one holder's `b` field, then reads `a()` from another
        // and casts it; any `kind` outside 20 to 26 takes the last branch.
        return when (kind) {
            20 -> {
                G3_2.b.get()
                I3_2.j.a() as Boolean
            }
            21 -> {
                c3_2.b.get()
                (e3_2.i0.a() as Long).toInt()
            }
            22 -> {
                c3_2.b.get()
                e3_2.Z.a() as Long
            }
            23 -> {
                c3_2.b.get()
                e3_2.k.a() as Long
            }
            24 -> {
                c3_2.b.get()
                e3_2.V.a() as Long
            }
            25 -> {
                c3_2.b.get()
                e3_2.j.a() as String?
            }
            26 -> {
                Z3_2.b.get()
                b4_2.a.a() as Boolean
            }
            else -> {
                T3_2.b.get()
                V3_2.a.a() as Boolean
            }
        }
    }

    override fun release(resource: Any?) {
        // A non-Closeable argument throws ClassCastException here; only the IOException from
        // closing is swallowed.
        val closeable = resource as Closeable
        try {
            Closeables.close(closeable)
        } catch (e: IOException) {
            // Failures while closing are ignored.
        }
    }

    override fun createOutline(size: Long, direction: Direction, density: Density): ShapeOutline {
        // Direction and density are ignored; the rectangle comes only from offset 0L and `size`.
        return RectOutline(Rects.fromOffsetAndSize(0L, size))
    }

    override fun initRetriever(retriever: MediaMetadataRetriever, source: Any) {
        // The source must be a ParcelFileDescriptor, or the cast throws ClassCastException.
        retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    @Throws(IOException::class)
    override fun initExtractor(extractor: MediaExtractor, source: Any) {
        // Any IOException from `setDataSource` reaches the caller, as the annotation declares.
        extractor.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * Always false, whatever `kind` is.
     */
    override fun get(): Any = false

    override fun queryFrom(source: TemporalSource): Any? {
        // The fallback query runs only when the primary query yields null.
        val zone = source.query(ZoneQueries.PRIMARY) as Zone?
        return zone ?: source.query(ZoneQueries.FALLBACK) as Zone?
    }

    // Keeps the first and last 512 frames of traces longer than 1024 frames.
    override fun trim(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // Traces of 1024 frames or fewer come back as the same array instance.
        if (elements.size <= 1024) {
            return elements
        }
        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(elements, 0, trimmed, 0, 512)
        // For 3000 frames, indices 0–511 fill slots 0–511 and indices 2488–2999 fill slots
        // 512–1023; the middle 1976 frames are dropped.
        System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
        return trimmed
    }

    override fun toString(): String {
        return when (kind) {
            12 -> "RectangleShape"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var instance: MediaUtils? = null

        @JvmStatic
        fun UriRequest.parseIndexFromPath(): Int {
            // A null path throws IllegalStateException. `substring(1)` drops the first character,
            // so "/42" gives 42; an empty path or non-numeric text throws.
            val path = checkNotNull(uri.path)
            return path.substring(1).toInt()
        }

        @JvmStatic
        fun findByName(context: AppContext): NamedOption? {
            val name = context.name
            // A linear scan over the entries where the first exact key match wins; no match gives
            // null.
            for (option in NamedOption.entries) {
                if (option.key == name) {
                    return option
                }
            }
            return null
        }

        @JvmStatic
        fun String.parseChapter(): Chapter {
            // Matching is exact and case-sensitive, so "Chapter_1" throws like any unknown id.
            return when (this) {
                "chapter_1" -> Chapter.CHAPTER_1
                "chapter_2" -> Chapter.CHAPTER_2
                "chapter_3" -> Chapter.CHAPTER_3
                "chapter_4" -> Chapter.CHAPTER_4
                "chapter_5" -> Chapter.CHAPTER_5
                "chapter_6" -> Chapter.CHAPTER_6
                "chapter_7" -> Chapter.CHAPTER_7
                "chapter_8" -> Chapter.CHAPTER_8
                else -> throw IllegalArgumentException("Unknown chapterId: $this")
            }
        }

        @JvmStatic
        fun openFromString(path: String, doWrite: Boolean): Source {
            // The path is written as UTF-8 text into a fresh buffer, and the parser reads it from
            // there.
            val buffer = Buffer()
            buffer.writeUtf8(path)
            return SourceParser.parse(buffer, doWrite)
        }

        /**
         * Opens a [Source] for the path of this [File].
         */
        @JvmStatic
        fun File.openFile(): Source = openFromString(toString(), false)
    }
}
