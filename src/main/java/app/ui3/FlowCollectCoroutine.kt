/*
 * Collects the score model's update flow into a WaitTransformCoroutine built from 7 and the given
 * handler.
 */
package app.ui3

import app.collectors.WaitTransformCoroutine
import app.score.ScoreModel

suspend fun flowCollectCoroutine(scope: ScoreModel, block: EventHandler) {
    val flow = scope.updates()
    flow.collect(WaitTransformCoroutine(7, block))
}
