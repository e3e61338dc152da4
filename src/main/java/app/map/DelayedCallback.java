/*
 * Reads the owner's listener when it runs, not when it is built, so a listener set or cleared in
 * between is honoured.
 */
package app.map;

/** Optionally reports the index to the owner's listener, then resets the owner. */
public final class DelayedCallback implements Runnable {
    public final ShuttleSelectorLayout owner;
    public final boolean notify;
    public final int code;

    public DelayedCallback(boolean notify, ShuttleSelectorLayout owner, int code) {
        this.notify = notify;
        this.owner = owner;
        this.code = code;
    }

    @Override
    public final void run() {
        boolean notify = this.notify;
        ShuttleSelectorLayout owner = this.owner;

        if (notify) {
            // A null listener skips only the report; onReset below runs whether or not notify is
            // set.
            IndexCallback callback = owner.onItemClickListener;
            if (callback != null) {
                callback.onIndex(this.code);
            }
        }
        owner.onReset();
    }
}
