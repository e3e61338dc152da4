package graphql

import com.apollographql.apollo3.api.Query

/** The data of the GetRanges query: every range the back end knows, or null when it sends none. */
data class Ranges(val ranges: List<TypenameObject>?) : Query.Data
