/*
 * Reads and writes UpdateUserRequest as JSON while keeping the Kotlin default values for keys the
 * JSON leaves out. fromJson stores each known key in a local and records in a bitmask which
 * defaulted keys appeared. Once the object closes, it calls the constructor directly if all six
 * appeared, or otherwise calls the synthetic defaults constructor through reflection with that
 * mask. The reflected constructor is looked up once and cached in a volatile field that all calls
 * share. toJson writes every property, except that acceptsEmailMarketing is left out when null.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateUserRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateUserRequest>() {

    /**
     * Null until fromJson first needs the defaults constructor; concurrent first calls may each do
     * the lookup, and the volatile write makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateUserRequest>? = null

    /**
     * The when branches in fromJson depend on this order for their indices 0 to 6, so reordering
     * the names would send values into the wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email", "stance", "gender", "birthdate", "acceptLatestPrivacyPolicy", "skill", "acceptsEmailMarketing"
    )

    private val emailAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")
    /**
     * Shared by stance and gender; javaObjectType asks for boxed Integer, so a JSON null reads as
     * null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "stance")
    private val birthdateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "birthdate")
    /**
     * Also used for acceptsEmailMarketing, which has the same Boolean? type.
     */
    private val acceptLatestPrivacyPolicyAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "acceptLatestPrivacyPolicy")
    private val skillAdapter: JsonAdapter<SkillRequest?> = moshi.adapter(SkillRequest::class.java, emptySet(), "skill")

    override fun fromJson(reader: JsonReader): UpdateUserRequest {
        reader.beginObject()
        // email has no default, so it is tracked only by being non-null at the end, not by a mask
        // bit.
        var email: String? = null
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask0 = -1
        var stance: Int? = null
        var gender: Int? = null
        var birthdate: String? = null
        var acceptLatestPrivacyPolicy: Boolean? = null
        var skill: SkillRequest? = null
        var acceptsEmailMarketing: Boolean? = null
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = emailAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                1 -> {
                    stance = integerAdapter.fromJson(reader)
                    // Bits 1 to 6 belong to stance, gender, birthdate, acceptLatestPrivacyPolicy,
                    // skill and acceptsEmailMarketing. Bit 0 is email, which has no default and is
                    // never cleared. The bit is cleared even for an explicit null, so null is passed
                    // rather than the default.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    gender = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    birthdate = birthdateAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    acceptLatestPrivacyPolicy = acceptLatestPrivacyPolicyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    skill = skillAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    acceptsEmailMarketing = acceptLatestPrivacyPolicyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Skip unknown properties
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        reader.endObject()
        
        // All defaulted properties were present, so the primary constructor is called directly
        if (mask0 == -127) {
            // -127 is -1 with bits 1 to 6 (2+4+8+16+32+64 = 126) cleared, which happens only if all
            // six defaulted keys were seen.
            if (email == null) {
                throw Util.missingProperty("email", "email", reader)
            }
            return UpdateUserRequest(
                email = email,
                stance = stance,
                gender = gender,
                birthdate = birthdate,
                acceptLatestPrivacyPolicy = acceptLatestPrivacyPolicy,
                skill = skill,
                acceptsEmailMarketing = acceptsEmailMarketing
            )
        }
        
        // Otherwise the synthetic defaults constructor fills in the missing properties
        val localConstructor: Constructor<UpdateUserRequest> = this.constructorRef
            ?: UpdateUserRequest::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                SkillRequest::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        if (email == null) {
            throw Util.missingProperty("email", "email", reader)
        }
        // The arguments follow the getDeclaredConstructor call above: seven property values, then
        // the mask as the int parameter, then null for the marker. Example: {"email":"a"} leaves
        // mask0 at -1, so bits 1 to 6 stay set and all six properties take their defaults.
        // {"email":"a","gender":2} clears bit 2, giving -5, so gender keeps the value that was
        // read.
        return localConstructor.newInstance(
            email,
            stance,
            gender,
            birthdate,
            acceptLatestPrivacyPolicy,
            skill,
            acceptsEmailMarketing,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateUserRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        emailAdapter.toJson(writer, value.email)
        // Nulls for stance, gender, birthdate and skill go to their adapters with the key already
        // named, unlike acceptsEmailMarketing below.
        writer.name("stance")
        integerAdapter.toJson(writer, value.stance)
        writer.name("gender")
        integerAdapter.toJson(writer, value.gender)
        writer.name("birthdate")
        birthdateAdapter.toJson(writer, value.birthdate)
        writer.name("acceptLatestPrivacyPolicy")
        acceptLatestPrivacyPolicyAdapter.toJson(writer, value.acceptLatestPrivacyPolicy)
        writer.name("skill")
        skillAdapter.toJson(writer, value.skill)
        // When null, the key is left out entirely. Reading that JSON back leaves bit 6 set, so the
        // constructor default applies, and that default is also null.
        if (value.acceptsEmailMarketing != null) {
            writer.name("acceptsEmailMarketing")
            acceptLatestPrivacyPolicyAdapter.toJson(writer, value.acceptsEmailMarketing)
        }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateUserRequest)"
}
