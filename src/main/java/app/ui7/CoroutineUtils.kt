/*
 * Static helpers: three build or adapt continuations, one fetches a ViewGroup child with a bounds
 * check, and one maps a ScoreTypeSelection to a fixed Int. createCoroutine and runSuspending both
 * pick a wg wrapper by testing whether the completion's context is the very object vg.h_2.a.
 * intercepted stores its result in the continuation's c field, so repeat calls on the same
 * continuation reuse it.
 */
package app.ui7

import android.view.View
import android.view.ViewGroup
import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection
import kotlin.coroutines.Continuation

abstract class CoroutineUtils {
    companion object {
        @JvmStatic
        fun createCoroutine(
            block: Function2<Any?, Any?, Any?>,
            receiver: Continuation<*>,
            completion: Continuation<*>
        ): Continuation<*> {
            val continuation2: Continuation<*>
            // A block that is already an xg.a_2 builds the continuation itself through p; any
            // other block is wrapped by one of two wg classes.
            if (block is xg.a_2) {
                continuation2 = block.p(receiver, completion)
            } else {
                val context = completion.context
                // The test uses identity (===), so only that exact instance selects wg.b_2; any
                // other context, even an equal one, goes to wg.c_2, which also receives the
                // context.
                continuation2 = if (context === vg.h_2.a) {
                    wg.b_2(block, completion, receiver)
                } else {
                    wg.c_2(completion, context, block, receiver)
                }
            }
            return continuation2
        }

        @JvmStatic
        fun getChildOrThrow(group: ViewGroup, index: Int): View {
            // getChildAt returns null for an index outside 0 until childCount, so index 5 on a
            // group of 3 children throws with "Index: 5, Size: 3".
            val childAt = group.getChildAt(index)
                ?: throw IndexOutOfBoundsException("Index: $index, Size: " + group.childCount)
            return childAt
        }

        @JvmStatic
        fun getScoreTypeLabel(selection: ScoreTypeSelection): Int = when (selection) {
            ScoreTypeSelection.FLAT_CARRY -> 2132017911
            ScoreTypeSelection.TOTAL_DISTANCE -> 2132018759
            ScoreTypeSelection.BALL_SPEED -> 2132017323
            ScoreTypeSelection.LAUNCH_ANGLE -> 2132018058
            ScoreTypeSelection.HEIGHT -> 2132017984
            ScoreTypeSelection.LANDING_ANGLE -> 2132018036
            ScoreTypeSelection.HANG_TIME -> 2132017980
            ScoreTypeSelection.CLUB_SPEED -> 2132017388
            ScoreTypeSelection.SMASH_FACTOR -> 2132018662
            ScoreTypeSelection.SPIN_RATE -> 2132018670
        }

        @JvmStatic
        fun intercepted(continuation: Continuation<*>): Continuation<*> {
            // Continuations that are not xg.c_2 are returned unchanged.
            val c_: xg.c_2? = continuation as? xg.c_2
            var result: Continuation<*> = continuation

            if (c_ != null) {
                var cached = c_.c

                // Intercept once and cache the result on the continuation.
                if (cached == null) {
                    // If the context has no vg.c_2.a entry, the continuation itself is cached, so
                    // later calls skip this lookup as well.
                    val interceptor = c_.context[vg.c_2.a] as vg.d_2?
                    cached = if (interceptor != null) {
                        di.f_2(interceptor as Yh.u_2, c_)
                    } else {
                        c_
                    }
                    c_.c = cached
                }
                result = cached
            }
            return result
        }

        @JvmStatic
        fun runSuspending(block: Function2<Any?, Any?, Any?>, receiver: Any?, completion: Continuation<*>): Any? {
            val context = completion.context
            // The block receives this wrapper, not the raw completion.
            val wrapped: xg.a_2 = if (context === vg.h_2.a) {
                wg.d_2(completion)
            } else {
                wg.e_2(completion, context)
            }
            return block.invoke(receiver, wrapped)
        }
    }
}
