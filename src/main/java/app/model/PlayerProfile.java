package app.model;

import android.os.Parcelable;

import time.Timestamp;

import com.dralatia.library.view.model.SkillLevel;

/**
 * Subclass of Parcelable identifying a player profile
 */

public interface PlayerProfile extends Parcelable {
    /**
     * A skill level of a player
     */
    SkillLevel getSkillLevel();

    /**
     * Returns when the profile was created.
     */
    Timestamp getCreatedOn();
}
