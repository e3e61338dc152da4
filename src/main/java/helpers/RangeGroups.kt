package helpers

import android.content.Context
import androidx.viewbinding.ViewBinding
import app.map.leaderboard.RangeListState
import app.model.Country
import app.model.ParcelableComparable
import app.model.Range
import app.ui5.ResourceMappers

/** One country's ranges in the find-range list, under a header with the country's name and flag. */
class RangeGroup(val country: Country) {
    val ranges: List<Range> get() = country.ranges
}

/** The find-range list's groups: the state's ranges in its country filter, by country. */
object RangeGroups {
    /**
     * The nearest country first while distances are known (a country's distance is its nearest
     * range's), else by country code; each country's ranges in Country's own order.
     */
    fun sorted(state: RangeListState, context: Context): List<RangeGroup> {
        val filter = state.countryFilter
        val countries = LinkedHashMap<String, Country>()
        state.ranges.orEmpty()
            .filter { filter !is Country || it.range.countryCode == filter.countryCode }
            .forEach { (range, distance) ->
                val country = countries.getOrPut(range.countryCode) { Country(range.countryCode, minDistance = distance ?: 0) }
                if (distance != null && distance < country.minDistance) country.minDistance = distance
                country.addRange(range)
            }
        return countries.values.sorted().map(::RangeGroup)
    }

    fun displayName(group: RangeGroup, context: Context) = displayName(group.country, context)

    /** A country's name, or "All countries" for the all-countries filter. */
    fun displayName(country: ParcelableComparable, context: Context) = with(ResourceMappers) { country.toDisplayText(context) }
}

/** The context of a binding's views. */
object BindingContext {
    fun of(binding: ViewBinding): Context = binding.root.context
}
