/*
 * Resumes FormField.collectSharedState with itself after storing the incoming result and flagging
 * label.
 */
package app.form;

public final class CollectContinuation extends xg.c_2 {
   public int label;
   public final FormField screen;
   public Object result;

    public CollectContinuation(FormField screen, xg.c_2 completion) {
        super(completion);
        this.screen = screen;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        FormField.collectSharedState(this.screen, this);
        // The value of collectSharedState is discarded, so s reports COROUTINE_SUSPENDED to its
        // caller every time.
        return wg.a_2.COROUTINE_SUSPENDED;
    }
}
