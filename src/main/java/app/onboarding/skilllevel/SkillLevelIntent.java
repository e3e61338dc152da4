/*
 * Data-less SkillLevelAction effect, shared through the INSTANCE field.
 */
package app.onboarding.skilllevel;

public final class SkillLevelIntent
implements SkillLevelAction {
    public static final SkillLevelIntent INSTANCE = new SkillLevelIntent();
}
