/*
 * Resumable frame for AssignmentRepository.updateAssignments. The keys array and repository are
 * kept across a suspension, and invokeSuspend stores the outcome, flags resumption through the
 * sign bit and re-enters that call.
 */
package app.coroutines;

import app.continuation.Continuation2;

public final class SourceKeysContinuation extends Continuation2 {
   public AssignmentRepository repository;
   public String[] keys;
   public Object result;
   public int label;
   public final AssignmentRepository owner;

   public SourceKeysContinuation(AssignmentRepository owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return this.owner.updateAssignments(null, this);
   }
}
