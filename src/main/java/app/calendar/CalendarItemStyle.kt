/*
 * Supplies several small callback implementations from one class, with the integer kind chosen at
 * construction deciding what get and queryFrom return. The other overrides behave the same for
 * every kind. The companion builds an instance from a styled-attribute resource, reading and
 * recycling the typed array before the object is made. It also builds default Settings that expire
 * one hour after creation, which buildFromJson returns, and maps a name to a Holdout constant.
 */
package app.calendar

import android.content.Context
import android.graphics.Rect
import android.os.Build
import app.analytics.EventSource
import app.callbacks.Options
import app.datetime.CalendarDate
import app.datetime.TimeOfDay
import app.di.InstanceFactory
import app.events.Event
import app.experiments.Holdout
import app.flags.ValueSupplier
import app.gamestats.Fx
import app.material.R
import app.pool.Resetter
import app.push.AirshipReadyCallback
import app.session.SessionData
import app.settings.Settings
import app.settings.SettingsJsonTransform
import app.shape.FixedCorner
import app.shape.ShapeModel
import app.storage.Failure
import app.storage.FailureHandler
import app.tasks.Results
import app.tasks.TaskContinuation
import app.tasks.TaskResult
import app.temporal.TimeAccessor
import app.temporal.TimeField
import app.temporal.TimeQuery
import app.ui5.Preconditions
import app.ui7.AttributeReader
import com.google.android.gms.internal.measurement.B3_2
import com.google.android.gms.internal.measurement.D3_2
import com.google.android.gms.internal.measurement.G3_2
import com.google.android.gms.internal.measurement.I3_2
import com.google.android.gms.internal.measurement.W2_2
import com.google.android.gms.internal.measurement.Y2_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.f3_2
import com.urbanairship.UAirship
import org.json.JSONObject

/**
 * kind is fixed per instance: get switches on 20 to 25, with every other value taking the final
 * branch, and queryFrom treats only 9 specially.
 */
class CalendarItemStyle(
  @JvmField val kind: Int,
) : SettingsJsonTransform, Resetter, InstanceFactory, TimeQuery, AirshipReadyCallback, ValueSupplier, FailureHandler,
  TaskContinuation {

  /**
   * The result comes from createDefault alone, so the JSON's contents do not change it.
   */
  override fun buildFromJson(timeProvider: EventSource, json: JSONObject): Settings {
    val settings = createDefault(timeProvider)
    return settings
  }

  override fun onSuccess(input: Any?): TaskResult {

    val result = Results.of(true)
    return result

  }

  /**
   * Each branch first calls get() on one holder object, then reads and casts a value; the non-null
   * casts throw if that value is null or of another type. Kind 25 and the default branch read a
   * Long and convert it with toInt, which keeps only the low 32 bits.
   */
  override fun get(): Any? {
    return when (kind) {
      20 -> {
        G3_2.b.get()
        val enabled = I3_2.i.a() as Boolean

        enabled
      }
      21 -> {
        c3_2.b.get()
        e3_2.F.a() as String?
      }
      22 -> {
        c3_2.b.get()
        val value = e3_2.C.a() as Long

        value
      }
      23 -> {
        B3_2.b.get()
        val enabled = D3_2.a.a() as Boolean

        enabled
      }
      24 -> {
        W2_2.b.get()
        val enabled = Y2_2.a.a() as Boolean

        enabled
      }
      25 -> {
        c3_2.b.get()
        (e3_2.u.a() as Long).toInt()
      }
      else -> {
        d3_2.b.get()
        (f3_2.a.a() as Long).toInt()
      }
    }
  }

  override fun create(scope: Fx): Any {
    return Event()
  }

  /**
   * value must be a MutableList, otherwise the cast throws ClassCastException before anything is
   * cleared.
   */
  override fun reset(value: Any?) {
    (value as MutableList<*>).clear()
  }

  /**
   * Rethrows the failure unchanged, so this never returns normally.
   */
  override fun handle(failure: Failure): Any? {
    throw failure
  }

 override fun onReady(airship: UAirship) {

  val pushManager = airship.pushManager
  // m() is called only on API 32 (S_V2) and lower, and only when the lookup under the
  // user-notifications key, with false as its default, yields false.
  if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 && !pushManager.k.b(
      "com.urbanairship.push.USER_NOTIFICATIONS_ENABLED", false,
      ))
   {
    pushManager.m()
   }
 }

  /**
   * Kind 9 yields a CalendarDate; any other kind yields a TimeOfDay built from nano-of-day, or
   * null when the accessor does not support that field.
   */
  override fun queryFrom(temporal: TimeAccessor): Any? = when (kind) {
    9 -> CalendarDate.from(temporal)
    else -> {
      val field = TimeField.NANO_OF_DAY
      if (temporal.isSupported(field)) TimeOfDay.ofNanoOfDay(temporal.getLong(field)) else null
    }
  }

  companion object {
    @JvmField
    var INSTANCE: CalendarItemStyle? = null

    @JvmStatic
    fun fromStyleResource(
      context: Context,
      styleResId: Int,
    ): CalendarItemStyle {
      Preconditions.checkArgument(
        "Cannot create a CalendarItemStyle with a styleResId of 0",
        styleResId != 0
      )
      val attributes = context.obtainStyledAttributes(
        styleResId,
        R.styleable.CalendarItemStyle,
      )

      // Indices follow the styleable's order, so left is 0, right is 1, top is 2 and bottom is 3;
      // absent values fall back to 0.
      val paddingLeft = attributes.getDimensionPixelOffset(0, 0)
      val paddingTop = attributes.getDimensionPixelOffset(2, 0)
      val paddingRight = attributes.getDimensionPixelOffset(1, 0)
      val paddingBottom = attributes.getDimensionPixelOffset(3, 0)

      val padding = Rect(
        /* left = */ paddingLeft,
        /* top = */ paddingTop,
        /* right = */ paddingRight,
        /* bottom = */ paddingBottom
      )

      AttributeReader.read(context, attributes, 4)
      AttributeReader.read(context, attributes, 9)
      AttributeReader.read(context, attributes, 7)
      attributes.getDimensionPixelSize(8, 0)
      ShapeModel.builder(
        context,
        attributes.getResourceId(5, 0),
        attributes.getResourceId(6, 0),
        FixedCorner(0),
      ).build()

      // Recycling must come after the last read from attributes, since the typed array must not be
      // used once it is returned.
      attributes.recycle()

      val style = CalendarItemStyle(17)
      Preconditions.checkDimension(padding.left)
      Preconditions.checkDimension(padding.top)
      Preconditions.checkDimension(padding.right)
      Preconditions.checkDimension(padding.bottom)
      return style
    }

  @JvmStatic
  fun createDefault(timeProvider: EventSource): Settings {
    val session = SessionData(8, 1)
    val options = Options(true, false, false)
    // 3600000 ms is one hour, so the settings expire an hour after this call.
    val expiresAt = System.currentTimeMillis() + 3600000
    return Settings(
      expiresAt,
      session,
      options,
      10.0,
      1.2,
      60)
  }

    @JvmStatic
    fun fromName(name: String?): Holdout? {
      // Names are compared exactly and case-sensitively; a null or unknown name falls through to
      // null.
      Holdout.values().forEach {
        if (it.name == name) {
          return it
        }
      }
      return null
    }

  }
}
