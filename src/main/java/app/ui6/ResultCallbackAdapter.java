/*
 * Forwards one outcome per callback to the wrapped i. g turns its exception into a failure. h
 * sends its error as a failure if one is present, otherwise an EmptyResponseException failure for
 * a null response, and otherwise the response itself.
 */
package app.ui6;

import errors.EmptyResponseException;

import qi.C_2;
import qi.f_2;
import qi.l;

import rg.n_2;

import t7.d_2;

import app.ui5.ResultUtils;

import vg.i;

public final class ResultCallbackAdapter implements d_2, l {
    public final i callback;

    public ResultCallbackAdapter(i continuation) {
        this.callback = continuation;
    }

    @Override
    public void g(Exception error) {
        n_2 failure = ResultUtils.toFailure(error);
        this.callback.j(failure);
    }

    @Override
    public void h(C_2 response, f_2 authException) {
        // The error is checked first, so a non-null response that arrives together with an error
        // is still reported as a failure.
        if (authException != null) {
            n_2 failure = ResultUtils.toFailure(authException);
            this.callback.j(failure);
        } else if (response == null) {
            n_2 emptyFailure = ResultUtils.toFailure(EmptyResponseException.INSTANCE);
            this.callback.j(emptyFailure);
        } else {
            this.callback.j(response);
        }
    }
}
