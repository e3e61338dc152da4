/*
 * State object for re-entering GameListViewModel.buildSessionList. s stores the value it receives,
 * marks label, and calls the static method again, passing the view model, four nulls and itself as
 * the last argument.
 */
package app.feature.stats;

import wg.a_2;

import rg.o_2;

import xg.c_2;

public final class BuildSessionListContinuation extends c_2 {
    public GameListViewModel spilledViewModel;
    public String spilledName;
    public Object spilledValue;
    public Object result;
    public int label;
    public final GameListViewModel viewModel;

    public BuildSessionListContinuation(GameListViewModel gameListViewModel, c_2 continuation) {
        super(continuation);
        this.viewModel = gameListViewModel;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE sets only the sign bit and keeps the other bits, so a label
        // of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object objBuildSessionList = GameListViewModel.buildSessionList(this.viewModel, null, null, null, null, this);
        // A COROUTINE_SUSPENDED result is handed back unchanged, and any other value is wrapped in
        // o_2.
        return objBuildSessionList == a_2.COROUTINE_SUSPENDED ? objBuildSessionList : new o_2(objBuildSessionList);
    }
}
