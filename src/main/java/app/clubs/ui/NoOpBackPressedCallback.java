package app.clubs.ui;

/**
 * Back-press callback whose handler ignores the press.
 */
public final class NoOpBackPressedCallback extends androidx.activity.OnBackPressedCallback {
   
    // Swallows the back press without doing anything.
    @Override
    public final void handleOnBackPressed() {
        

    }

    /**
     * z is passed unchanged to the superclass constructor.
     */
    public NoOpBackPressedCallback(boolean z) {
        super(z);
   
    }
}
