/*
 * A no-argument callback that starts a coroutine in the fragment's lifecycle scope to send a
 * summary request: type 0 uses SummaryRequestSender and every other type uses
 * SummaryRequestRetrySender. invoke returns Unit right after launching, without waiting for the
 * request to finish.
 */
package app.gamedetails;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.dralatia.library.gameDetails.pgaShowGame.ui.PGAShowGameDetailsFragment;

public final class GameDetailsLauncher implements Function0<Unit> {
    public final int type;
    public final PGAShowGameDetailsFragment fragment;

    public GameDetailsLauncher(PGAShowGameDetailsFragment gameDetailsFragment, int type) {
        this.type = type;
        this.fragment = gameDetailsFragment;
    }

    @Override
    public final Unit invoke() {
        int i = this.type;
        if (i == 0) {
            PGAShowGameDetailsFragment gameDetailsFragment = this.fragment;
            // Launched in the fragment's lifecycle scope, so the work is cancelled when that
            // lifecycle is destroyed; a fresh sender is created on each invocation.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(gameDetailsFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SummaryRequestSender(gameDetailsFragment).invoke(continuation));
            return Unit.INSTANCE;
        } else {
            PGAShowGameDetailsFragment gameDetailsFragment2 = this.fragment;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(gameDetailsFragment2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SummaryRequestRetrySender(gameDetailsFragment2).invoke(continuation));
            return Unit.INSTANCE;
        }
    }
}
