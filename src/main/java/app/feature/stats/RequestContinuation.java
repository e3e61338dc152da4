/*
 * Re-entry holder for the static SessionRepository.request. s stores its argument and marks
 * label's sign bit, then calls request with the bound repository, 0 and itself, returning the
 * result unchanged.
 */
package app.feature.stats;

import app.contacts.SessionRepository;

import xg.c_2;

public final class RequestContinuation extends c_2 {
    public Object result;
    public int label;
    public final SessionRepository repository;

    public RequestContinuation(SessionRepository sessionRepository, c_2 continuation) {
        super(continuation);
        this.repository = sessionRepository;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SessionRepository.request(this.repository, 0, this);
    }
}
