/*
 * Reads and writes TokenExchangeResult as a JSON object with one refreshToken string, using the
 * String adapter from the supplied Moshi instance. fromJson skips unknown names and requires
 * refreshToken to be present and non-null.
 */
package com.dralatia.library.service.api.token.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TokenExchangeResultJsonAdapter(moshi: Moshi) : JsonAdapter<TokenExchangeResult>()
{
    private val options: JsonReader.Options = JsonReader.Options.of("refreshToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "refreshToken")

    override fun toString(): String
    {
	// The capacity of 41 is the exact length of the label.
	return buildString(41) { append("GeneratedJsonAdapter(TokenExchangeResult)") }
    }

    override fun fromJson(reader: JsonReader): TokenExchangeResult
    {
	var refreshToken:String?=null
	reader.beginObject()
	while (reader.hasNext())
	{
	    when (reader.selectName(options))
	    {
		// An explicit null throws unexpectedNull here, while a missing name throws missingProperty
		// once the object ends.
		0 -> refreshToken = this.stringAdapter.fromJson(reader)
			?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
		-1 -> {
		    reader.skipName()
		    reader.skipValue()
		}
	    }
	}
	reader.endObject()
	return   TokenExchangeResult(
	    refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader)
	)
    }

    public override fun toJson(writer: JsonWriter, value_: TokenExchangeResult?)
    {
	// A null value is rejected; callers writing null must wrap the adapter with nullSafe().
	if (value_ == null)
	{
	    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	}
	writer.beginObject()
	writer.name("refreshToken")
	this.stringAdapter.toJson(writer, value_.refreshToken)
	writer.endObject()
    }
}
