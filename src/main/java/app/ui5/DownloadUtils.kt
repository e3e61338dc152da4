/*
 * Helpers for background work, file downloads and one dialog. One helper copies typed values out
 * of a WorkData map into a Jf.f_2 builder. Another deletes a file tree depth-first. A third
 * streams a URL's body into a local file and sends every exit path through closeAll, which closes
 * the given streams and, for HTTP connections, also the error stream and the connection. The last
 * shows a one-button info dialog built from string resources.
 */
package app.ui5

import app.R
import com.urbanairship.UALog
import com.urbanairship.UAirship
import components.DialogFactory
import connection.Connections
import app.dialog.DialogConfig
import download.DownloadResult
import json.JsonData
import app.dispatch4.BaseMviFragment
import text.TitleFormatter
import work.WorkData
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.concurrent.TimeUnit
import kotlin.math.max

fun jobInfoFromData(data: WorkData): Jf.f_2 {
    val builder = Jf.f_2.a().apply {
        a = data.getString("action")
        d = JsonData.parse(data.getString("extras")).toMap()
        // Missing or non-Long values here and for initial_backoff read as 0; below, that 0 and
        // e.g. 10000 both become 30000, while 45000 stays 45000.
        g = TimeUnit.MILLISECONDS.toMillis(
            (data.values["min_delay"] as? Long) ?: 0L
        )

        // Round up to 30s as the minimum initial backoff
        f = max(
            (30000).toLong(),
            TimeUnit.MILLISECONDS.toMillis(
                (data.values["initial_backoff"] as? Long) ?: 0L
            )
        )

        c = (data.values["network_required"] as? Boolean) ?: false
        b = data.getString("component")
        e = (data.values["conflict_strategy"] as? Int) ?: 0
        // rate_limit_ids is parsed as a JSON list, and each entry's string form is added to h in
        // list order.
        JsonData.parse(data.getString("rate_limit_ids")).toList().let { jsonIds ->
            jsonIds.values.forEach { id ->
                this.h.add(id.asString())
            }
        }
    }

    return builder.a()
}

/**
 * Returns false for a missing path; for a directory, its children are removed first because a
 * non-empty directory cannot be deleted.
 */
fun deleteRecursively(file: File): Boolean {
    if (!file.exists()) {
        return false
    }

    if (!file.isDirectory) {
        return file.delete()
    }

    file.listFiles()?.let { files ->
        for (child in files) {
            // Stops at the first child that fails, leaving the rest and the directory in place; a
            // null listing skips straight to deleting the directory.
            if (!deleteRecursively(child)) {
                return false
            }
        }
    }

    return file.delete()
}

/**
 * Any Exception deletes the partial file, is logged and ends in a false result; other Throwables
 * are rethrown after cleanup.
 */
fun downloadToFile(url: URL, rulesFile: File): DownloadResult {
    UALog.v("Downloading file from: %s to: %s", url, rulesFile.absolutePath)

    var outputStream: FileOutputStream? = null
    var inputStream: InputStream? = null
    var connection: URLConnection? = null
    try {
        connection = Connections.open(UAirship.b(), url)
        connection.connectTimeout = 2000
        connection.useCaches = true

        if (connection is HttpURLConnection) {
            // A non-success HTTP status returns before the body is read, so the target file is
            // never opened.
            if (!isSuccessStatus(connection.responseCode)) {
                closeAll(connection)
                return DownloadResult(false, false)
            }
        }

        inputStream = connection.inputStream
        if (inputStream == null) {
            closeAll(connection, inputStream)
            return DownloadResult(false, false)
        }

        outputStream = FileOutputStream(rulesFile)
        val read = ByteArray(1024)
        var count: Int
        // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
        while ((inputStream.read(read).also { count = it }) != -1) {
            outputStream.write(read, 0, count)
        }
        outputStream.close()
        inputStream.close()
        closeAll(connection, inputStream, outputStream)
        return DownloadResult(true, false)
    } catch (e: Exception) {
        rulesFile.delete()
        UALog.e(e, "Failed to download file from: %s", url)
    } catch (t: Throwable) {
        closeAll(connection, inputStream, outputStream)
        throw t
    }

    closeAll(connection, inputStream, outputStream)
    return DownloadResult(false, false)
}

/**
 * Each close error is logged and does not stop the remaining closes; only HTTP connections are
 * disconnected.
 */
fun closeAll(connection: URLConnection?, vararg closeables: Closeable?) {
    for (closeable in closeables) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: Exception) {
                UALog.e(e)
            }
        }
    }

    if (connection is HttpURLConnection) {
        if (connection.errorStream != null) {
            try {
                connection.errorStream.close()
            } catch (e: Exception) {
                UALog.e(e)
            }
        }

        connection.disconnect()
    }
}

fun showEventRegistrationInfo(fragment: BaseMviFragment) {
    val appName = fragment.getString(R.string.app_name)
    // The title is the app name passed through TitleFormatter; the message and button text are
    // fixed string resources.
    val title = TitleFormatter.format(appName)
    val message = fragment.getString(R.string.register_for_event_info)
    val positiveButton = fragment.getString(R.string.ok)

    val dialog = DialogFactory.create(
        DialogConfig(
            title = title,
            message = message,
            positiveText = positiveButton,
            icon = R.drawable.ic_push_notification_info,
            reportingContext = "event_registration_info_dialog"
        )
    )
    dialog.p0(fragment.q(), null)
}
