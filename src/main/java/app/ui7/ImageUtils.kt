package app.ui7

import android.graphics.drawable.Drawable
import app.drawable.AnimatableDrawable
import app.drawable.AnimationCallbacks
import app.drawable.DrawableProperties
import java.io.InputStream

object ImageUtils {

    const val ZERO: Int = 0

    // Checks that the string has as many chars as there are bytes and that each char matches its byte
    @JvmStatic
    fun String.startsWithBytes(byteArray: ByteArray): Boolean {
      // The lengths must be equal, so a string longer than the array returns false.
      if (byteArray.size != this.length) return false
      for (index in byteArray.indices) {
        // Only the low 8 bits of each char are compared: 'A' (65) matches byte 65, and char 0x141
        // also matches 0x41.
        if (this[index].code.toByte() != byteArray[index]) return false
      }
      return true
    }

    // Function to copy the state of one Drawable to another
    @JvmStatic
    fun copyDrawableState(to: Drawable?, from: Drawable?) {
      // Does nothing for null or identical drawables.
      if (from == null || to == null || to === from) return
      to.bounds = from.bounds
      to.changingConfigurations = from.changingConfigurations
      to.setLevel(from.level)
      // Passing false means the visibility change does not restart animations.
      to.setVisible(from.isVisible, false)
      to.setState(from.state)
    }

    // Function to convert bytes to a string
    @JvmStatic
    fun byteArrayToString(bytes: ByteArray): String {
      val result = StringBuilder()
      for (b in bytes) {
        result.append(Char(b.toInt() and 0xffff))
      }
      return result.toString()
    }

    // Reads and discards four bytes
    @JvmStatic
    fun skipFourBytes(stream: InputStream) {
      stream.run {
        read()
        read()
        read()
        read()
      }
    }

    // Skips seven bytes and, after the 0x9D 0x01 0x2A marker, reads a 16-bit little-endian width and height
    @JvmStatic
    fun readSizeAfterStartCode(stream: InputStream): Pair<Int, Int>? {
      stream.skip(7L)
      val first = stream.read() and 0xFF
      val second = stream.read() and 0xFF
      val third = stream.read() and 0xFF
      // read() returns -1 at end of stream, and masking turns it into 255, so a short stream fails
      // this check.
      if (first != 0x9D  || second != 0x01 || third != 0x2A) return null
      // Width is stored low byte first: bytes 0x80 0x02 give 0x0280, which is 640.
      val width: Int = (stream.read() and 0xFF) or ((stream.read() and 0xFF) shl 8)
      return Pair(width, ((stream.read() and 0xFF) or ((stream.read() and 0xFF) shl 8)))
    }

    // After four skipped bytes and a 0x2F marker, reads a 14-bit width and height, each stored minus one
    @JvmStatic
    fun readSizeAfterSignature(stream: InputStream): Pair<Int, Int>? {
      skipFourBytes(stream)
      if ((stream.read() and 0xFF) != 47) return null
      val widthLow = stream.read() and 0xFF
      val read = stream.read()
      val heightMiddle = stream.read() and 0xFF
      val heightHigh = stream.read()
      // Width is widthLow plus the low 6 bits of the second byte, 14 bits in all. Height is the
      // top 2 bits of the second byte, then the third byte, then the low 4 bits of the fourth. For
      // example, 0xFF with 0x3F gives width 0x3FFF + 1, which is 16384.
      return Pair(
        (widthLow or ((read and 0x3f) shl 8)) + 1,
        ((heightHigh and 0xf) shl 10 or
                (heightMiddle shl 2) or
                ((read and 0xc0) shr 6)) + 1
      )
    }

    @JvmStatic
    fun applyAlpha(color: Int, alpha: Int): Int {
      return when (alpha) {
        0xff -> color
        0x00 -> color and 0x00_FF_FF_FF

        // scale the color's alpha by the given alpha
        else ->
          (color and 0x00_FF_FF_FF) or
                  ((color ushr 24)
                          .times(alpha + (alpha shr 7))
                          .shr(8)
                          .shl(24))
      }
    }

  @JvmStatic
  fun setupDrawable(drawable: Drawable?, callback: Drawable.Callback?, callbacks: AnimationCallbacks?) {
    if (drawable == null) return
    drawable.callback = callback
    if (drawable is AnimatableDrawable) drawable.setAnimationCallbacks(callbacks)
  }

  @JvmStatic
  fun applyDrawableProperties(drawable: Drawable?, properties: DrawableProperties?) {
    if (drawable == null) return
    if (properties != null) {
      // -1 marks an unset property, which leaves the drawable's current value.
      if (properties.alpha != -1) drawable.alpha = properties.alpha
      if (properties.hasColorFilter) drawable.colorFilter = properties.colorFilter
      if (properties.dither != -1) drawable.setDither(properties.dither != ZERO)
      if (properties.filterBitmap != -1) drawable.isFilterBitmap = properties.filterBitmap != ZERO
    }
  }
}
