/*
 * Generic single-method contract that returns a value of type T.
 */
package app.ui.style;

public interface ValueSupplier<T> {
    public T getValue2();
}
