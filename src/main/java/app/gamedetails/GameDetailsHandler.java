/*
 * Collects a flow and, for every emitted value, forwards one fixed toggle to the game-details
 * fragment through sendIntent, the toggle being picked by the type given at construction. The
 * emitted value itself is ignored; only the emission triggers the call.
 */
package app.gamedetails;

import com.dralatia.library.gameDetails.pgaShowGame.ui.PGAShowGameDetailsFragment;

import app.toggle.DefaultToggle;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Maps type to the toggle sent to the fragment: 0 sends SUMMARY, 1 sends APPROACH, and any other
 * value sends TEE_SHOTS.
 */
public final class GameDetailsHandler implements FlowCollector<Object> {
    public final int type;
    public final PGAShowGameDetailsFragment fragment;

    public GameDetailsHandler(PGAShowGameDetailsFragment gameDetailsFragment, int type) {
        this.type = type;
        this.fragment = gameDetailsFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.type;
        if (i == 0) {
            DefaultToggle defaultToggle = DefaultToggle.SUMMARY;
            Object result = this.fragment.sendIntent(defaultToggle, continuation);
            // If sendIntent suspends, the suspension marker is handed back so the coroutine
            // machinery resumes this emit later; otherwise emit completes with Unit.
            return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
        } else if (i != 1) {
            DefaultToggle defaultToggle2 = DefaultToggle.TEE_SHOTS;
            Object result2 = this.fragment.sendIntent(defaultToggle2, continuation);
            return result2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result2 : Unit.INSTANCE;
        } else {
            DefaultToggle defaultToggle3 = DefaultToggle.APPROACH;
            Object result3 = this.fragment.sendIntent(defaultToggle3, continuation);
            return result3 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result3 : Unit.INSTANCE;
        }
    }
}
