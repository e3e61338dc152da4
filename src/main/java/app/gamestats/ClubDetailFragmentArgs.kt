/*
 * Reads the club detail screen's arguments back out of a Bundle. fromBundle requires a non-null
 * title and clubId, and throws IllegalArgumentException when either is missing or null. When the
 * allowEdit key is absent, it falls back to false.
 */
package app.gamestats

import android.os.Bundle
import androidx.navigation.NavArgs

data class ClubDetailFragmentArgs(
    val title: String,
    val clubId: String,
    val allowEdit: Boolean = false
) : NavArgs {
    /** allowEdit, under the name the club's page reads it. */
    val canEdit: Boolean get() = allowEdit

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClubDetailFragmentArgs {
            // The Bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = ClubDetailFragmentArgs::class.java.classLoader
            val title : String
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val clubId : String
            if (bundle.containsKey("clubId")) {
                clubId = bundle.getString("clubId")
                    ?: throw IllegalArgumentException("Argument \"clubId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"clubId\" is missing and does not have an android:defaultValue")
            }
            val allowEdit : Boolean
            // An absent key and a stored false both end as false, so the resulting args cannot
            // tell the two apart.
            allowEdit = if (bundle.containsKey("allowEdit")) {
                 bundle.getBoolean("allowEdit")
            } else {
                false
            }
            return ClubDetailFragmentArgs(title, clubId, allowEdit)
        }
    }
}
