/*
 * Suspension state object for ContactRepository.fetchContactCached. Its fields carry the
 * repository, a key, a UUID, the last result and a state word across a suspension.
 */
package app.contacts;

import java.util.UUID;

public final class HomeRangeContinuation extends xg.c_2 {
    public ContactRepository owner;
    public String key;
    public UUID uuid;
    public Object result;
    public int state;
    public final ContactRepository this$0;

    public HomeRangeContinuation(ContactRepository contactRepository, xg.c_2 continuation) {
        super(continuation);
        this.this$0 = contactRepository;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Setting the top bit of state lets fetchContactCached tell this resume apart from a first
        // call.
        this.state |= Integer.MIN_VALUE;
        Object fetched = ContactRepository.fetchContactCached(this.this$0, null, null, this);
        // A suspension marker passes through unchanged. Any other result is wrapped in rg.o_2.
        return fetched == wg.a_2.COROUTINE_SUSPENDED ? fetched : new rg.o_2(fetched);
    }
}
