/*
 * Records a batch of key changes, where a null value means removal, that can be replayed onto a
 * map or written as a checksummed binary record. put wraps each value as StoredData or stores the
 * ServiceContainer marker. applyTo first clears the target if cleared is set, then applies
 * removals and changed values, and lists the keys it touched. Transactions are identified by uuid
 * and ordered by memoryCommitTime.
 */
package app.transaction

import Th.a_2
import java.io.BufferedOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.Serializable
import java.util.UUID
import java.util.zip.Adler32
import java.util.zip.CheckedOutputStream

class HarmonyTransaction(val uuid: UUID = UUID.randomUUID()) :
    Comparable<HarmonyTransaction> {
    /**
     * Holds one pending change per key; a later put for the same key replaces the earlier one.
     */
    val transactionMap: HashMap<String?, StoredValue> = hashMapOf()
    var cleared = false
    var memoryCommitTime = 0L

    fun applyTo(dataMap: HashMap<String?, Serializable?>, writtenKeys: ArrayList<String?>?) {
        // Clearing happens before the entries are applied, so keys put in this transaction survive
        // a clear.
        if (cleared && !dataMap.isEmpty()) {
            dataMap.clear()
        }
        transactionMap.forEach {
            // Compared by identity, since StoredValue.equals only matches StoredData. Removing a
            // key the map lacks is skipped and not reported.
            if (it.value == ServiceContainer) {
                if (dataMap.containsKey(it.key)) {
                    dataMap.remove(it.key)
                } else {
                    return@forEach
                }
            } else {
                // Unchanged values are skipped: with the map holding "a"→5, a put of 5 writes
                // nothing and adds no key. A null stored in the map always counts as changed.
                if (dataMap.containsKey(it.key) && dataMap[it.key]?.equals(it.value.value) == true) {
                    return@forEach
                }
                dataMap[it.key] = it.value.value
            }
            writtenKeys?.add(it.key)
        }
    }

    fun put(key: String?, value: Serializable?) {
        transactionMap[key] = value?.let { StoredData(it) } ?: ServiceContainer
    }

    @Throws(IOException::class)
    fun writeTo(outputStream: BufferedOutputStream) {
        val crc = Adler32()
        val dos = DataOutputStream(CheckedOutputStream(outputStream, crc))
        // Layout: marker byte 126, the uuid as two longs, cleared, and the commit time. Each entry
        // then has a true flag, the key length and bytes, a type tag with its value, and a kind
        // byte. The record ends with false and the Adler32 of all preceding bytes.
        dos.writeByte(126)
        dos.writeLong(uuid.mostSignificantBits)
        dos.writeLong(uuid.leastSignificantBits)
        dos.writeBoolean(cleared)
        dos.writeLong(memoryCommitTime)
        transactionMap.forEach {
            dos.writeBoolean(true)
            with(it.key?.toByteArray(a_2.a)) {
                dos.writeInt(this?.size ?: 0)
                dos.write(this ?: ByteArray(0))
            }
            when (val keyValue = it.value.value) {
                is Int -> {
                    dos.writeByte(0)
                    dos.writeInt(keyValue)
                }
                is Long -> {
                    dos.writeByte(1)
                    dos.writeLong(keyValue)
                }
                is Float -> {
                    dos.writeByte(2)
                    dos.writeFloat(keyValue)
                }
                is Boolean -> {
                    dos.writeByte(3)
                    dos.writeBoolean(keyValue)
                }
                is String -> {
                    dos.writeByte(4)
                    val stringBytes = keyValue.toByteArray(a_2.a)
                    dos.writeInt(stringBytes.size)
                    dos.write(stringBytes)
                }
                is Set<*> -> {
                    dos.writeByte(5)
                    dos.writeInt(keyValue.size)
                    (keyValue as? Set<String?>)?.forEach { stringValue ->
                        val stringValueAsBytes = stringValue?.toByteArray(a_2.a)
                        dos.writeInt(stringValueAsBytes?.size ?: 0)
                        dos.write(stringValueAsBytes ?: ByteArray(0))
                    }
                }
                null -> dos.writeByte(6)
            }
            dos.writeByte(
                when (it.value) {
                    is StoredData -> 0
                    is ServiceContainer -> 1
                }
            )
        }
        dos.writeBoolean(false)
        // crc.value is read before this write, so the checksum covers everything up to the end
        // flag but not itself.
        dos.writeLong(crc.value)
    }

    /**
     * Orders by commit time only; for example, time 5 sorts before time 9 whatever the uuids.
     */
    override fun compareTo(other: HarmonyTransaction): Int =
        memoryCommitTime.compareTo(other.memoryCommitTime)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HarmonyTransaction) return false
        return uuid == other.uuid
    }

    override fun hashCode(): Int = uuid.hashCode()

    override fun toString(): String {
        return "HarmonyTransaction(uuid=$uuid, transactionMap=$transactionMap, " +
            "cleared=$cleared, memoryCommitTime=$memoryCommitTime)"
    }
}
