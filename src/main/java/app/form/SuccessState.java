/*
 * Singleton UiState. StateCollector handles it by passing v_2.a to showItems in place of a list.
 */
package app.form;

public final class SuccessState extends UiState {
    public static final SuccessState INSTANCE = new SuccessState(2131100501);

    public SuccessState(int resId) {
        super(resId);
    }
}
