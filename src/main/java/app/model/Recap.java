package app.model;

/**
 * Base for game mode recaps; each must supply its RecapData.
 */
public abstract class Recap {

    public abstract RecapData getRecapData();

}
