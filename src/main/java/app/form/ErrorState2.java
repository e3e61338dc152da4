/*
 * Singleton UiState. StateCollector gives it no branch of its own, only the color and render
 * steps.
 */
package app.form;

public final class ErrorState2 extends UiState {
    public static final ErrorState2 INSTANCE = new ErrorState2(2131100501);

    public ErrorState2(int resId) {
        super(resId);
    }
}
