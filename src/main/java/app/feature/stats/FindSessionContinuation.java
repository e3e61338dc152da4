/*
 * Re-entry state for GameDetailsViewModel.findSessionById. s records the value it is given, sets
 * the sign bit of label, and returns the result of findSessionById(null, this). s itself reads
 * neither spilled field.
 */
package app.feature.stats;

import xg.c_2;

public final class FindSessionContinuation extends c_2 {
    public Object spilledValue;
    public String spilledId;
    public Object result;
    public int label;
    public final GameDetailsViewModel viewModel;

    public FindSessionContinuation(GameDetailsViewModel gameDetailsViewModel, c_2 continuation) {
        super(continuation);
        this.viewModel = gameDetailsViewModel;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.findSessionById(null, this);
    }
}
