/*
 * Defines an abstract validator whose subclasses supply processors, plus shared string mappings
 * for several app enums. validate hands the instance to runPipeline, which asks getProcessors for
 * the list on each call. It turns the first processor's PipelineSuccess result into an input
 * state. The companion's mappers turn enum values into lowercase words, and createFlow wraps
 * callbackFlow.
 */
package app.ui7

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.dralatia.mappers.Gender
import app.dralatia.mappers.EmailMarketingOption
import app.ui.style.EmptyInputState
import app.ui.style.ErrorInputState
import app.ui.style.InputState
import app.ui.style.PipelineSuccess
import app.ui.style.Processor
import com.dralatia.library.enums.Stance
import com.dralatia.library.util.AgeGroup
import com.dralatia.library.view.model.SkillLevel

abstract class EnumLabels {
    abstract fun getProcessors(): List<Processor>

    /** What this service's checks make of [input] (runPipeline over its processors). */
    suspend fun validate(input: Any?): InputState = runPipeline(this, input)

    companion object {
        suspend fun runPipeline(
            labels: EnumLabels,
            input: Any?
        ): InputState {
            // Processors run in list order, and iteration stops at the first PipelineSuccess with
            // a non-null result, so later processors are not called; any other outcome from a
            // processor is skipped.
            val res = labels.getProcessors()
                .firstNotNullOfOrNull { processor ->
                    (processor.process(input) as? PipelineSuccess)?.result
                }

            // If no such result is found, the pipeline gives EmptyInputState; otherwise the single
            // result found is wrapped in a one-item ErrorInputState. An empty processor list also
            // yields EmptyInputState.
            return if (res == null) {
                EmptyInputState()
            } else {
                ErrorInputState(listOf(res))
            }
        }

        fun booleanToString(value: Boolean): String = if (value) "true" else "false"

        fun genderToString(gender: Gender?): String = when (gender) {
            // A null gender maps to the same "undefined" as Gender.NONE.
            Gender.NONE, null -> "undefined"
            Gender.MALE -> "male"
            Gender.FEMALE -> "female"
            Gender.OTHER -> "other"
        }

        fun yesNoToString(yesNo: EmailMarketingOption): String = when (yesNo) {
            // DECLINE and DEFAULT both map to "false", so only an explicit ACCEPT reads as "true".
            EmailMarketingOption.DECLINE -> "false"
            EmailMarketingOption.DEFAULT -> "false"
            EmailMarketingOption.ACCEPT -> "true"
        }

        fun stanceToString(stance: Stance): String = when (stance) {
            Stance.NONE -> "undefined"
            Stance.RIGHT -> "right"
            Stance.LEFT -> "left"
        }

        fun ageGroupToString(ageGroup: AgeGroup): String = when (ageGroup) {
            AgeGroup.JUNIOR -> "junior"
            AgeGroup.ADULT -> "adult"
            AgeGroup.SENIOR -> "senior"
        }

        fun skillLevelToString(skillLevel: SkillLevel): String = when (skillLevel) {
            SkillLevel.BEGINNER -> "beginner"
            SkillLevel.NOVICE -> "novice"
            SkillLevel.INTERMEDIATE -> "intermediate"
            SkillLevel.ADVANCED -> "advanced"
            SkillLevel.ELITE -> "elite"
        }

        // callbackFlow expects the block to suspend in awaitClose until the collector cancels; a
        // block that returns without it fails the flow with IllegalStateException.
        fun createFlow(block: suspend ProducerScope<Any?>.() -> Unit): Flow<Any?> = callbackFlow(block)
    }
}
