package app.fragments;

/** The injector HiltFragment checks its component for (AboutRangeEventFragment's; nothing is injected). */
public interface ApproachData {
}
