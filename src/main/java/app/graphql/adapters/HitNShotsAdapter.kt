package app.graphql.adapters

import app.graphql.HitNShotsDefinition
import app.graphql.HitNShotsEvent
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

object HitNShotsAdapter : a_2<HitNShotsDefinition> {

  val RESPONSE_NAMES = listOf<String>(
    "__typename",
  )

  override fun j(reader: d_2, customScalarAdapters: i):
      HitNShotsDefinition {
    var __typename: String? = null
    var _hitNShots: HitNShotsEvent? = null

    while(true) {
      when (reader.V(RESPONSE_NAMES)) {
        0 -> __typename = c_2.a.j(reader, customScalarAdapters)

        else -> break
      }
    }
	// A missing __typename fails here with IllegalStateException.
	check(__typename != null) {
      "__typename was not found"
    }

    // Only "HitNShots" fills a part. Any other name returns a definition whose hitNShots is null.
    if(__typename == "HitNShots") {
      reader.W()
      _hitNShots = ShotsAdapter.read(reader, customScalarAdapters)
    }

    return HitNShotsDefinition(
      __typename = __typename,
      hitNShots = _hitNShots
    )
  }

  override fun n(
    writer: e_2,
    customScalarAdapters: i,
    value: HitNShotsDefinition,
  ) {
    writer.f0("__typename")
    c_2.a.n(writer, customScalarAdapters, value.__typename)

    // With any other __typename, hitNShots is null and only __typename is written.
    if (value.hitNShots != null) {
      ShotsAdapter.write(writer, customScalarAdapters, value.hitNShots)
    }
  }
}
