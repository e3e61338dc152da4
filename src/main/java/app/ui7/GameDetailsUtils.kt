/*
 * Computes whole-number percentages for game details and parses a GraphQL-style JSON response for
 * an operation source. parseResponse first serializes the source's variables into a map, using a
 * context flagged for variable serialization. It then builds a second adapter context that carries
 * those variables, uses it to decode the data field, and closes the reader when done.
 */
package app.ui7

import app.errors.ErrorsParser
import app.exception.MessageException
import app.graphql.AdapterWrappers
import app.graphql.Adapters
import app.graphql.OperationData
import app.graphql.Response
import app.graphql.ResponseKind
import app.graphql.Source
import app.graphql.json.MapWriter
import app.graphql.json.ResponseReader
import app.view2.CoroutineException
import app.ui5.ClubTypeSelector
import app.variables.Variables
import com.dralatia.library.gameDetails.pgaShowGame.data.PGAShowGameDetailsData
import java.util.LinkedHashMap
import java.util.UUID
import kotlin.math.roundToInt

object GameDetailsUtils {

  @JvmStatic
  fun percentOf(amount: Int,
                allAmount: Int): Int {
    // Rounds to the nearest whole percent: 1 of 3 gives 33.33, which becomes 33, and 2 of 3 gives
    // 67. Anything of 0 gives 0.
    return if (allAmount == 0) 0 else (amount / allAmount.toFloat() * 100f).roundToInt()
  }

  @JvmStatic
  fun PGAShowGameDetailsData.targetsHitPercent(): Int {
    val allAmount = summary.targetsHit
    // The result is targets hit over total approach plus tee shots: 6 hits over 4 plus 6 shots
    // gives 60, and zero shots gives 0.
    val amount = approach.numberOfShots.plus(teeShots.numberOfShots)
    return percentOf(
      allAmount,
      amount
    )
  }


  @Suppress("UNCHECKED_CAST")
  @JvmStatic
  fun parseResponse(source: Source, reader: ResponseReader, customScalarAdapters: Adapters): Response {
    val writer = MapWriter()
    writer.beginObject()
    // Each Adapters gets its own copy of the adapter map, so the two contexts never share one
    // mutable map.
    val contextCustomAdapters = LinkedHashMap<String, Any?>()
    val adapterMap = customScalarAdapters.adapterMap
    contextCustomAdapters.putAll(adapterMap)
    val adapterContext = customScalarAdapters.adapterContext
    val variablesContextBuilder = adapterContext.newBuilder()
    variablesContextBuilder.serializingVariables = true
    val variablesContext = variablesContextBuilder.build()

    source.serializeVariables(writer, Adapters(contextCustomAdapters, variablesContext))
    writer.endObject()
    // Throws IllegalStateException if serializing the variables produced no root value.
    check(writer.hasRoot)
    val jsonElement = writer.root
    val variablesMap = jsonElement as Map<String, Any?>
    val variables = Variables(variablesMap)
    val contextRequest = LinkedHashMap<String, Any?>()
    contextRequest.putAll(adapterMap)
    val requestContextBuilder = adapterContext.newBuilder()
    requestContextBuilder.variables = variables
    val requestContext = requestContextBuilder.build()
    val requestAdapters = Adapters(contextRequest, requestContext)

    return reader.use {
      reader.beginObject()
      var extensions: Map<*, *>? = null
      var data: OperationData? = null
      var errors: List<*>? = null
      // Unknown keys are skipped, and a repeated key overwrites the earlier value. A non-map
      // extensions value is dropped here and later replaced by an empty map.
      while (reader.hasNext()) {
        when (reader.nextName()) {
          "data" -> data = AdapterWrappers.wrap(source.adapter()).fromJson(reader, requestAdapters) as OperationData?
          "errors" -> errors = ErrorsParser.readErrors(reader)
          "extensions" -> {
            val value = ClubTypeSelector.readJsonValue(reader)
            extensions = if (value is Map<*, *>) value else null
          }
          else -> reader.skipValue()
        }
      }
      // The object must be followed by the end of the document; any trailing token raises
      // MessageException naming that token.
      reader.endObject()
      // 11 is the end-of-document token
      if (reader.peek() != 11) {
        throw MessageException(
          "Expected END_DOCUMENT but was " + CoroutineException.nameOf(reader.peek()), 4)
      }

      // Each parse gets a fresh random UUID.
      Response(
        UUID.randomUUID(),
        source,
        data,
        errors,
        extensions ?: emptyMap<Any?, Any?>(),
        ResponseKind.EMPTY,
        false
      )
    }
  }
}
