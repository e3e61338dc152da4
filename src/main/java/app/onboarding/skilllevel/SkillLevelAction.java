package app.onboarding.skilllevel;

import mvi.UiEffect;

/**
 * Adds no members to UiEffect.
 */
public interface SkillLevelAction
extends UiEffect {
}
