/*
 * Converts between GraphQL JSON and a set of enum and input-object types, choosing the type by the
 * integer variant fixed at construction. Enum variants read a raw string and write the constant's
 * rawValue. Input-object variants only write, and they write just their fields: opening and
 * closing the object is left to a wrapper such as obj(false). The companion object holds one
 * shared instance per variant, and the game configuration variant reuses those instances for its
 * nested inputs, so the numbers in the companion and in both when blocks must stay in step.
 */
package app.adapter

import app.type.SpeedUnitType as AllClubsHost
import app.type.SsoProviderType as AllowedSchemes
import golf.config.ApproachShotChallengeConfigurationInput
import golf.config.ClosestToPinConfigurationInput
import app.type.HoleSet as ClubHolder
import app.type.Gender as CourseSource
import app.type.LoginType as Format
import golf.config.GameConfigurationInput
import golf.config.LongDriveConfigurationInput
import app.type.AssignmentStatus as Level
import app.type.DistanceType as MenuState
import app.type.ActivityType as Mode
import app.type.ActivityStatus as Status
import app.type.ShotStat as Tone
import app.type.EvaluationType as Type
import golf.config.TaldaBexConfigurationInput
import app.type.Stance as Weather
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional.Present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// One adapter class for several enum and input types; [variant] selects which one.
class TypeAdapter(val variant: Int) : Adapter<Any> {

    // Raw values without a matching enum constant map to UNKNOWN__.
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any = when (variant) {
        // Each enum lookup scans values() linearly and compares rawValue exactly, so matching is
        // case-sensitive. The !! asserts that the reader returned a non-null string.
        0 -> reader.nextString()!!.let { raw -> Status.values().firstOrNull { it.rawValue == raw } ?: Status.UNKNOWN__ }
        1 -> reader.nextString()!!.let { raw -> Mode.values().firstOrNull { it.rawValue == raw } ?: Mode.UNKNOWN__ }
        // Variants 2, 4, 7, 11 and every variant above 15 are input objects, which are only ever
        // sent, so reading one fails at once instead of returning a half-built value.
        2 -> throw IllegalStateException("Input type used in output position")
        3 -> reader.nextString()!!.let { raw -> Level.values().firstOrNull { it.rawValue == raw } ?: Level.UNKNOWN__ }
        4 -> throw IllegalStateException("Input type used in output position")
        5 -> reader.nextString()!!.let { raw -> MenuState.values().firstOrNull { it.rawValue == raw } ?: MenuState.UNKNOWN__ }
        6 -> reader.nextString()!!.let { raw -> Type.values().firstOrNull { it.rawValue == raw } ?: Type.UNKNOWN__ }
        7 -> throw IllegalStateException("Input type used in output position")
        8 -> reader.nextString()!!.let { raw -> CourseSource.values().firstOrNull { it.rawValue == raw } ?: CourseSource.UNKNOWN__ }
        9 -> reader.nextString()!!.let { raw -> ClubHolder.values().firstOrNull { it.rawValue == raw } ?: ClubHolder.UNKNOWN__ }
        10 -> reader.nextString()!!.let { raw -> Format.values().firstOrNull { it.rawValue == raw } ?: Format.UNKNOWN__ }
        11 -> throw IllegalStateException("Input type used in output position")
        12 -> reader.nextString()!!.let { raw -> AllowedSchemes.values().firstOrNull { it.rawValue == raw } ?: AllowedSchemes.UNKNOWN__ }
        13 -> reader.nextString()!!.let { raw -> Tone.values().firstOrNull { it.rawValue == raw } ?: Tone.UNKNOWN__ }
        14 -> reader.nextString()!!.let { raw -> AllClubsHost.values().firstOrNull { it.rawValue == raw } ?: AllClubsHost.UNKNOWN__ }
        15 -> reader.nextString()!!.let { raw -> Weather.values().firstOrNull { it.rawValue == raw } ?: Weather.UNKNOWN__ }
        else -> {
            throw IllegalStateException("Input type used in output position")
        }
    }

