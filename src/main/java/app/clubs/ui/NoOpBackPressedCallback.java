package app.clubs.ui;

/**
 * Back-press callback whose handler ignores the press.
 */
public final class NoOpBackPressedCallback extends e.s_2 {
   
    // Swallows the back press without doing anything.
    @Override
    public final void b() {
        

    }

    /**
     * z is passed unchanged to the superclass constructor.
     */
    public NoOpBackPressedCallback(boolean z) {
        super(z);
   
    }
}
