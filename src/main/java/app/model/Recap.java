/*
 * Base for recaps; each subclass supplies the RecapData it summarizes.
 */
package app.model;

public abstract class Recap extends RecapBase {

    public abstract RecapData getRecapData();

}
