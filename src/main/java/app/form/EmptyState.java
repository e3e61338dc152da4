/*
 * Singleton UiState that shares its resource id with ErrorState2 and SuccessState.
 */
package app.form;

public final class EmptyState extends UiState {
    public static final EmptyState INSTANCE = new EmptyState(2131100501);

    public EmptyState(int resId) {
        super(resId);
    }
}
