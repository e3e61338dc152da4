package game.batch

import app.automation.ShotProcessor
import kotlin.math.ceil
import kotlin.math.min

object BatchRunner {

    suspend fun <T: Any> batchList(
        input: List<T>,
        process: ShotProcessor<T>,
    ): List<T> {
        val result = mutableListOf<T>()

        // A null from process drops that batch's items from the result.
        forEachBatch(999, input) { list ->
            process(list)?.let { processed ->
                result.addAll(processed)
            }
        }

        return result.toList()
    }

    suspend fun <T: Any> forEachBatch(
        byMax: Int,
        input: List<T>,
        send: suspend (List<T>) -> Unit,
    ) {
        // Checked first, because dividing by zero gives Infinity, which toInt turns into
        // Int.MAX_VALUE batches.
        if(byMax == 0) throw IllegalArgumentException("Failed to run batched! 'batchSize' must be greater than zero.")

        // Determine the number of batches needed
        val batches = ceil(input.size.toDouble() / byMax).toInt()

        // Iterate as many times as there are batches to run
        val endExclusiveRange = 0 until batches
        // Empty input gives zero batches, so send is never called.
        for (i in endExclusiveRange) {
            // Skip to next batch
            val current = i * byMax

            // Determine batch size
            val min = min((input.size - current).toDouble(), byMax.toDouble()).toInt()
            // Example: 2500 items with byMax 999 make 3 batches, and the last spans 1998 until
            // 2500 (502 items).
            val endExclusive = min + current

            // Take the batch's items
            val flow = input.subList(current, endExclusive)

            // Send the batch
            send(flow)
        }
    }

    suspend fun <T: Any> forEachSetBatch(
        byMax: Int,
        input: Set<T>,
        send: suspend (Set<T>) -> Unit,
    ) {
        if(byMax == 0) throw IllegalArgumentException("Failed to run batched! 'batchSize' must be greater than zero.")

        // Determine the number of batches needed
        val batches = ceil(input.size.toDouble() / byMax).toInt()

        // Iterate as many times as there are batches to run
        val endExclusiveRange = 0 until batches
        for (i in endExclusiveRange) {
            // Skip to next batch
            val current = i * byMax

            // Determine batch size
            val min = min((input.size - current).toDouble(), byMax.toDouble()).toInt()
            val endExclusive = min + current

            // Take the batch's items
            val flow = mutableSetOf<T>().apply {
                for (index in current until endExclusive) {
                    // elementAt follows the set's iteration order, so batches keep that order.
                    add(input.elementAt(index))
                }
            }

            // Send the batch
            send(flow)
        }
    }

    /**
     * Uses the same batch size of 999 as batchList.
     */
    suspend fun <T: Any> processList(
        items: List<T>,
        send: suspend (List<T>) -> Unit,
    ) = forEachBatch(999, items, send)

    suspend fun <T: Any> processSet(
        items: Set<T>,
        send: suspend (Set<T>) -> Unit,
    ) = forEachSetBatch(999, items, send)

}
