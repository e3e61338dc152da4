/*
 * Whole-screen state: a loading flag, an optional summary and the ordered list of chapter states.
 */
package app.angrybirds.ui

import app.mvi.ViewState
import kotlinx.collections.immutable.ImmutableList

data class AngryBirdsState(
    val loading: Boolean,
    val summary: AngryBirdsSummary?,
    val chapters: ImmutableList<AngryBirdsChapterState>,
) : ViewState
