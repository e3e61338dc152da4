package app.profile3;

import jc.Callback;

/**
 * Marker interface that adds nothing to Callback.
 */
public interface ProfileNavigationEvent extends Callback {
}
