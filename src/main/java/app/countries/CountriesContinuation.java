/*
 * Holds label, result and the fields source, first, second, list and parent, which
 * ConfigStore.load can fill between calls. s stores the delivered object, sets the sign bit of
 * label, and calls load again with null and this object.
 */
package app.countries;

import app.flow.w0_2;

import kotlin.coroutines.Continuation;

public final class CountriesContinuation extends xg.c_2 {
    public Object result;
    public int label;
    public bi.i source;
    public Object first;
    public Object second;
    public w0_2 list;
    public CountriesContinuation parent;
    public final ConfigStore configStore;

    public CountriesContinuation(ConfigStore configStore, Continuation continuation) {
        super(continuation);
        this.configStore = configStore;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return configStore.load(null, this);
    }
}
