/*
 * Holds the rangeByExternalId result as its typename plus RangeFragment fields.
 */
package app.graphql

import app.event.RangeFragment

data class RangeByExternalId(val typename: String, val rangeFragment: RangeFragment)
