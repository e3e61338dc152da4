package app.onboarding;

// Component type cast to while injecting SignUpWithEmailFragment.
public interface SignUpWithEmailEntryPoint {
}
