/*
 * Empty marker interface that declares no members.
 */
package app.onboarding.skilllevel;

public interface SkillLevelMarker {
}
