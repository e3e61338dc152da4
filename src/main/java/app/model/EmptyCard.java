package app.model;

/**
 * Implementation of Card interface that represents an empty card
 * @see Card
 */
public final class EmptyCard implements Card {

    /**
     * EmptyCard holds no state, so this one shared instance is enough.
     */
    public static final EmptyCard INSTANCE = new EmptyCard();

}
