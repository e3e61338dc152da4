/*
 * Finds the GameMode whose server id equals the given int by scanning the entries in declaration
 * order; returns the first match, or null if none matches.
 */
package app.dralatia.mappers;

import com.dralatia.library.enums.GameMode;

import java.util.Iterator;

public final class GameModeUtil {
    public static GameMode fromServerId(int i) {
        Iterator it = GameMode.getEntries().iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((GameMode) next).getServerId() == i) {
                return (GameMode) next;
            }
        }
        return null;
    }
}
