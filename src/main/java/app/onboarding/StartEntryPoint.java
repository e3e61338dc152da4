package app.onboarding;

/**
 * Hilt entry point of OnboardingStartFragment: the fragment component implements it. The fragment
 * has no injected members, so it declares none.
 */
public interface StartEntryPoint {
}
