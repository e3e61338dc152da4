/*
 * Resumption frame for GameDetailsViewModel.reportMissingSession. It holds the resumed result and
 * a label word, alongside slots for a text and a view model.
 */
package app.toggle;

import coroutines.Continuation2;

public final class ReportMissingSessionContinuation extends Continuation2 {
    public GameDetailsViewModel savedViewModel;
    public String savedText;
    public Object result;
    public int label;
    public final GameDetailsViewModel viewModel;

    public ReportMissingSessionContinuation(GameDetailsViewModel gameDetailsViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.viewModel = gameDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The OR sets only the sign bit of label; reportMissingSession then receives this frame
        // with a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.reportMissingSession(null, this);
    }
}
