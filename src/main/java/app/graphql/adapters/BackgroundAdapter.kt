/*
 * Reads a polymorphic Details object in two passes. It first finds "__typename", then rewinds and
 * lets the wrapper adapter matching that name read the same object again. A name equal to
 * "Background", "Basic" or "OpenFieldGame" fills exactly one of background, basic or
 * openFieldGame; any other name leaves all three null. Writing emits "__typename" and then the
 * fields of every non-null branch into one object.
 */
package app.graphql.adapters

import app.graphql.BasicWrapper
import app.graphql.Details
import app.graphql.BackgroundWrapper
import app.graphql.OpenFieldGameWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BackgroundAdapter : Adapter<Details> {

  val RESPONSE_NAMES = listOf<String>(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Details {
    var __typename: String? = null
    var _background: BackgroundWrapper? = null
    var _basic: BasicWrapper? = null
    var _openFieldGame: OpenFieldGameWrapper? = null

    // The loop ends once selectName gives an index outside RESPONSE_NAMES, so this pass captures
    // only "__typename".
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
	// A missing "__typename" throws IllegalStateException, because the branch choice below depends
	// on it.
	check(__typename != null) {
      "__typename was not found"
    }

    if(__typename == "Background") {
      // Rewinding returns to the start of the current object so the wrapper adapter can find
      // "definition". This needs a reader that supports rewind.
      reader.rewind()
      _background = HitNShotsDefinitionAdapter.read(reader, customScalarAdapters)
    }
    if(__typename == "Basic") {
      reader.rewind()
      _basic = ChallengeDefinitionAdapter.read(reader, customScalarAdapters)
    }
    if(__typename == "OpenFieldGame") {
      reader.rewind()
      _openFieldGame = StepsDefinitionAdapter.read(reader, customScalarAdapters)
    }

    return Details(
      __typename = __typename,
      background = _background,
      basic = _basic,
      openFieldGame = _openFieldGame
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Details,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Each non-null branch adds its fields directly to the object already holding "__typename".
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
