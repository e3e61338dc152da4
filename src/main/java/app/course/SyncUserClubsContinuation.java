/*
 * Resume state for UserClubRepository.syncUserClubs, with L$0 as a saved slot. invokeSuspend
 * stores the resumed value and re-enters syncUserClubs with this object.
 */
package app.course;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncUserClubsContinuation extends ContinuationImpl {
    public Object L$0;
    public final UserClubRepository source;
    public int label;
    public Object value;

    public SyncUserClubsContinuation(UserClubRepository userClubRepository, ContinuationImpl completion) {
        super(completion);
        this.source = userClubRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.value = $result;
        this.label |= Integer.MIN_VALUE;
        // Whatever syncUserClubs returns is passed up without wrapping.
        return this.source.syncUserClubs(this);
    }
}
