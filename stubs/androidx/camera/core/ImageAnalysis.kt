// Stand-in for CameraX's androidx.camera.core.ImageAnalysis: the use case that hands camera frames
// to an analyzer on its executor. The stand-in camera gives no frames, so the analyzer is kept but
// never called.
package androidx.camera.core

import android.util.Size
import java.util.concurrent.Executor

class ImageAnalysis private constructor(
    val targetResolution: Size?,
    val backpressureStrategy: Int
) : UseCase() {

    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    var analyzer: Analyzer? = null
        private set
    private var executor: Executor? = null

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    fun clearAnalyzer() {
        executor = null
        analyzer = null
    }

    class Builder {
        private var targetResolution: Size? = null
        private var backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST

        fun setTargetResolution(resolution: Size): Builder = apply { targetResolution = resolution }

        fun setBackpressureStrategy(strategy: Int): Builder = apply { backpressureStrategy = strategy }

        fun build(): ImageAnalysis = ImageAnalysis(targetResolution, backpressureStrategy)
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
        const val STRATEGY_BLOCK_PRODUCER = 1
    }
}
