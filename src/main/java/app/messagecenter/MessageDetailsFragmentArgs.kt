/*
 * Holds the two navigation arguments for a message's details and rebuilds them from a Bundle,
 * throwing IllegalArgumentException when either key is missing or holds null.
 */
package app.messagecenter

import android.os.Bundle
import androidx.navigation.NavArgs

data class MessageDetailsFragmentArgs(
    val messageId: String,
    val title: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageDetailsFragmentArgs {
            // Makes the bundle unparcel its contents with this app's class loader.
            bundle.setClassLoader(MessageDetailsFragmentArgs::class.java.classLoader)
            // A missing key and a key explicitly set to null are reported as different errors.
            val __messageId: String?
            if (bundle.containsKey("message_id")) {
                __messageId = bundle.getString("message_id")
                if (__messageId == null) {
                    throw IllegalArgumentException("Argument \"message_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"message_id\" is missing and does not have an android:defaultValue")
            }
            val __title: String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // message_id is checked before title, so a bundle lacking both reports only
            // message_id.
            return MessageDetailsFragmentArgs(__messageId, __title)
        }
    }
}
