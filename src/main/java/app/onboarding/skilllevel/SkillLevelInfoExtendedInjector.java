package app.onboarding.skilllevel;

/**
 * The skill levels' info page's injector (Hilt's generated injector interface), which the fragment
 * component implements. SkillLevelInfoExtendedFragment has no injected members.
 */
public interface SkillLevelInfoExtendedInjector {
}
