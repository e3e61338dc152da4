/*
 * Turns a nullable stance id into a Stance by comparing it with the ids of NONE, RIGHT and LEFT. A
 * null, the NONE id or any unmatched id all give Stance.NONE, so the result is never null.
 */
package app.dralatia.mappers;

import com.dralatia.library.enums.Stance;

public final class StanceMapper {
    public static Stance fromId(Integer num) {
        if (num != null) {
            Stance stance = Stance.NONE;
            if (num.intValue() != stance.getId()) {
                if (num.intValue() == Stance.RIGHT.getId()) {
                    return Stance.RIGHT;
                }
                if (num.intValue() == Stance.LEFT.getId()) {
                    return Stance.LEFT;
                }
                return Stance.NONE;
            }
        }
        return Stance.NONE;
    }
}
