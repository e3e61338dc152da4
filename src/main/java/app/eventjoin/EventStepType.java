package app.eventjoin;

import mvi.UiEffect;

/**
 * Marker for step effects, implemented here by EventStepA.
 */
public interface EventStepType extends UiEffect {
}
