package app.graphql.type

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import golf.config.ApproachShotChallengeConfigurationInput
import golf.config.ClosestToPinConfigurationInput
import golf.config.GameConfigurationInput
import golf.config.LongDriveConfigurationInput
import golf.config.TaldaBexConfigurationInput

/**
 * The writers of the game configuration a private event is created with (GameConfigurationInput and
 * its per-mode inputs): the input cases of the R8-merged app.adapter.TypeAdapter (kinds 7, 4, 2,
 * 16, 11), taken here. Each writes only its fields' name/value pairs (the caller opens the
 * object); an input is never read.
 */
object InputAdapters {
    /** The game configuration, which the mutation holds untyped (a GameConfigurationInput). */
    @JvmField val shotSelectionAdapter: Adapter<Any> = InputAdapter { writer, scalars, input ->
        val value = input as GameConfigurationInput
        // Only a Present field is written, in this order: closestToPin, approachShotChallenge,
        // taldaBex, longDrive.
        value.closestToPin.let { if (it is Optional.Present) { writer.name("closestToPin"); closestToPinAdapter.obj(false).nullable().present().toJson(writer, scalars, it) } }
        value.approachShotChallenge.let { if (it is Optional.Present) { writer.name("approachShotChallenge"); approachAdapter.obj(false).nullable().present().toJson(writer, scalars, it) } }
        value.taldaBex.let { if (it is Optional.Present) { writer.name("taldaBex"); courseAdapter.obj(false).nullable().present().toJson(writer, scalars, it) } }
        value.longDrive.let { if (it is Optional.Present) { writer.name("longDrive"); longDriveAdapter.obj(false).nullable().present().toJson(writer, scalars, it) } }
    }

    @JvmField val closestToPinAdapter: Adapter<ClosestToPinConfigurationInput> = InputAdapter { writer, scalars, value ->
        writer.name("configurationId")
        StringAdapter.toJson(writer, scalars, value.configurationId)
    }

    @JvmField val approachAdapter: Adapter<ApproachShotChallengeConfigurationInput> = InputAdapter { writer, scalars, value ->
        writer.name("configurationId")
        StringAdapter.toJson(writer, scalars, value.configurationId)
    }

    @JvmField val courseAdapter: Adapter<TaldaBexConfigurationInput> = InputAdapter { writer, scalars, value ->
        writer.name("courseId")
        StringAdapter.toJson(writer, scalars, value.courseId)
        writer.name("holeSet")
        writer.value(value.holeSet.rawValue)
        writer.name("teeId")
        StringAdapter.toJson(writer, scalars, value.teeId)
    }

    @JvmField val longDriveAdapter: Adapter<LongDriveConfigurationInput> = InputAdapter { writer, scalars, value ->
        // An absent configurationId is left out rather than sent as null.
        value.configurationId.let { if (it is Optional.Present) { writer.name("configurationId"); NullableStringAdapter.present().toJson(writer, scalars, it) } }
    }

    private class InputAdapter<T>(private val write: (JsonWriter, CustomScalarAdapters, T) -> Unit) : Adapter<T> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T =
            throw IllegalStateException("Input type used in output position")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) = write(writer, customScalarAdapters, value)
    }
}
