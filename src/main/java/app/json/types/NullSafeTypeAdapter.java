/*
 * Wraps another ValueAdapter so JSON nulls pass through in both directions without reaching it.
 * Reading consumes a null token and returns null, writing null emits a JSON null, and every other
 * value goes to the delegate.
 */
package app.json.types;

import app.json.JsonInput;
import app.json.JsonOutput;
import app.json.ValueAdapter;

public final class NullSafeTypeAdapter extends ValueAdapter {
    public final ValueAdapter delegate;

    public NullSafeTypeAdapter(ValueAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(JsonInput in) {
        // token 9 marks a JSON null
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }
        return this.delegate.read(in);
    }

    @Override
    public final void write(JsonOutput out, Object value) {
        if (value == null) {
            out.writeNull();
        } else {
            this.delegate.write(out, value);
        }
    }

    @Override
    public final String toString() {
        return this.delegate + ".nullSafe()";
    }
}
