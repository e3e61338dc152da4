package app.leaderboard

import android.content.Context
import android.widget.Filter
import app.model.Country
import app.model.Countable as LeaderboardLocationData
import app.model.TitleItem
import app.model.RangeItem
import java.util.TreeMap

/**
 * A [android.widget.Filter] implementation that filters [LeaderboardLocationData] items based on a
 * user's query string. The filter matches on range names and cities, and groups the results by
 * country. Queries shorter than two characters return all items.
 *
 * @param context the Android context
 * @param data the original list of items to filter
 * @param onResults a callback that receives the filtered list of results
 */
class LeaderboardLocationFilter(
    val context: Context,
    val data: ArrayList<LeaderboardLocationData>,
    val onResults: (List<*>) -> Unit
) : Filter() {
    /**
     * Filters the list of items based on the user's query string.
     * Groups range items by country and sorts the results.
     */
    override fun performFiltering(constraint: CharSequence): FilterResults {
        val query = constraint.toString()
        var filteredResults: MutableList<LeaderboardLocationData> = ArrayList()

        // Queries under two characters skip matching and country grouping entirely.
        if (query.length < 2) {
            filteredResults = data.toMutableList()
        } else {
            val countries = HashMap<String, Country>()
            var country: Country?

            for (p in data) {
                // Only RangeItem entries are matched; any other entry is left out of the filtered
                // results.
                if (p is RangeItem) {
                    val range = p.range
                    // Both sides are lowercased and stripped of characters up to space at each
                    // end, so matching ignores case and edge whitespace.
                    val lowercaseQuery = query.lowercase().trim { it <= ' ' }
                    val rangeName = range.name.lowercase().trim { it <= ' ' }
                    // Throws NullPointerException for a range without a city once the query has
                    // two or more characters.
                    val city = range.city!!.lowercase().trim { it <= ' ' }
                    if (!rangeName.contains(lowercaseQuery, false) && !city.contains(lowercaseQuery, false)) continue

                    // Groups are keyed by localized country name, so ranges resolving to the same
                    // name share one Country.
                    country = countries[range.getCountryName(context)]

                    if (country == null) {
                        country = Country(range)
                        country.addRange(range)
                    } else {
                        // Lowers minDistance to the closest matching range added after the group's
                        // first.
                        if (range.distance < country.minDistance)
                            country.minDistance = range.distance
                        country.addRange(range)
                    }

                    countries[range.getCountryName(context)] = country
                }
            }

            // Orders the country names by comparing the grouped countries
            val comparator = { key1: String, key2: String ->
                countries[key1]!!.compareTo(countries[key2]!!)
            }
            // TreeMap treats a comparator result of 0 as the same key, so Country.compareTo
            // decides both the order and which names stay distinct.
            val tree: MutableMap<String, Country> = TreeMap<String, Country>(comparator)
            tree.putAll(countries)

            for (countryName in tree.keys) {
                country = tree[countryName]

                // Add the name of the country as a group header
                filteredResults.add(
                    TitleItem(
                        countryName,
                        country!!.getSortOrder()
                    )
                )

                // Add all items in the group below the country name
                val ranges: MutableList<RangeItem> = ArrayList()
                for (range in country.ranges.sorted())
                    // Each range is wrapped in a new RangeItem and placed under its country
                    // header.
                    ranges.add(RangeItem(range))
                filteredResults.addAll(ranges)
            }
        }

        val results = FilterResults()
        results.values = filteredResults
        return results
    }

    /**
     * Publishes the filtered results to the callback.
     */
    override fun publishResults(constraint: CharSequence, results: FilterResults) {
        // A null results.values falls back to the unfiltered data.
        onResults((results.values ?: data) as List<*>)
    }
}
