/*
 * Marker interface narrowing UiEffect; SkillLevelIntent implements it.
 */
package app.onboarding.skilllevel;

import app.mvi.UiEffect;

public interface SkillLevelAction
extends UiEffect {
}
