/*
 * Empty UiEffect subtype; NavigateToGlossary implements it.
 */
package app.feature.stats;

import app.mvi.UiEffect;

public interface NavigationEvent extends UiEffect {
}
