package app.clubs.ui;

/**
 * AssessmentInfoPopoverActivity's injector, which the activity component implements; the screen has
 * no members to inject, so its injection only checks that the component is one.
 */
public interface AssessmentInfoComponent {
}
