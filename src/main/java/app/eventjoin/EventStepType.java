/*
 * Declares an empty UiEffect subtype, implemented by EventStepA.
 */
package app.eventjoin;

import app.mvi.UiEffect;

public interface EventStepType extends UiEffect {
}
