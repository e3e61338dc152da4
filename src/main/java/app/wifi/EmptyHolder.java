/*
 * Stateless final class whose only constructor takes no arguments and does nothing.
 */
package app.wifi;

public final class EmptyHolder {

    public EmptyHolder() {
    }
}
