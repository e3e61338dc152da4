/*
 * Third-party login providers, usable wherever a LoginType is expected and passable in a Parcel.
 */
package com.dralatia.library.enums

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.mappers.EnumParcelCreator
import app.dralatia.mappers.LoginType

@Keep
enum class ThirdParty : LoginType, Parcelable {
  /**
   * writeToParcel stores these names, so renaming one changes what is parceled.
   */
  GDO, GOOGLE, APPLE, FACEBOOK;

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<ThirdParty> = EnumParcelCreator(1)

  }

}
