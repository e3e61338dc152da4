/*
 * Groups unrelated helpers in one class that implements several interfaces, with the constructor's
 * kind choosing which value get() reads. The companion holds static helpers: XOR of text against a
 * repeating key, CourseSource lookup by value, single-segment Path building, and JSON parsing and
 * serializing that yield null rather than throw. Instance methods work independently. create
 * lazily fills the shared PrimaryButton.loggers map under a class lock, selectModule compares
 * local and remote module versions, and recover inspects a link error before calling d(2) on
 * matching sources.
 */
package app.optional

import actionmodel.CourseSource
import android.content.Context
import android.graphics.Path
import android.util.Log
import app.core3.ExecutorTask
import app.event.store.RowBinding
import app.viewmodel.ExtrasKey
import binding.ClubItemBinder
import com.facebook.soloader.v_2
import com.facebook.soloader.w_2
import com.facebook.soloader.x_2
import com.google.android.gms.internal.measurement.B3_2
import com.google.android.gms.internal.measurement.D3_2
import com.google.android.gms.internal.measurement.T3_2
import com.google.android.gms.internal.measurement.V3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.e3_2
import com.urbanairship.UALog
import components.ComponentFactory
import course.CourseEditInitial
import json.JsonElement
import json.JsonException
import loading.RecoveryStrategy
import logging.AllowedSchemes
import logging.ClubTypeSelector
import logging.EventLogger
import logging.PrimaryButton
import modules.ModuleVersions
import modules.VersionPolicy
import provider.ValueProvider
import registration.ModuleRegistration
import tasks.FailureListener
import ui.tabs.PageLoader
import versions.ModuleSelection
import java.util.Locale

/**
 * kind is fixed at construction and is read only by get().
 */
