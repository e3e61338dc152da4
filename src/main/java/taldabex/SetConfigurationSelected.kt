/*
 * One-off UI effect carrying the course data chosen in the selector.
 */
package taldabex

import com.dralatia.library.event.taldabex.TaldaBexCourseData

import app.mvi.UiEffect

internal data class SetConfigurationSelected(
    val configuration: TaldaBexCourseData,
) : UiEffect
