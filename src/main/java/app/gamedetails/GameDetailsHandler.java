package app.gamedetails;

import com.dralatia.library.gameDetails.pgaShowGame.ui.PGAShowGameDetailsFragment;

import app.toggle.DefaultToggle;
import kotlin.coroutines.Continuation;

/**
 * Maps type to the toggle sent to the fragment: 0 sends FIRST, 1 sends THIRD, and any other value
 * sends SECOND.
 */
public final class GameDetailsHandler implements bi.i {
    public final int type;
    public final PGAShowGameDetailsFragment fragment;

    public GameDetailsHandler(PGAShowGameDetailsFragment gameDetailsFragment, int i) {
        this.type = i;
        this.fragment = gameDetailsFragment;
    }

    @Override
    public final Object a(Object obj, Continuation continuation) {
        int i = this.type;
        if (i == 0) {
            DefaultToggle defaultToggle = DefaultToggle.FIRST;
            Object result = this.fragment.sendIntent(defaultToggle, continuation);
            return result == wg.a_2.COROUTINE_SUSPENDED ? result : rg.C_2.a;
        } else if (i != 1) {
            DefaultToggle defaultToggle2 = DefaultToggle.SECOND;
            Object result2 = this.fragment.sendIntent(defaultToggle2, continuation);
            return result2 == wg.a_2.COROUTINE_SUSPENDED ? result2 : rg.C_2.a;
        } else {
            DefaultToggle defaultToggle3 = DefaultToggle.THIRD;
            Object result3 = this.fragment.sendIntent(defaultToggle3, continuation);
            return result3 == wg.a_2.COROUTINE_SUSPENDED ? result3 : rg.C_2.a;
        }
    }
}
