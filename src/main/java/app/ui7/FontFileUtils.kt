package app.ui7

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.Process
import android.os.StrictMode
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.label.LabelKind
import app.textstyles.BodyStyles
import app.theme.AccentColors
import app.theme.BackgroundColors
import app.theme.Corners
import app.theme.IconSizes
import app.theme.Spacing
import app.theme.TextColors
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

/**
 * Helpers for copying font data into the cache directory and mapping it into memory,
 * plus a small label banner composable.
 */
object FontFileUtils {

    /**
     * Shows a centered row with an icon and a text, colored according to [kind].
     *
     * @param text    Text of the label.
     * @param iconRes Drawable resource id of the icon.
     * @param kind    Kind of the label, selects background and icon colors.
     */
    @Composable
    fun showLabel(text: String, iconRes: Int, kind: LabelKind) {
        // Info uses the base background, so only Warn and Success get an accent-colored banner.
        val tint = when (kind) {
            LabelKind.Info -> BackgroundColors.base
            LabelKind.Warn -> AccentColors.warning
            LabelKind.Success -> AccentColors.success
        }
        val textColor = when (kind) {
            LabelKind.Info -> TextColors.info
            LabelKind.Warn -> TextColors.warning
            LabelKind.Success -> TextColors.success
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(tint, RoundedCornerShape(Corners.label))
                .padding(vertical = Spacing.label),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(IconSizes.label),
                tint = textColor,
            )
            Spacer(Modifier.size(Spacing.label))
            // The text keeps the primary color for every kind; only the icon takes the
            // kind-specific color.
            Text(
                text = text,
                color = TextColors.primary,
                style = BodyStyles.smallStyle,
            )
        }
    }

    /**
     * Closes the given closeable object without throwing any exceptions.
     *
     * @param closeable Closeable object to close. Can be null.
     */
    fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                // Only IOException is swallowed; any other exception from close still propagates.
                closeable.close()
            } catch (e: IOException) {
                // ignore
            }
        }
    }

    /**
     * Returns true if font is written to the target file successfully.
     *
     * @param file Target file to write
     * @param resources Resources where the font file resides
     * @param resId Raw resource id of the font file
     * @return true if font is written successfully. False otherwise.
     */
    fun writeResourceToFile(file: File, resources: Resources, resId: Int): Boolean {
        var inputStream: InputStream? = null
        return try {
            // If the resource cannot be opened, the exception propagates; the finally block still
            // runs and closeQuietly accepts the null stream.
            inputStream = resources.openRawResource(resId)
            copyStreamToFile(file, inputStream)
        } finally {
            closeQuietly(inputStream)
        }
    }

    /**
     * Returns if the font file was copied successfully.
     *
     * @param file Temporary file to copy the buffer into.
     * @param inputStream Stream with bytes for the font.
     * @return true if all bytes were copied, false if an I/O error occurred.
     */
    fun copyStreamToFile(file: File, inputStream: InputStream?): Boolean {
        // Disk writes are allowed on this thread only for the copy; the old policy is put back in
        // the outer finally, even after the early returns below.
        val oldPolicy = StrictMode.allowThreadDiskWrites()
        return try {
            var fileOutputStream: FileOutputStream? = null
            try {
                // Passing false truncates any existing contents instead of appending.
                fileOutputStream = FileOutputStream(file, false)
                val buffer = ByteArray(1024)
                var readLen: Int
                // Copies in 1024-byte chunks until read reports end of stream with -1.
                while (inputStream!!.read(buffer).also { readLen = it } != -1) {
                    fileOutputStream.write(buffer, 0, readLen)
                }
                return true
            } catch (e: IOException) {
                // Only I/O errors become false; other exceptions reach the caller after both
                // finally blocks run.
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
                return false
            } finally {
                closeQuietly(fileOutputStream)
            }
        } finally {
            StrictMode.setThreadPolicy(oldPolicy)
        }
    }

    /**
     * Creates a temporary, empty file located in the cache directory.
     *
     * @return An empty File that is within the cache directory or null if creation of the file
     * failed.
     */
    fun createTempFontFile(context: Context): File? {
        val cacheDir = context.cacheDir
        if (cacheDir == null) {
            return null
        }

        // File names look like .font{pid}-{tid}-{attempt}
        val fileNamePrefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"

        val maxAttempts = 100
        for (i in 0 until maxAttempts) {
            val file = File(cacheDir, fileNamePrefix + i)
            try {
                // Atomically creates file only if current file does not exist.
                if (file.createNewFile()) {
                    return file
                }
            } catch (e: IOException) {
                // This failed, try again to create new file.
            }
        }

        // All 100 names already existed or could not be created.
        return null
    }

    /**
     * Maps the contents of [uri] into a read-only memory buffer.
     *
     * @return MappedByteBuffer holding all bytes behind [uri], or null if it could not be opened
     * or read.
     */
    fun mapUriToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
        val resolver = context.contentResolver
        try {
            // A null descriptor from the resolver is reported as null, the same as a failed open.
            val fd: ParcelFileDescriptor = resolver.openFileDescriptor(uri, "r", null) ?: return null
            // The mapping stays valid after the channel and descriptor are closed, so returning
            // from inside both use blocks is fine.
            fd.use {
                FileInputStream(fd.fileDescriptor).use { fis ->
                    val fc = fis.channel
                    val size = fc.size()
                    return fc.map(FileChannel.MapMode.READ_ONLY, 0 /* offset */, size)
                }
            }
        } catch (e: IOException) {
            // FileNotFoundException is an IOException and lands here; other exceptions propagate.
            return null
        }
    }
}
