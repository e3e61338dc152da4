/*
 * Checks BatchRunner: batchList runs a block for each batch of at most 999 items and joins the
 * non-null results, and forEachBatch refuses a batch size of zero.
 */
package game.batch

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Large lists go to the database in batches of at most 999 items. */
class BatchRunnerTest {

    @Test
    fun listsAreSentInBatchesOf999AndNullBatchesAreDropped() = runBlocking {
        val sizes = mutableListOf<Int>()
        // 2500 items split as 999 + 999 + 502. Only the first batch starts with 1, so its null
        // result is dropped and 1000..2500 remain.
        val kept = BatchRunner.batchList((1..2500).toList()) { batch ->
            sizes += batch.size
            batch.takeIf { it.first() != 1 }
        }
        assertEquals(listOf(999, 999, 502), sizes)
        assertEquals((1000..2500).toList(), kept)
    }

    @Test
    fun aBatchSizeOfZeroIsRefused() {
        val error = assertThrows(IllegalArgumentException::class.java) {
            runBlocking { BatchRunner.forEachBatch(0, listOf(1)) {} }
        }
        assertEquals("Failed to run batched! 'batchSize' must be greater than zero.", error.message)
    }
}
