/*
 * Resume state for UserClubRepository.fetchRemoteClub, with L$0 as a saved slot. invokeSuspend
 * stores the resumed value and re-enters fetchRemoteClub.
 */
package app.course;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchRemoteClubContinuation extends ContinuationImpl {
    public Object L$0;
    public final UserClubRepository source;
    public int label;
    public Object value;

    public FetchRemoteClubContinuation(UserClubRepository userClubRepository, ContinuationImpl completion) {
        super(completion);
        this.source = userClubRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.value = $result;
        this.label |= Integer.MIN_VALUE;
        // The callee's reply is returned unwrapped, whether it is the suspended marker or a
        // result.
        return this.source.fetchRemoteClub(0, this);
    }
}
