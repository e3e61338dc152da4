/*
 * Adapts a stored function into another of the same type: invoke runs the wrapped fn for its side
 * effects, discards its result, and always returns C_2.a. The id chosen at construction only
 * decides whether a null fn is tolerated; otherwise every branch behaves the same.
 */
package app.cards;

import Eg.a_2;

import rg.C_2;

/**
 * Invokes the wrapped no-argument function; variants 0 and 3 allow it to be null.
 */
public final class LambdaInvoker implements a_2 {
    /**
     * Any int is accepted, and values outside 0 to 8 fall to the default branch.
     */
    public final int id;
    public final a_2 fn;

    public LambdaInvoker(a_2 fn, int id) {
        this.id = id;
        this.fn = fn;
    }

    @Override
    public final Object invoke() {
        // For example, id 3 with a null fn returns C_2.a without calling anything.
        switch (id) {
            case 0:
                {
                    a_2 fn = this.fn;
                    if (fn != null) {
                        fn.invoke();
                    }
                    return C_2.a;
                }
            // From here on, including default, fn is called without a check, so a null fn throws
            // NullPointerException.
            case 1:
                {
                    this.fn.invoke();
                    return C_2.a;
                }
            case 2:
                {
                    this.fn.invoke();
                    return C_2.a;
                }
            case 3:
                {
                    a_2 fn = this.fn;
                    if (fn != null) {
                        fn.invoke();
                    }
                    return C_2.a;
                }
            case 4:
                {
                    this.fn.invoke();
                    return C_2.a;
                }
            case 5:
                {
                    this.fn.invoke();
                    return C_2.a;
                }
            case 6:
                {
                    this.fn.invoke();
                    return C_2.a;
                }
            case 7:
                {
                    this.fn.invoke();
                    return C_2.a;
                }
            case 8:
                {
                    this.fn.invoke();
                    return C_2.a;
                }
            default:
                {
                    this.fn.invoke();
                    return C_2.a;
                }
        }
    }
}
