package app.recap;

import com.dralatia.library.enums.GameMode;

import java.util.List;

import collections.CollectionIndex;

public abstract class GameModeConstants {
    /**
     * The five game modes in a fixed order, with warm up first.
     */
    public static final List gameModes =
            CollectionIndex.listOf(new GameMode[]{GameMode.WARM_UP, GameMode.MY_PRACTICE, GameMode.LONG_DRIVE, GameMode.ASSESSMENT, GameMode.PGA_SHOW_GAME});
}
