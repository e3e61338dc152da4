package app.toggle;

public final class DefaultToggle
implements ToggleAction {
    /**
     * Four separate instances with no state. With no equals override, they differ only by
     * identity.
     */
    public static final DefaultToggle INSTANCE_A = new DefaultToggle();
    public static final DefaultToggle INSTANCE_B = new DefaultToggle();
    public static final DefaultToggle INSTANCE_C = new DefaultToggle();
    public static final DefaultToggle INSTANCE_D = new DefaultToggle();
}
