package app.model

import android.os.Parcelable
import com.dralatia.library.view.model.SkillLevel
import org.threeten.bp.OffsetDateTime as Timestamp

/**
 * Subclass of Parcelable identifying a player profile
 */
sealed interface PlayerProfile : Parcelable {
    /**
     * A skill level of a player
     */
    val skillLevel: SkillLevel

    /**
     * Returns when the profile was created.
     */
    val createdOn: Timestamp
}
