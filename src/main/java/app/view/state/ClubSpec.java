package app.view.state;

/**
 * A state that a StatefulFrameLayout emits; ReadyState holds its two fixed values.
 */
public interface ClubSpec {
}
