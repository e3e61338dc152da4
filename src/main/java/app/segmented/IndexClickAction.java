/*
 * No-argument callback that boxes its fixed index as an Integer and forwards it to a one-argument
 * handler, so the handler receives that position.
 */
package app.segmented;

import app.functions.Function0;
import app.functions.Function1;

import app.lang.Unit;

public final class IndexClickAction implements Function0 {
    public final Function1 onClick;
    public final int index;

    public IndexClickAction(int index, Function1 onClick) {
        this.onClick = onClick;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Integer boxedIndex = Integer.valueOf(this.index);
        this.onClick.invoke(boxedIndex);
        return Unit.INSTANCE;
    }
}
