package app.onboarding;

// Component type cast to while injecting WelcomeFragment.
public interface WelcomeEntryPoint {
}
