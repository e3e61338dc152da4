package Gd;

/**
 * LauncherActivity's injector, which the activity component implements; the launcher has no
 * members to inject, so its injection only checks that the component is one.
 */
public interface LauncherCallback {
}
