package app.ui.style

/**
 * What a validation pipeline ([app.ui7.EnumLabels.runPipeline]) makes of an input: no processor
 * found anything ([EmptyInputState]), or the results of those that did ([ErrorInputState]).
 */
sealed interface InputState

class EmptyInputState : InputState

data class ErrorInputState(val items: List<Any>) : InputState

/** One step of a validation pipeline: a [PipelineSuccess] with a result reports the input. */
interface Processor {
    suspend fun process(input: Any?): Any?
}

class PipelineSuccess(val result: Any?)
