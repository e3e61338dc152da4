/*
 * Two-state theme option whose mode picks both the enabled flag and a color resource.
 */
package app.sessionlist;

public final class ThemeOption implements ThemeChoice {
    public static final ThemeOption DISABLED = new ThemeOption(0);
    public static final ThemeOption ENABLED = new ThemeOption(1);
    /**
     * Only 0 counts as disabled; any other value, such as 2, acts like ENABLED.
     */
    public final int mode; // 0=DISABLED, 1=ENABLED

    public ThemeOption(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean isEnabled() {
        switch (mode) {
            case 0: return false;
            default: return true;
        }
    }

    @Override
    public final int getColorRes() {
        switch (mode) {
            case 0: return 2131100541;
            default: return 2131100491;
        }
    }
}
