/*
 * Holds the refreshToken from a token exchange; its hand-written equality, hash and text form all
 * depend on refreshToken alone, so instances with equal tokens compare equal and hash alike.
 */
package com.dralatia.library.service.api.token.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TokenExchangeResult(

	val refreshToken: String)

	{
	public override fun toString(): String
	{
	    return StringBuilder("TokenExchangeResult(refreshToken=").append(refreshToken).append(")").toString()
	}

	public override fun hashCode(): Int
	{
	    return this.refreshToken.hashCode()
	}

	public override fun equals(other: Any?): Boolean
	{
	    if (this === other)
	    {
		return true
	    }
	    if (other !is TokenExchangeResult)
	    {
		return false
	    }
	    if (this.refreshToken != other.refreshToken)
	    {
		return false
	    }
	    return true
	}
    }
