/*
 * Holds the ServiceModule it is built with and declares nothing beyond that field and its
 * constructor.
 */
package app.di;

public final class HelperComponent implements Ld.ClientRunnable, og.a_2 {
    public final ServiceModule parent;

    public HelperComponent(ServiceModule moduleProvider) {
        this.parent = moduleProvider;
    }
}