    /**
     * Each branch casts value to the type its variant stands for, so a value of another type
     * throws ClassCastException. Enum branches emit one scalar, while input branches emit
     * name/value pairs inside an object that the caller must already have opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        when (variant) {
            0 -> {
               // Constants are written as the same rawValue that fromJson matches, so a known
               // constant keeps its text through a read and a write. The text of an unmatched
               // value is lost once it maps to UNKNOWN__.
               writer.value((value as Status).rawValue)
            }
            1 -> {
               writer.value((value as Mode).rawValue)
            }
            2 -> {
                  (value as ApproachShotChallengeConfigurationInput).let {
                     // configurationId is required here, so it is written unconditionally with the
                     // non-null StringAdapter; variant 4 below has the same shape.
                     writer.name("configurationId")
                  StringAdapter.toJson(writer, customScalarAdapters, it.configurationId)
                  }
            }
            3 -> {
               writer.value((value as Level).rawValue)
            }
            4 -> {
                  (value as ClosestToPinConfigurationInput).let {
                     writer.name("configurationId")
                  StringAdapter.toJson(writer, customScalarAdapters, it.configurationId)
                  }
            }
            5 -> {
               writer.value((value as MenuState).rawValue)
            }
            6 -> {
               writer.value((value as Type).rawValue)
            }
            7 -> {
                  (value as GameConfigurationInput).let {
                    // Only Present fields are written, so an absent field leaves its key out
                    // entirely, while Present(null) writes the key with null through nullable().
                    // For example, closestToPin = Present(null) with the other three absent gives
                    // just "closestToPin": null.
                    if (it.closestToPin is Present) {
                       // The fields are written in this fixed order: closestToPin,
                       // approachShotChallenge, taldaBex, longDrive.
                       writer.name("closestToPin")
                     // obj(false) wraps the nested input adapter so that the braces get written,
                     // which that adapter never does itself. present() unwraps the Present holder
                     // before nullable() handles null.
                     closestToPinAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, it.closestToPin as Present<Any?>)
                    }
                  }
                  (value as GameConfigurationInput).let {
                    if (it.approachShotChallenge is Present) {
                       writer.name("approachShotChallenge")
                     configurationIdAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, it.approachShotChallenge as Present<Any?>)
                    }
                  }
                  (value as GameConfigurationInput).let {
                    if (it.taldaBex is Present) {
                       writer.name("taldaBex")
                     courseAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, it.taldaBex as Present<Any?>)
                    }
                  }
                  (value as GameConfigurationInput).let {
                    if (it.longDrive is Present) {
                       writer.name("longDrive")
                     configurationOptionAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, it.longDrive as Present<Any?>)
                    }
                  }
            }
            8 -> {
               writer.value((value as CourseSource).rawValue)
            }
            9 -> {
               writer.value((value as ClubHolder).rawValue)
            }
            10 -> {
               writer.value((value as Format).rawValue)
            }
            11 -> {
                  (value as LongDriveConfigurationInput).let {
                    // Unlike in variants 2 and 4, configurationId is optional here. An absent
                    // value omits it, and Present(null) writes an explicit null, so the two cases
                    // produce different JSON.
                    if (it.configurationId is Present) {
                       writer.name("configurationId")
                     NullableStringAdapter.present().toJson(writer, customScalarAdapters, it.configurationId as Present<String?>)
                    }
                  }
            }
            12 -> {
               writer.value((value as AllowedSchemes).rawValue)
            }
            13 -> {
               writer.value((value as Tone).rawValue)
            }
            14 -> {
               writer.value((value as AllClubsHost).rawValue)
            }
            15 -> {
               writer.value((value as Weather).rawValue)
            }
            else -> {
                  (value as TaldaBexConfigurationInput).let {
                     // All three fields are required and written in this order, with no Present
                     // checks.
                     writer.name("courseId")
                  StringAdapter.toJson(writer, customScalarAdapters, it.courseId)
                     writer.name("holeSet")
                  // holeSet is dereferenced without a null check and written as its rawValue
                  // string directly, rather than through one of the enum adapters.
                  writer.value(it.holeSet.rawValue)
                     writer.name("teeId")
                  StringAdapter.toJson(writer, customScalarAdapters, it.teeId)
                  }
            }
        }
    }


    /**
     * Field names do not say which type an adapter handles; the variant does.
     * configurationIdAdapter writes ApproachShotChallengeConfigurationInput, closestToPinAdapter
     * writes ClosestToPinConfigurationInput, configurationOptionAdapter writes
     * LongDriveConfigurationInput, courseAdapter writes TaldaBexConfigurationInput, and
     * kindAdapter reads MenuState. Renumbering a variant changes every adapter built on it.
     */
    companion object {
        /**
         * Instances hold no state besides variant, so one instance per variant is shared by every
         * caller. The properties follow the variant numbers 0 to 16 in order.
         */
        @JvmField val statusAdapter: TypeAdapter = TypeAdapter(0)
        @JvmField val modeAdapter: TypeAdapter = TypeAdapter(1)
        @JvmField val configurationIdAdapter: TypeAdapter = TypeAdapter(2)
        @JvmField val levelAdapter: TypeAdapter = TypeAdapter(3)
        @JvmField val closestToPinAdapter: TypeAdapter = TypeAdapter(4)
        @JvmField val kindAdapter: TypeAdapter = TypeAdapter(5)
        @JvmField val typeAdapter: TypeAdapter = TypeAdapter(6)
        /**
         * Variant 7 writes GameConfigurationInput by delegating to variants 4, 2, 16 and 11 for
         * its nested fields.
         */
        @JvmField val shotSelectionAdapter: TypeAdapter = TypeAdapter(7)
        @JvmField val phaseAdapter: TypeAdapter = TypeAdapter(8)
        @JvmField val regionAdapter: TypeAdapter = TypeAdapter(9)
        @JvmField val formatAdapter: TypeAdapter = TypeAdapter(10)
        @JvmField val configurationOptionAdapter: TypeAdapter = TypeAdapter(11)
        @JvmField val scopeAdapter: TypeAdapter = TypeAdapter(12)
        @JvmField val toneAdapter: TypeAdapter = TypeAdapter(13)
        @JvmField val surfaceAdapter: TypeAdapter = TypeAdapter(14)
        @JvmField val weatherAdapter: TypeAdapter = TypeAdapter(15)
        /**
         * Variant 16 is reached only through the else branches, so fromJson throws for it like the
         * other input variants. When writing, any number above 16 would also be treated as
         * TaldaBexConfigurationInput.
         */
        @JvmField val courseAdapter: TypeAdapter = TypeAdapter(16)
    }
}
