/*
 * Converts TokenExchangeResponse to and from a JSON object through Moshi. fromJson reads the
 * object's names in any order and matches each one by index against options. It hands each value
 * to a per-type adapter taken from the Moshi instance at construction and skips unknown names.
 * methodName, now and status must be present and non-null, while result and error may be null or
 * absent. toJson writes the same five names in a fixed order.
 */
package com.dralatia.library.service.api.token.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dralatia.library.service.response.BaseError

internal class TokenExchangeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TokenExchangeResponse>()
{
    /**
     * The positions here are the indexes selectName returns, so they must stay in step with the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "methodName",
	    "now", "status", "error")

    private val nullableTokenExchangeResultAdapter: JsonAdapter<TokenExchangeResult?> =
            moshi.adapter(TokenExchangeResult::class.java, emptySet(), "result")


    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
	    "methodName")


    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
	    emptySet(), "now")

    private val nullableBaseErrorAdapter: JsonAdapter<BaseError?> = moshi.adapter(BaseError::class.java,
	    emptySet(), "error")

    override fun toString(): String
    {
	// The capacity of 43 is the exact length of the label.
	return buildString(43) { append("GeneratedJsonAdapter(TokenExchangeResponse)") }
    }

    override fun fromJson(reader: JsonReader): TokenExchangeResponse
    {
	var result: TokenExchangeResult? = null
	var methodName: String? = null
	var now: Long? = null
	var status: String? = null
	var error: BaseError? = null
	reader.beginObject()
	while (reader.hasNext())
	{
	    when (reader.selectName(options))
	    {
		0 -> result = this.nullableTokenExchangeResultAdapter.fromJson(reader)
		// An explicit JSON null fails here with unexpectedNull. A name that never appears fails
		// after the loop with missingProperty instead, and a repeated name overwrites the earlier
		// value.
		1 -> methodName = this.stringAdapter.fromJson(reader)
			?: throw Util.unexpectedNull("methodName", "methodName", reader)
		2 -> now = this.longAdapter.fromJson(reader)
			?: throw Util.unexpectedNull("now", "now", reader)
		3 -> status = this.stringAdapter.fromJson(reader)
			?: throw Util.unexpectedNull("status", "status", reader)
		4 -> error = this.nullableBaseErrorAdapter.fromJson(reader)
		-1 -> {
		    reader.skipName()
		    reader.skipValue()
		}
	    }
	}
	reader.endObject()
	return TokenExchangeResponse(
	    result = result,
	    methodName = methodName ?: throw Util.missingProperty("methodName", "methodName", reader),
	    now = now ?: throw Util.missingProperty("now", "now", reader),
	    status = status ?: throw Util.missingProperty("status", "status", reader),
	    error = error
	)
    }

    override fun toJson(writer: JsonWriter, value_: TokenExchangeResponse?)
    {
	// A null top-level value is refused; wrap the adapter with nullSafe() to write null.
	if (value_ == null)
	{
	    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	}
	writer.beginObject()
	// All five names are written every time; whether a null result or error comes out as null or
	// is dropped depends on the writer's serializeNulls setting.
	writer.name("result")
	this.nullableTokenExchangeResultAdapter.toJson(writer, value_.result)
	writer.name("methodName")
	this.stringAdapter.toJson(writer, value_.methodName)
	writer.name("now")
	this.longAdapter.toJson(writer, value_.now)
	writer.name("status")
	this.stringAdapter.toJson(writer, value_.status)
	writer.name("error")
	this.nullableBaseErrorAdapter.toJson(writer, value_.error)
	writer.endObject()
    }
}
