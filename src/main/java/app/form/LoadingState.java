/*
 * Singleton UiState with its own resource id. StateCollector emits it while the loading flag is
 * true.
 */
package app.form;

public final class LoadingState extends UiState {
    public static final LoadingState INSTANCE = new LoadingState(2131100487);

    public LoadingState(int resId) {
        super(resId);
    }
}
