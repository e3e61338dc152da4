package graphql

import app.event.RangeFragment

/** One range of the GetRanges query: its GraphQL type name and its RangeFragment fields. */
data class TypenameObject(val typename: String, val rangeFragment: RangeFragment)
