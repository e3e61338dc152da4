package app.mappers

import android.os.Parcel
import android.os.Parcelable
import com.dralatia.library.enums.Stance
import com.dralatia.library.enums.ThirdParty

/**
 * Parcelable.Creator of the enums that parcel themselves by name: classId 0 is [Stance], 1 is
 * [ThirdParty]. Each reads back the name its writeToParcel wrote.
 */
class EnumParcelCreator<T>(private val classId: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T {
        val name = source.readString()!!
        return when (classId) {
            0 -> Stance.valueOf(name)
            else -> ThirdParty.valueOf(name)
        } as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (classId) {
        0 -> arrayOfNulls<Stance>(size)
        else -> arrayOfNulls<ThirdParty>(size)
    } as Array<T?>
}
