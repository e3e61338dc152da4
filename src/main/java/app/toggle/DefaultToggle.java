/*
 * Four data-less toggle actions; without an equals override, each constant equals only itself.
 */
package app.toggle;

public final class DefaultToggle
implements ToggleAction {
    public static final DefaultToggle CLOSE = new DefaultToggle();
    public static final DefaultToggle SUMMARY = new DefaultToggle();
    public static final DefaultToggle APPROACH = new DefaultToggle();
    public static final DefaultToggle TEE_SHOTS = new DefaultToggle();
}
