/*
 * Keeps one state object built from ApproachData.initial and returns it from getState. fetch
 * accepts only a null Callback and returns C_2.a at once.
 */
package app.clubdetails;

import app.shots.args.Callback;
import app.shots.flow.ShotFetchCoroutine;
import app.shots.flow.ViewModelBase;

import app.flow.r_2;
import app.flow.u0;
import app.flow.w0_2;

import rg.C_2;

public final class AddClubState extends ViewModelBase {
    public final w0_2 state;

    public AddClubState() {
        this.state = r_2.c(ApproachData.initial);
    }

    @Override
    public final Object fetch(Callback params, ShotFetchCoroutine continuation) {
        // Any non-null params throws ClassCastException, so callers must pass null.
        if (params != null) {
            throw new ClassCastException();
        }
        C_2 unit = C_2.a;
        return unit;
    }

    @Override
    public final u0 getState() {
        return this.state;
    }
}
