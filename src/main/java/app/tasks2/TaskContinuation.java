/*
 * Suspension state object for TaskQueue.runTask. Its fields hold the queue, task identifier, key,
 * timeout and last result across a suspension.
 */
package app.tasks2;

import Yh.y_2;

public final class TaskContinuation extends xg.c_2 {
    public TaskQueue owner;
    public PriorityTaskId identifier;
    public String key;
    public Object result;
    public int state;
    public final TaskQueue this$0;
    public y_2 timeout;

    public TaskContinuation(TaskQueue taskQueue, xg.c_2 continuation) {
        super(continuation);
        this.this$0 = taskQueue;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The top bit of state is set before re-entering runTask, so that call can tell a resume
        // from a first call.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.runTask(null, null, this);
    }
}
