package app.onboarding;

// Component type cast to while injecting OnboardingGdoFragment.
public interface GdoEntryPoint {
}
