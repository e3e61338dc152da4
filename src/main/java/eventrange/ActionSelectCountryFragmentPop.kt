package eventrange

import android.os.Bundle
import androidx.navigation.NavDirections

/** The event range picker's country filter: the country selection, on the country picked so far (a code; null: all). */
data class ActionSelectCountryFragmentPop(val country: String?) : NavDirections {
    override val actionId: Int get() = com.dralatia.library.R.id.action_selectEventRange_to_selectCountryFragment

    override val arguments: Bundle get() = Bundle().apply { putString("selectedCountry", country) }
}
