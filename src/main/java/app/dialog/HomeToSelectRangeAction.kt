/*
 * Describes a navigation from the home screen to range selection. It carries an optional array of
 * range ids, which the navigation library receives through arguments.
 */
package app.dialog

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dralatia.library.R
import java.util.Arrays

public class HomeToSelectRangeAction public constructor(
        public val rangeIds: Array<String>?
) : NavDirections {
    public override val actionId: Int get() = R.id.action_homeFragment_to_SelectRange

    public override val arguments: Bundle get() {
        val result = Bundle()
        // A null array is stored as a null value under "rangeIds".
        result.putStringArray("rangeIds", this.rangeIds)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeToSelectRangeAction) return false
        // Arrays.equals compares contents, so actions holding equal ids in the same order are
        // equal, and two null arrays are equal too.
        if (!Arrays.equals(this.rangeIds, other.rangeIds)) return false

        return true
    }

    /**
     * The hash is based on contents to stay consistent with equals, and a null array hashes to 0.
     */
    public override fun hashCode(): Int = Arrays.hashCode(this.rangeIds)

    public override fun toString(): String = "ActionHomeFragmentToSelectRange(rangeIds=${Arrays.toString(this.rangeIds)})"
}
