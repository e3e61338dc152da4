package app.model;

import android.os.Parcelable;

import org.threeten.bp.OffsetDateTime;

import com.dralatia.library.view.model.SkillLevel;

/**
 * Subclass of Parcelable identifying a player profile
 */

public interface PlayerProfile extends PlayerProfileBase {
    /**
     * A skill level of a player
     */
    SkillLevel getSkillLevel();

    /**
     * Returns when the profile was created.
     */
    OffsetDateTime getCreatedOn();
}
