package app.model

import android.os.Parcelable
import com.dralatia.library.view.model.SkillLevel
import org.threeten.bp.OffsetDateTime

/** Declares a player profile's skill and creation time as properties, so the Kotlin profiles can override them. */
interface PlayerProfileBase : Parcelable {
    val skillLevel: SkillLevel
    val createdOn: OffsetDateTime
}
