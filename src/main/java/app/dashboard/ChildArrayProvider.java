/*
 * Supplies a new Object array with one slot per child Flow, e.g. three slots for three children,
 * allocating a new array on each invoke whatever the variant.
 */
package app.dashboard;

import Eg.Function0;

import app.flow.Flow;

public final class ChildArrayProvider implements Function0 {
    public final int variant;
    public final Flow[] children;

    public ChildArrayProvider(Flow[] childArray, int i) {
        this.variant = i;
        this.children = childArray;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return new Object[this.children.length];
            default:
                return new Object[this.children.length];
        }
    }
}
