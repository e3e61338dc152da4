package app.feature.stats

import app.mvi.UiEffect

/**
 * Used to indicate that some sort of error occurred related to network connectivity.
 *
 * @property error the error on some type of network operation.
 */
data class ShowNetworkError(
    val error: Throwable
) : UiEffect
