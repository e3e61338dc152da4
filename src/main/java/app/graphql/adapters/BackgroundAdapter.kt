package app.graphql.adapters

import app.graphql.BasicWrapper
import app.graphql.Details
import app.graphql.BackgroundWrapper
import app.graphql.OpenFieldGameWrapper
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

object BackgroundAdapter : a_2<Details> {

  val RESPONSE_NAMES = listOf<String>(
    "__typename",
  )

  override fun j(reader: d_2, customScalarAdapters: i):
      Details {
    var __typename: String? = null
    var _background: BackgroundWrapper? = null
    var _basic: BasicWrapper? = null
    var _openFieldGame: OpenFieldGameWrapper? = null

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

    // Type names map to adapters whose labels differ: "Background" uses
    // HitNShotsDefinitionAdapter, "Basic" uses ChallengeDefinitionAdapter and "OpenFieldGame" uses
    // StepsDefinitionAdapter. Unknown names leave all parts null.
    if(__typename == "Background") {
      reader.W()
      _background = HitNShotsDefinitionAdapter.read(reader, customScalarAdapters)
    }
    if(__typename == "Basic") {
      reader.W()
      _basic = ChallengeDefinitionAdapter.read(reader, customScalarAdapters)
    }
    if(__typename == "OpenFieldGame") {
      reader.W()
      _openFieldGame = StepsDefinitionAdapter.read(reader, customScalarAdapters)
    }

    return Details(
      __typename = __typename,
      background = _background,
      basic = _basic,
      openFieldGame = _openFieldGame
    )
  }

  override fun n(
    writer: e_2,
    customScalarAdapters: i,
    value: Details,
  ) {
    writer.f0("__typename")
    c_2.a.n(writer, customScalarAdapters, value.__typename)

    // This mirrors the mapping in j. Each non-null part is written after __typename.
    if (value.background != null) {
      HitNShotsDefinitionAdapter.write(writer, customScalarAdapters, value.background)
    }
    if (value.basic != null) {
      ChallengeDefinitionAdapter.write(writer, customScalarAdapters, value.basic)
    }
    if (value.openFieldGame != null) {
      StepsDefinitionAdapter.write(writer, customScalarAdapters, value.openFieldGame)
    }
  }
}
