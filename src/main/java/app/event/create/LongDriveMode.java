/*
 * A CreateEventConfiguration for GameMode.LONG_DRIVE with id 10, shared through the static
 * longDrive instance.
 */
package app.event.create;

import app.config.CreateEventConfiguration;
import com.dralatia.library.enums.GameMode;

public final class LongDriveMode extends CreateEventConfiguration {
    public static final LongDriveMode longDrive;

    public LongDriveMode(int id, GameMode gameMode) {
        super(id, gameMode);
    }

    static {
        LongDriveMode longDriveMode = new LongDriveMode(10, GameMode.LONG_DRIVE);
        longDrive = longDriveMode;
    }

    @Override
    public final String toString() {
        return "LongDrive";
    }

    @Override
    public final int hashCode() {
        return -905666801;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality ignores id and game mode, so any two LongDriveMode objects compare equal, which
        // agrees with the constant hashCode.
        if (this == obj) {
            return true;
        }
        return obj instanceof LongDriveMode;
    }
}
