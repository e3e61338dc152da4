/*
 * Emits one value into the supplied flow collector on each invocation, with the mode choosing how
 * that value is built. The args are positional and are typed only through casts at emit time.
 */
package app.profile3

import app.assessment.AssessmentCombinedState
import highlights.ConvertedHighlights
import kotlinx.coroutines.flow.FlowCollector
import v3.Unspecified

class CollectorStep(private val mode: Int, private val collector: FlowCollector<Any?>, private val args: Array<Any?>) {
    suspend operator fun invoke() {
                    // Mode 0 builds the profile state from the combined parts; otherwise the first value that is not Unspecified wins.
                    if (mode == 0) {
                        // Each of the eight slots is cast to its expected type, so args must hold
                        // at least eight entries in this order, or the cast or the index access
                        // throws.
                        collector.emit(
                            PlayerProfileState(
                                overlayState = args[0] as OverlayState,
                                headerInformation = args[1] as HeaderInformation,
                                completeProfileInformation = args[2] as CompleteProfileInformation,
                                sessionRecap = args[3] as RecapState,
                                convertedHighlights = args[4] as ConvertedHighlights,
                                assessmentState = args[5] as AssessmentCombinedState,
                                menuState = args[6] as MenuState,
                                progressionState = args[7] as ProgressionState
                            )
                        )
                    } else {
                        // For example, [Unspecified, 5, 7] emits 5, and an empty or
                        // all-Unspecified array emits Unspecified. A null entry counts as a match.
                        collector.emit(args.firstOrNull { it != Unspecified } ?: Unspecified)
                    }
    }
}
