/*
 * Holds a fixed list of five game modes, in order from WARM_UP to PGA_SHOW_GAME.
 */
package app.recap;

import com.dralatia.library.enums.GameMode;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class GameModeConstants {
    public static final List gameModes =
            CollectionsKt.listOf(new GameMode[]{GameMode.WARM_UP, GameMode.MY_PRACTICE, GameMode.LONG_DRIVE, GameMode.ASSESSMENT, GameMode.PGA_SHOW_GAME});
}
