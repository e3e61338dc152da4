package app.onboarding.skilllevel;

/**
 * The onboarding skill-level step's injector (Hilt's generated injector interface), which the
 * fragment component implements. CompleteProfileSelectSkillFragment has no injected members.
 */
public interface SelectSkillInjector {
}
