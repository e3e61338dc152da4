package app.dralatia.mappers;

public final class EmptyCallback implements Callback {
    /**
     * Single shared instance that declares no members of its own.
     */
    public static final EmptyCallback INSTANCE = new EmptyCallback();
}
