/*
 * Maps insight headers to string resources, XOR-masks an okio buffer in place through its unsafe
 * cursor, and converts a long to a double.
 */
package app.ui5

import androidx.annotation.StringRes
import app.model.InsightHeader
import kotlin.experimental.xor
import okio.Buffer

@StringRes
fun InsightHeader.toStringResource(): Int {
    // The mapping follows the enum ordinal, so reordering InsightHeader changes which string each
    // header shows. Ordinals 0 and 31 share a string, as do 2 and 3, and any other ordinal throws.
    return when (ordinal) {
        0, 31 -> 2132018701
        1 -> 2132018703
        2, 3 -> 2132018705
        4 -> 2132018732
        5 -> 2132018710
        6 -> 2132018711
        7 -> 2132018712
        8 -> 2132018713
        9 -> 2132018708
        10 -> 2132018709
        11 -> 2132018706
        12 -> 2132018707
        13 -> 2132018725
        14 -> 2132018726
        15 -> 2132018727
        16 -> 2132018719
        17 -> 2132018720
        18 -> 2132018717
        19 -> 2132018718
        20 -> 2132018714
        21 -> 2132018715
        22 -> 2132018716
        23 -> 2132018728
        24 -> 2132018729
        25 -> 2132018721
        26 -> 2132018730
        27 -> 2132018731
        28 -> 2132018722
        29 -> 2132018723
        30 -> 2132018724
        32 -> 2132018704
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * The key index carries over between buffer segments, so the mask continues where the last segment
 * stopped: with a 3-byte key and a 4-byte first segment, the bytes use key positions 0, 1, 2, 0,
 * and the next segment starts at 1.
 */
fun xorInPlace(cursor: Buffer.UnsafeCursor, key: ByteArray) {
    var keyIndex = 0
    val keySize = key.size
    do {
        val data = cursor.data
        var index = cursor.start
        val limit = cursor.end
        if (data != null) {
            while (index < limit) {
                val keyByteIndex = keyIndex % keySize
                data[index] = (data[index] xor key[keyByteIndex]).toByte()
                index++
                keyIndex = keyByteIndex + 1
            }
        }
        check(cursor.offset != cursor.buffer!!.size) { "no more bytes" }
        // An offset of -1 means the cursor has no position yet, so it seeks to 0. Otherwise it
        // moves past the segment just processed, and the loop ends when seek returns -1.
        val seek = (if (cursor.offset == -1L) 0L else cursor.offset + (cursor.end - cursor.start))
    } while (cursor.seek(seek) != -1)
}

/**
 * Splits the value into its high 53 bits, taken with an unsigned shift, and its low 11 bits, so
 * the value is read as unsigned: -1 gives (2^53-1)*2048+2047, about 2^64.
 */
fun toUnitDouble(value: Long): Double = (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
fun one(): Double = 0.toDouble() * 2 + 1
