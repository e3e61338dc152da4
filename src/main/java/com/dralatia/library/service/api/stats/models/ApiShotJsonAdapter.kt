/*
 * Maps JSON objects to ApiShot and back, handling thirty keys of mixed required, nullable and
 * defaulted kinds. fromJson reads each recognized key into a nullable local through one of several
 * per-type adapters. It throws at once when a required key holds JSON null, and it records in the
 * bitmask mask0 which of ten defaultable properties actually appeared. After the object closes, it
 * either calls the ApiShot constructor directly, when all ten were present, or calls Kotlin's
 * synthetic defaults constructor through reflection, passing mask0 so the absent ones take their
 * declared defaults. That reflective constructor is looked up once and cached in constructorRef,
 * while toJson writes all thirty keys in options order.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiShotJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiShot>() {
    /**
     * selectName returns an index into this list, and the when in fromJson depends on it; the mask
     * bits follow constructor parameter position, which here matches this order (offTargetLine is
     * index 13 and bit 0x2000 = 1 shl 13). Inserting a name shifts every later index, branch and
     * mask bit.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("guid", "gameReportIndex", "isHidden", "total", "carry", "flatCarry",
                "ballSpeed", "launchAngle", "landingAngle", "curve", "height", "hangTime", "nearTarget",
                "offTargetLine", "score", "distanceToTarget", "internalId", "gameSessionGuid", "userClubGuid",
                "clubType", "strokesGained", "distanceToPin", "landingSurface", "shotType", "holeDistance",
                "pinDeltaY", "inHazard", "clubSpeed", "smashFactor", "spinRate")

    /**
     * Used for guid, userClubGuid and clubType, whose read results are stored without a null
     * check, unlike gameSessionGuid, which has its own adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "guid"
    )

    /**
     * Primitive Int adapter, used only for the required gameReportIndex; optional Ints go through
     * nullableIntAdapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "gameReportIndex"
    )

    /**
     * Primitive Boolean adapter, used only for the required isHidden.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isHidden"
    )

    /**
     * Primitive Double adapter for the nine required Doubles, total through hangTime.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "total"
    )

    /**
     * The boxed type gives a JsonAdapter<Double?>, used for every optional Double; required
     * Doubles go through the primitive doubleAdapter instead.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "nearTarget"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "internalId"
    )

    /**
     * Separate String adapter for gameSessionGuid, the only required String.
     */
    private val gameSessionStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "gameSessionGuid"
    )

    /**
     * Serves landingSurface, shotType and spinRate, none of which is checked for null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "landingSurface"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "inHazard")

    @Volatile
    private var constructorRef: Constructor<ApiShot>? = null

    /**
     * Unknown keys are skipped and a repeated key keeps its last value. A required key that is
     * absent is reported only after the whole object is read, while a JSON null for one fails
     * immediately in the branch that reads it.
     */
    override fun fromJson(reader: JsonReader): ApiShot {
        reader.beginObject()
        var guid: String? = null
        var gameReportIndex: Int? = null
        var isHidden: Boolean? = null
        var total: Double? = null
        var carry: Double? = null
        var flatCarry: Double? = null
        var ballSpeed: Double? = null
        var launchAngle: Double? = null
        var landingAngle: Double? = null
        var curve: Double? = null
        var height: Double? = null
        var hangTime: Double? = null
        var nearTarget: Double? = null
        var offTargetLine: Double? = null
        var score: Double? = null
        var distanceToTarget: Double? = null
        var internalId: Long? = null
        var gameSessionGuid: String? = null
        var userClubGuid: String? = null
        var clubType: String? = null
        var strokesGained: Double? = null
        var distanceToPin: Double? = null
        var landingSurface: Int? = null
        var shotType: Int? = null
        var holeDistance: Double? = null
        var pinDeltaY: Double? = null
        var inHazard: Boolean? = null
        var clubSpeed: Double? = null
        var smashFactor: Double? = null
        var spinRate: Int? = null
        // Starts with all 32 bits set. Each defaultable property that is read clears the bit at
        // its constructor parameter position, so a bit still set afterwards means absent, use the
        // default. Reading a JSON null still clears the bit, which passes null instead of the
        // default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check or mask bit: whatever the adapter returns, or null when the key is
                // absent, goes straight to the constructor.
                0 -> guid = stringAdapter.fromJson(reader)
                1 -> {
                    gameReportIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gameReportIndex", "gameReportIndex", reader
                    )
                }
                2 -> {
                    isHidden = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isHidden", "isHidden", reader
                    )
                }
                // A JSON null here fails at once, naming the key, before the rest of the object is
                // read.
                3 -> total = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "total", "total", reader
                )
                4 -> carry = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "carry", "carry", reader
                )
                5 -> flatCarry = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "flatCarry", "flatCarry", reader
                )
                6 -> ballSpeed = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ballSpeed", "ballSpeed", reader
                )
                7 -> launchAngle = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "launchAngle", "launchAngle", reader
                )
                8 -> landingAngle = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "landingAngle", "landingAngle", reader
                )
                9 -> curve = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "curve", "curve", reader
                )
                10 -> height = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "height", "height", reader
                )
                11 -> hangTime = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hangTime", "hangTime", reader
                )
                12 -> nearTarget = nullableDoubleAdapter.fromJson(reader)
                13 -> {
                    offTargetLine = nullableDoubleAdapter.fromJson(reader)
                    // Clears bit 13 (0x2000), the constructor position of offTargetLine, marking
                    // it as supplied by the JSON.
                    mask0 = mask0 and 0x0000_2000.inv()
                }
                14 -> {
                    score = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_4000.inv()
                }
                15 -> {
                    distanceToTarget = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_8000.inv()
                }
                // internalId is the only Long; it is required and clears no mask bit.
                16 -> {
                    internalId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "internalId", "internalId", reader
                    )
                }
                17 -> {
                    // gameSessionGuid uses its own String adapter and, unlike guid, rejects JSON
                    // null.
                    gameSessionGuid = gameSessionStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gameSessionGuid", "gameSessionGuid", reader
                    )
                }
                18 -> userClubGuid = stringAdapter.fromJson(reader)
                19 -> clubType = stringAdapter.fromJson(reader)
                20 -> {
                    strokesGained = nullableDoubleAdapter.fromJson(reader)
                    // Bits jump from 15 to 20 because indices 16 to 19 are internalId,
                    // gameSessionGuid, userClubGuid and clubType, which clear no bit.
                    mask0 = mask0 and 0x0010_0000.inv()
                }
                21 -> {
                    distanceToPin = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0020_0000.inv()
                }
                22 -> {
                    landingSurface = nullableIntAdapter.fromJson(reader)
                    // Example: {"landingSurface": 2} clears 0x0040_0000, bit 22.
                    mask0 = mask0 and 0x0040_0000.inv()
                }
                23 -> {
                    shotType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0080_0000.inv()
                }
                24 -> {
                    holeDistance = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0100_0000.inv()
                }
                25 -> {
                    pinDeltaY = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0200_0000.inv()
                }
                26 -> {
                    inHazard = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0400_0000.inv()
                }
                // The last three optional values, like nearTarget, are stored without touching
                // mask0.
                27 -> clubSpeed = nullableDoubleAdapter.fromJson(reader)
                28 -> smashFactor = nullableDoubleAdapter.fromJson(reader)
                29 -> spinRate = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value of an unrecognized key, nested or not, so
                    // extra fields do not break reading.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -133_226_497 is -1 with 0x0000_E000 and 0x07F0_0000 cleared. Those are the bits of
        // offTargetLine, score, distanceToTarget and strokesGained through inHazard, so this
        // branch runs only when all ten appeared and no default is needed. Example: JSON lacking
        // only score leaves 0x4000 set, so mask0 is -133_210_113 and the reflective branch runs.
        return if (mask0 == -133_226_497) {
            // Arguments are evaluated in order, so the first missing required key reported is the
            // earliest in this list, for example gameReportIndex before total.
            @Suppress("UNCHECKED_CAST")
            ApiShot(
                    guid = guid as String?,
                    gameReportIndex = gameReportIndex ?: throw Util.missingProperty("gameReportIndex",
                            "gameReportIndex", reader),
                    isHidden = isHidden ?: throw Util.missingProperty("isHidden", "isHidden", reader),
                    total = total ?: throw Util.missingProperty("total", "total", reader),
                    carry = carry ?: throw Util.missingProperty("carry", "carry", reader),
                    flatCarry = flatCarry ?: throw Util.missingProperty("flatCarry", "flatCarry", reader),
                    ballSpeed = ballSpeed ?: throw Util.missingProperty("ballSpeed", "ballSpeed", reader),
                    launchAngle = launchAngle ?: throw Util.missingProperty("launchAngle", "launchAngle",
                            reader),
                    landingAngle = landingAngle ?: throw Util.missingProperty("landingAngle", "landingAngle",
                            reader),
                    curve = curve ?: throw Util.missingProperty("curve", "curve", reader),
                    height = height ?: throw Util.missingProperty("height", "height", reader),
                    hangTime = hangTime ?: throw Util.missingProperty("hangTime", "hangTime", reader),
                    nearTarget = nearTarget,
                    offTargetLine = offTargetLine,
                    score = score,
                    distanceToTarget = distanceToTarget,
                    internalId = internalId ?: throw Util.missingProperty("internalId", "internalId", reader),
                    gameSessionGuid = gameSessionGuid ?: throw Util.missingProperty("gameSessionGuid",
                            "gameSessionGuid", reader),
                    userClubGuid = userClubGuid,
                    clubType = clubType,
                    strokesGained = strokesGained,
                    distanceToPin = distanceToPin,
                    landingSurface = landingSurface,
                    shotType = shotType,
                    holeDistance = holeDistance,
                    pinDeltaY = pinDeltaY,
                    inHazard = inHazard,
                    clubSpeed = clubSpeed,
                    smashFactor = smashFactor,
                    spinRate = spinRate
            )
        } else {
            // The parameter list is the thirty property types in declaration order, then an Int
            // for the mask and the marker type Kotlin appends to constructors with defaults.
            // Primitive versus boxed types must match ApiShot's declared nullability exactly, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<ApiShot> = constructorRef ?: ApiShot::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Required values are still checked here, so a missing total fails even on this path.
            // mask0 tells the synthetic constructor which arguments to replace with defaults, and
            // the trailing null fills the marker slot.
            localConstructor.newInstance(
                    guid,
                    gameReportIndex ?: throw Util.missingProperty("gameReportIndex", "gameReportIndex", reader),
                    isHidden ?: throw Util.missingProperty("isHidden", "isHidden", reader),
                    total ?: throw Util.missingProperty("total", "total", reader),
                    carry ?: throw Util.missingProperty("carry", "carry", reader),
                    flatCarry ?: throw Util.missingProperty("flatCarry", "flatCarry", reader),
                    ballSpeed ?: throw Util.missingProperty("ballSpeed", "ballSpeed", reader),
                    launchAngle ?: throw Util.missingProperty("launchAngle", "launchAngle", reader),
                    landingAngle ?: throw Util.missingProperty("landingAngle", "landingAngle", reader),
                    curve ?: throw Util.missingProperty("curve", "curve", reader),
                    height ?: throw Util.missingProperty("height", "height", reader),
                    hangTime ?: throw Util.missingProperty("hangTime", "hangTime", reader),
                    nearTarget,
                    offTargetLine,
                    score,
                    distanceToTarget,
                    internalId ?: throw Util.missingProperty("internalId", "internalId", reader),
                    gameSessionGuid ?: throw Util.missingProperty("gameSessionGuid", "gameSessionGuid",
                            reader),
                    userClubGuid,
                    clubType,
                    strokesGained,
                    distanceToPin,
                    landingSurface,
                    shotType,
                    holeDistance,
                    pinDeltaY,
                    inHazard,
                    clubSpeed,
                    smashFactor,
                    spinRate,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiShot?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all thirty keys in options order, so output read back by fromJson supplies all
        // ten defaultable keys and takes the direct constructor branch.
        writer.beginObject()
        writer.name("guid")
        stringAdapter.toJson(writer, value.guid)
        writer.name("gameReportIndex")
        intAdapter.toJson(writer, value.gameReportIndex)
        writer.name("isHidden")
        booleanAdapter.toJson(writer, value.isHidden)
        writer.name("total")
        doubleAdapter.toJson(writer, value.total)
        writer.name("carry")
        doubleAdapter.toJson(writer, value.carry)
        writer.name("flatCarry")
        doubleAdapter.toJson(writer, value.flatCarry)
        writer.name("ballSpeed")
        doubleAdapter.toJson(writer, value.ballSpeed)
        writer.name("launchAngle")
        doubleAdapter.toJson(writer, value.launchAngle)
        writer.name("landingAngle")
        doubleAdapter.toJson(writer, value.landingAngle)
        writer.name("curve")
        doubleAdapter.toJson(writer, value.curve)
        writer.name("height")
        doubleAdapter.toJson(writer, value.height)
        writer.name("hangTime")
        doubleAdapter.toJson(writer, value.hangTime)
        writer.name("nearTarget")
        nullableDoubleAdapter.toJson(writer, value.nearTarget)
        writer.name("offTargetLine")
        nullableDoubleAdapter.toJson(writer, value.offTargetLine)
        writer.name("score")
        nullableDoubleAdapter.toJson(writer, value.score)
        writer.name("distanceToTarget")
        nullableDoubleAdapter.toJson(writer, value.distanceToTarget)
        writer.name("internalId")
        longAdapter.toJson(writer, value.internalId)
        writer.name("gameSessionGuid")
        gameSessionStringAdapter.toJson(writer, value.gameSessionGuid)
        writer.name("userClubGuid")
        stringAdapter.toJson(writer, value.userClubGuid)
        writer.name("clubType")
        stringAdapter.toJson(writer, value.clubType)
        writer.name("strokesGained")
        nullableDoubleAdapter.toJson(writer, value.strokesGained)
        writer.name("distanceToPin")
        nullableDoubleAdapter.toJson(writer, value.distanceToPin)
        writer.name("landingSurface")
        nullableIntAdapter.toJson(writer, value.landingSurface)
        writer.name("shotType")
        nullableIntAdapter.toJson(writer, value.shotType)
        writer.name("holeDistance")
        nullableDoubleAdapter.toJson(writer, value.holeDistance)
        writer.name("pinDeltaY")
        nullableDoubleAdapter.toJson(writer, value.pinDeltaY)
        writer.name("inHazard")
        // inHazard is the only property written through the boxed Boolean adapter; isHidden uses
        // the primitive one.
        nullableBooleanAdapter.toJson(writer, value.inHazard)
        writer.name("clubSpeed")
        nullableDoubleAdapter.toJson(writer, value.clubSpeed)
        writer.name("smashFactor")
        nullableDoubleAdapter.toJson(writer, value.smashFactor)
        writer.name("spinRate")
        nullableIntAdapter.toJson(writer, value.spinRate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiShot)"
}
