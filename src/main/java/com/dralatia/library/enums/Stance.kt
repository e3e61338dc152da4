/*
 * Golfer stance as a Parcelable enum that maps to an API id.
 */
package com.dralatia.library.enums

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.mappers.EnumParcelCreator

@Keep
enum class Stance(val id: Int) : Parcelable {
  NONE(0), RIGHT(1), LEFT(2);

  /**
   * NONE yields null instead of its id 0, so only RIGHT (1) and LEFT (2) reach the API.
   */
  fun toApiId(): Int? {
    return when (this) {
      Stance.NONE -> null
      Stance.RIGHT -> id
      Stance.LEFT -> id
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Writes the constant's name, so renaming a constant changes the parceled value.
    dest.writeString(name)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Stance> = EnumParcelCreator(0)
  }

}