class OptionalModuleUtils(@JvmField val kind: Int) :
    ValueProvider, ComponentFactory,
    FailureListener, VersionPolicy, RecoveryStrategy, ExtrasKey, CourseEditInitial {

    /**
     * Both arguments are ignored, and kind becomes 12, which get() handles in its default branch.
     */
    constructor(executorTask: ExecutorTask, clubItemBinder: ClubItemBinder) : this(12)

    companion object {
        @JvmStatic
        fun xorString(text: String?, key: String?): String? {
            // A null or empty text or key returns null, which also keeps the modulo by key length
            // from dividing by zero.
            return if (text.isNullOrEmpty() || key.isNullOrEmpty()) {
                null
            } else {
                val bytes = text.toByteArray(Charsets.UTF_8)
                // With a 3-byte key, text byte 4 is combined with key byte 4 % 3 = 1.
                val bytes2 = key.toByteArray(Charsets.UTF_8)
                // XOR each byte with the key, repeating the key as needed
                ByteArray(bytes.size) { i ->
                    (bytes[i].toInt() xor bytes2[i % bytes2.size].toInt()).toByte()
                }.joinToString("") { byte ->
                    "".format(*arrayOf<Any>(byte))
                }
            }
        }

        @JvmStatic
        fun parseBehaviorType(value: String): CourseSource {
            // Locale.ROOT keeps lowercasing independent of the device locale, so "FOO" matches a
            // CourseSource whose value is "foo", but a value stored with capitals never matches.
            val behaviorType = CourseSource.values().find { it.value == value.lowercase(Locale.ROOT) }
            // An unmatched value is reported as a JsonException with code 0 instead of a null
            // result.
            return behaviorType ?: throw JsonException("Unknown EnableBehaviorType value: $value", 0)
        }

        @JvmStatic
        fun linePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            // A new Path is built on every call, holding one straight segment from start to end.
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        @JvmStatic
        fun parseJson(json: String?): JsonElement? {
            // Null input returns null without logging, while malformed input is logged with its
            // full text and also returns null, so callers cannot tell the two apart.
            if (json == null) return null
            try {
                return JsonElement.parse(json)
            } catch (e: JsonException) {
                UALog.e(e, "Unable to parse json value: $json")
                return null
            }
        }

        @JvmStatic
        fun jsonToString(value: JsonElement?): String? {
            // Null in gives null out.
            return value?.toJsonString(false)
        }

        // A nullable, mutable static, exposed to Java as a plain field.
        @JvmField
        var instance: OptionalModuleUtils? = null
    }

    override fun get(): Any? {
        // Each branch calls get() on one static holder before reading and casting a value: kinds
        // 22 to 24 yield Long, 25 yields String?, and 26 and every other kind, including 12, yield
        // Boolean.
        when (this.kind) {
            21 -> {
                c3_2.b.get()
                // toInt keeps only the low 32 bits, so 4294967297L becomes 1.
                return (e3_2.e0.a() as Long).toInt()
            }
            22 -> {
                c3_2.b.get()
                return e3_2.M.a() as Long
            }
            23 -> {
                c3_2.b.get()
                return e3_2.Y.a() as Long
            }
            24 -> {
                B3_2.b.get()
                return D3_2.e.a() as Long
            }
            25 -> {
                c3_2.b.get()
                return e3_2.f.a() as String?
            }
            26 -> {
                c3_2.b.get()
                return e3_2.c.a() as Boolean
            }
            else -> {
                T3_2.b.get()
                return V3_2.c.a() as Boolean
            }
        }
    }

    public override fun create(container: RowBinding): Any {
        // The cast throws ClassCastException if the container returns something other than a
        // PageLoader.
        val pageLoader = container.get(PageLoader::class.java) as PageLoader
        synchronized(PrimaryButton::class.java) {
            // Both required properties are always set, so this check never fails
            val setProperties = (1 or 2).toByte()
            if (setProperties.toInt() != 3) {
                val builder = StringBuilder()
                // Bit 1 stands for enableFirelog and bit 2 for firelogEventType, and each missing
                // bit adds its name to the exception message.
                if ((setProperties.toInt() and 1) == 0) {
                    builder.append(" enableFirelog")
                }
                if ((setProperties.toInt() and 2) == 0) {
                    builder.append(" firelogEventType")
                }
                throw IllegalStateException("Missing required properties:" + builder.toString())
            }
            val options = ClubTypeSelector()
            // This inner block takes the same monitor again, which the JVM allows because monitors
            // are reentrant.
            synchronized(PrimaryButton::class.java) {
                // The lock ensures that only one thread creates the shared map.
                if (PrimaryButton.loggers == null) {
                    PrimaryButton.loggers = AllowedSchemes(0)
                }
                val logger = PrimaryButton.loggers!!.get(options) as EventLogger
            }
        }
        // A fresh ModuleRegistration(0) is returned on every call.
        return ModuleRegistration(0)
    }

    public override fun selectModule(context: Context, moduleId: String, versions: ModuleVersions): ModuleSelection {
        val result = ModuleSelection()
        result.localVersion = versions.localVersion(context, moduleId)
        val remoteVersion = versions.remoteVersion(context, moduleId, true)
        result.remoteVersion = remoteVersion
        // 0 when neither version exists, -1 when the local one is at least as new, else 1
        result.selection = if (result.localVersion == 0 && remoteVersion == 0) {
            0
        } else if (result.localVersion >= remoteVersion) {
            -1
        } else {
            1
        }
        return result
    }

    public override fun onFailure(e: Exception) {
        // The exception is logged and swallowed, not rethrown.
        Log.e("OptionalModuleUtils", "Failed to check feature availability", e)
    }

    override fun recover(error: UnsatisfiedLinkError, soSources: Array<x_2>): Boolean {
        // Only a w_2 that is not also a v_2 goes further, and every other error returns false at
        // once.
        if (error !is w_2) {
            return false
        }
        if (error is v_2) {
            return false
        }
        // A missing message returns false.
        val message = error.message
        if (message == null || (!message.contains("/app/") && !message.contains(""))) {
            return false
        }
        Log.e(
            "SoLoader",
            "Reunpacking BackupSoSources due to $error" +
                    if (error.a == null) "" else ", retrying for specific library " + error.a
        )

        // d(2) is called on every c_2 source in order. The first exception stops the loop and
        // returns false, leaving later sources untouched, and true is returned when every call
        // succeeds or no c_2 is present.
        for (source in soSources) {
            if (source is com.facebook.soloader.c_2) {
                try {
                    Log.e("SoLoader", "Runpacking BackupSoSource BackupSoSource")
                    source.d(2)
                } catch (e2: Exception) {
                    Log.e(
                        "SoLoader",
                        "Encountered an exception while reunpacking BackupSoSource BackupSoSource for library ${error.a}: ",
                        e2
                    )
                    return false
                }
            }
        }
        return true
    }
}
