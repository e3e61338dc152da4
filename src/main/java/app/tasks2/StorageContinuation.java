/*
 * Suspension state object for TaskQueue.awaitSlot. Its fields hold the queue, key, deadline,
 * timeout, task id, start time and last result across a suspension.
 */
package app.tasks2;

public final class StorageContinuation extends xg.c_2 {
    public TaskQueue owner;
    public Object key;
    public Object deadline;
    public Object timeout;
    public PriorityTaskId taskId;
    public long startTime;
    public Object result;
    public int state;
    public final TaskQueue this$0;

    public StorageContinuation(TaskQueue taskQueue, xg.c_2 continuation) {
        super(continuation);
        this.this$0 = taskQueue;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The top bit of state is set before re-entering awaitSlot, so that call can recognise a
        // resume.
        this.state |= Integer.MIN_VALUE;
        // Whatever awaitSlot returns, including a suspension marker, is passed straight back.
        return TaskQueue.awaitSlot(this.this$0, null, null, null, this);
    }
}
