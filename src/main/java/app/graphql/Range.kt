/*
 * Holds the range result as its typename plus RangeFragment fields.
 */
package app.graphql

import app.event.RangeFragment

data class Range(val typename: String, val rangeFragment: RangeFragment)
