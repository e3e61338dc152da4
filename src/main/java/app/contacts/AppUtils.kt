/*
 * Holds shared helpers in a companion object: a composable that lays out a centred message block,
 * a connection opener that may try to install a network security provider on first use before
 * returning an instrumented URLConnection, and a lenient string formatter. The connection opener
 * runs its one-time setup under a lock on the AppUtils class. It records the outcome in
 * securityProviderInstalled, so later calls go straight to opening the connection. lenientFormat
 * turns each argument into a string through lenientToString, which describes a throwing toString
 * instead of letting the exception escape.
 */
package app.contacts

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.highlight.ButtonSize
import app.highlight.ButtonVariant
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.urbanairship.UALog
import components.AppButton
import design.AppColors
import design.IconSizes
import design.Spacing
import model.MessageAction
import platform.AppInfoProvider
import platform.PlayServices
import typography.AppTypography
import java.io.IOException
import java.net.URL
import java.net.URLConnection
import java.util.logging.Level
import java.util.logging.Logger

class AppUtils {

    companion object {
        /**
         * Stays false after a recoverable install failure, so the next openSecureConnection call
         * tries again; every other outcome, including the metadata switch being off, sets it true.
         */
        var securityProviderInstalled = false

        @Composable
        fun InfoMessage(
            icon: Int? = null,
            title: String,
            message: String,
            action: MessageAction? = null
        ) {
            // Items stack top to bottom and are centred horizontally; the icon appears only when a
            // resource id is given, but the spacer below it is always added.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                if (icon != null) {
                    Icon(painterResource(icon), "", Modifier.size(IconSizes.large), AppColors.iconTint)
                }
                Spacer(Modifier.size(Spacing.small))
                Text(title, color = AppColors.textPrimary, style = AppTypography.title.medium)
                Spacer(Modifier.size(Spacing.medium))
                Text(
                    message,
                    color = AppColors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTypography.body.regular
                )
                if (action != null) {
                    Spacer(Modifier.size(Spacing.large))
                    AppButton(
                        text = action.label,
                        variant = ButtonVariant.Link,
                        size = ButtonSize.Large,
                        iconRes = 2131231279,
                        onClick = action.onClick
                    )
                }
            }
        }

        @Throws(IOException::class)
        fun openSecureConnection(context: Context?, url: URL): URLConnection {
            // Locking on the class makes the first-time check run under a single lock, so two
            // threads cannot both attempt the install; opening the connection happens outside the
            // lock.
            synchronized(AppUtils::class.java) {
                if (!securityProviderInstalled) {
                    // Installs the network security provider once when enabled in the manifest metadata
                    val applicationInfo: ApplicationInfo? = AppInfoProvider.get()
                    val metaData = applicationInfo?.metaData
                    if (metaData != null && metaData.getBoolean(
                            "com.urbanairship.INSTALL_NETWORK_SECURITY_PROVIDER",
                            false
                        )
                    ) {
                        // The two class probes below run only while o0_2.b is still null; once it
                        // holds true or false, later attempts reuse that value.
                        if (androidx.datastore.preferences.protobuf.o0_2.b == null) {
                            if (PlayServices.available == null) {
                                try {
                                    // Fails with ClassNotFoundException when the dependency is missing
                                    F6.i.e
                                    PlayServices.available = true
                                } catch (e: ClassNotFoundException) {
                                    PlayServices.available = false
                                }
                            }
                            // A null or false availability both set o0_2.b to false, so the call
                            // below is skipped and status becomes 2.
                            if (PlayServices.available != true) {
                                androidx.datastore.preferences.protobuf.o0_2.b = false
                            } else {
                                try {
                                    p7.a_2.a
                                    androidx.datastore.preferences.protobuf.o0_2.b = true
                                } catch (e: ClassNotFoundException) {
                                    androidx.datastore.preferences.protobuf.o0_2.b = false
                                }
                            }
                        }
                        // 0: installed, 1: recoverable failure, 2: failure
                        val status = if (androidx.datastore.preferences.protobuf.o0_2.b == true) {
                            try {
                                p7.a_2.a(context)
                                0
                            } catch (e: F6.h_2) {
                                1
                            } catch (e: F6.g_2) {
                                2
                            }
                        } else {
                            2
                        }
                        // Example: when p7.a_2.a(context) throws F6.h_2, status is 1, only a log
                        // line is written and the flag stays false, so the whole metadata check
                        // repeats on the next connection.
                        when (status) {
                            0 -> {
                                UALog.i("Network Security Provider installed.")
                                securityProviderInstalled = true
                            }
                            1 -> UALog.i("Network Security Provider failed to install with a recoverable error.")
                            2 -> {
                                UALog.i("Network Security Provider failed to install.")
                                securityProviderInstalled = true
                            }
                        }
                    } else {
                        // With no metadata, or with the switch absent or false, no install is
                        // attempted and the flag is set so this check is not made again.
                        securityProviderInstalled = true
                    }
                }
            }
            // Runs on every call, whatever the install outcome; an IOException from openConnection
            // reaches the caller.
            return FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
        }

        /**
         * The template has no %s placeholder, so the loop finds none and every argument lands in
         * the bracketed tail; for example, lenientFormat("a", 7) returns "expected a non-null
         * reference [a, 7]", and with no arguments the bare template is returned.
         */
        fun lenientFormat(vararg args: Any?): String {
            val template = "expected a non-null reference"

            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (i in values.indices) {
                values[i] = lenientToString(values[i])
            }

            // start substituting the arguments into the '%s' placeholders
            val builder = StringBuilder(template.length + 16 * values.size)
            var templateStart = 0
            var i = 0
            while (i < values.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i++])
                templateStart = placeholderStart + 2
            }
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < values.size) {
                builder.append(" [")
                builder.append(values[i++])
                while (i < values.size) {
                    builder.append(", ")
                    builder.append(values[i++])
                }
                builder.append(']')
            }

            return builder.toString()
        }

        /**
         * Null becomes the text null. If toString throws an Exception, a warning is logged and the
         * result is built from the class name and the hex identity hash, in the form <name@hash
         * threw ExceptionClass>, so one bad argument does not abort formatting.
         */
        private fun lenientToString(o: Any?): String {
            if (o == null) {
                return "null"
            }
            return try {
                o.toString()
            } catch (e: Exception) {
                val objectToString = o.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(o))
                Logger.getLogger("com.google.common.base.Strings").logp(
                    Level.WARNING,
                    "com.google.common.base.Strings",
                    "lenientToString",
                    "Exception during lenientFormat for " + objectToString,
                    e
                )
                "<" +
                        objectToString +
                        " threw " +
                        e.javaClass.name +
                        ">"
            }
        }
    }
}
