/*
 * Converts an OpenFieldGameStep to and from a JSON object with four keys. Each key has its own
 * delegate adapter, built once from the Moshi instance in the constructor. fromJson collects
 * values into local nullable variables in whatever order the keys arrive, then builds the step
 * after endObject. toJson emits all four keys in a fixed order. Only requirements is enforced: a
 * null or missing value raises JsonDataException, while the other three may stay null.
 */
package com.dralatia.coach.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OpenFieldGameStepJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenFieldGameStep>() {
    /**
     * Positions here must match the when branches in fromJson; reordering or inserting a name
     * without updating those indexes sends values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "maxShots",
        "requirements",
        "completionCriterion",
        "virtualTarget",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "maxShots")

    private val listOfShotRequirementAdapter: JsonAdapter<List<ShotRequirement>> =
        moshi.adapter<List<ShotRequirement>>(Types.newParameterizedType(List::class.java,
        ShotRequirement::class.java), emptySet(), "requirements")

    /**
     * Nested criteria are parsed by whatever adapter Moshi supplies for CompletionCriterion.
     */
    private val nullableCompletionCriterionAdapter: JsonAdapter<CompletionCriterion?> =
        moshi.adapter(CompletionCriterion::class.java, emptySet(), "completionCriterion")

    private val nullableVirtualTargetAdapter: JsonAdapter<VirtualTarget?> =
        moshi.adapter(VirtualTarget::class.java, emptySet(), "virtualTarget")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): OpenFieldGameStep? {
        var maxShots: Int? = null
        var requirements: List<ShotRequirement>? = null
        var completionCriterion: CompletionCriterion? = null
        var virtualTarget: VirtualTarget? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped together with their whole value, nested
                    // objects included, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> maxShots = nullableIntAdapter.fromJson(reader)
                1 -> {
                    requirements = listOfShotRequirementAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("requirements", "requirements", reader)
                }

                2 -> completionCriterion = nullableCompletionCriterionAdapter.fromJson(reader)
                3 -> virtualTarget = nullableVirtualTargetAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"requirements":[]} builds a step with an empty requirement list and null
        // maxShots, completionCriterion and virtualTarget.
        return OpenFieldGameStep(
            maxShots = maxShots,
            requirements = requirements ?: throw Util.missingProperty("requirements", "requirements",
                reader),
            completionCriterion = completionCriterion,
            virtualTarget = virtualTarget
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, value: OpenFieldGameStep?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("maxShots")
        // Null fields are written as JSON null, or dropped along with their name when the writer's
        // serializeNulls setting is off.
        nullableIntAdapter.toJson(writer, value.maxShots)
        writer.name("requirements")
        listOfShotRequirementAdapter.toJson(writer, value.requirements)
        writer.name("completionCriterion")
        nullableCompletionCriterionAdapter.toJson(writer, value.completionCriterion)
        writer.name("virtualTarget")
        nullableVirtualTargetAdapter.toJson(writer, value.virtualTarget)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"OpenFieldGameStep"})"
}
