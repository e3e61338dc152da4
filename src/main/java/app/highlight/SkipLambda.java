package app.highlight;

import app.dispatch.Composer;
import app.functions.SuspendFunction2;
import app.core.Unit;

/**
 * Holds no state, so one shared instance serves every caller. It renders nothing itself.
 */
public final class SkipLambda implements SuspendFunction2 {
    public static final SkipLambda instance = new SkipLambda();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Skips the group when the inputs are unchanged and skipping is allowed.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
