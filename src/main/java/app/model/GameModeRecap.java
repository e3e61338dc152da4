/*
 * Summary of one game mode's sessions together with the total of shots traced across them,
 * compared, hashed and printed by both fields.
 */
package app.model;

import java.util.ArrayList;


/**
 * A recap of the sessions of a game mode
 */
public final class GameModeRecap {
    /**
     * The recapped sessions
     */
    public final ArrayList sessions;

    /**
     * Total number of shots traced across the recapped sessions
     */
    public final int tracedShots;

    /**
     * Arguments run tracedShots then sessions, the reverse of the field order used by equals,
     * hashCode and toString.
     */
    public GameModeRecap(int tracedShots, ArrayList sessions) {
        this.sessions = sessions;
        this.tracedShots = tracedShots;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameModeRecap)) {
            return false;
        }
        GameModeRecap gameModeRecap = (GameModeRecap) obj;
        // sessions must be non-null; the lists are compared element by element in order.
        if (!this.sessions.equals(gameModeRecap.sessions)) {
            return false;
        }
        if (this.tracedShots != gameModeRecap.tracedShots) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: tracedShots 5 with an empty sessions list, whose hash is 1, gives 1*31 + 5 =
        // 36.
        return Integer.hashCode(this.tracedShots) +
               (this.sessions.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GameModeRecap(sessions=");
        sb.append(this.sessions);
        sb.append(", tracedShots=");
        return sb.append(this.tracedShots).append(")").toString();
    }
}
