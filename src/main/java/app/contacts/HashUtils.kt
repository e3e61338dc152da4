package app.contacts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import palette.AccentColors
import palette.BaseColors
import reflect.ClassParameter
import java.lang.reflect.InvocationTargetException

object HashUtils {

    /**
     * Box whose background is a radial gradient stretched horizontally by [scale].
     */
    @Composable
    fun RadialGlowBox(scale: Float = 1.5f, content: @Composable BoxScope.() -> Unit) {
        val brush = Brush.radialGradient(listOf(AccentColors.glow, BaseColors.background))
        // The outer layer stretches the gradient and the inner layer undoes the stretch for the
        // content. With scale 1.5 the inner factor is about 0.667, so the net scale is 1.0.
        Box(
            Modifier
                .graphicsLayer(scaleX = scale)
                .background(brush)
                .graphicsLayer(scaleX = 1 / scale),
            content = content
        )
    }

    /**
     * Final scrambling step: mixes three 64-bit values into a single 64-bit hash.
     *
     * Uses multiply and shift-XOR operations to ensure bits from all inputs are
     * mixed throughout the output.
     */
    fun mixHash(a: Long, b: Long, c: Long): Long {
        // Long multiplication wraps on overflow, which the mixing relies on.
        var hashVal = (a xor b) * c
        // ushr fills with zeros, so the sign bit is not smeared across the high bits.
        hashVal = hashVal xor (hashVal ushr 47)
        hashVal = hashVal xor b
        hashVal *= c
        hashVal = hashVal xor (hashVal ushr 47)
        hashVal *= c
        return hashVal
    }

    /**
     * Reads an unsigned little-endian 32-bit integer from the byte array at the given offset.
     */
    fun readInt32LE(data: ByteArray, offset: Int): Long {
        // Masking with 0xFF drops the sign extension of Byte, so the result is in 0..4294967295.
        // The method needs offset + 4 <= data.size.
        return (0 until 4).fold(0L) { acc, i ->
            acc or ((data[offset + i].toLong() and 0xFF) shl (i * 8))
        }
    }

    /**
     * Reads a signed little-endian 64-bit integer from the byte array at the given offset.
     */
    fun readInt64LE(data: ByteArray, offset: Int): Long {
        // The top byte is shifted by 56 and lands on the sign bit, so the result can be negative.
        return (0 until 8).fold(0L) { acc, i ->
            acc or ((data[offset + i].toLong() and 0xFF) shl (i * 8))
        }
    }

    /**
     * Weak hash function for 32-byte blocks.
     *
     * Reads four 64-bit values from the data and mixes them with the seeds
     * (a, b) using additions and rotations, writing two results to [output].
     *
     * @param data the byte array containing the 32 bytes to hash
     * @param offset starting position in the array
     * @param a first seed (64-bit)
     * @param b second seed (64-bit)
     * @param output receives the two result longs
     */
    fun weakHashLen32WithSeeds(
        data: ByteArray,
        offset: Int,
        a: Long,
        b: Long,
        output: LongArray
    ) {
        // Read four sequential 64-bit values
        val w = readInt64LE(data, offset)
        // All four reads together need offset + 32 <= data.size.
        val x = readInt64LE(data, offset + 8)
        val y = readInt64LE(data, offset + 16)
        val z = readInt64LE(data, offset + 24)

        // Add w to a, then rotate b + a + z right by 21
        val rotabc = a + w
        var scrambledB = (b + rotabc + z).rotateRight(21)

        // Mix x and y into the accumulation
        val xy = x + rotabc + y
        scrambledB = xy.rotateRight(44) + scrambledB

        // output must have room for at least two elements.
        output[0] = xy + z
        output[1] = scrambledB + rotabc
    }

    /**
     * Invokes a static method on a class by name.
     *
     * @param targetClass the class containing the method
     * @param methodName the name of the method to invoke
     * @param params parameter types and values
     * @return the result of invocation
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun invokeStaticMethod(targetClass: Class<*>, methodName: String, vararg params: ClassParameter): Any? {
        // Types and values keep the same order as params. A type that is not a Class throws
        // ClassCastException.
        val paramTypes = params.map { it.type as Class<*> }.toTypedArray()
        val paramValues = params.map { it.value }.toTypedArray()

        // The null receiver works only for static methods. getDeclaredMethod finds only methods
        // declared on targetClass itself, not inherited ones.
        return targetClass.getDeclaredMethod(methodName, *paramTypes).invoke(null, *paramValues)
    }
}
