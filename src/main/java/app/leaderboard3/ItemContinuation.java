/*
 * Suspension record for TypedDelegate.mapCategoriesToTees. label holds the resume point and result
 * the resumed value, while title and items are slots kept across suspensions. invokeSuspend
 * re-enters that method with null arguments and this object as the continuation.
 */
package app.leaderboard3;

import app.ui4.TypedDelegate;
import java.util.List;
import app.coroutines.ResumableContinuation;

public final class ItemContinuation extends ResumableContinuation {
    public Object result;
    public int label;
    public final TypedDelegate owner;
    public String title;
    public List items;

    public ItemContinuation(TypedDelegate owner, ResumableContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the state machine as resumed before re-entering it.
        this.label |= Integer.MIN_VALUE;
        return this.owner.mapCategoriesToTees(null, null, this);
    }
}
