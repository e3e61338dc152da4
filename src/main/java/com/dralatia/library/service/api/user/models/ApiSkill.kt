/*
 * Holds a skill level, an optional handicap and a lastUpdated string, with hand-written equality,
 * hashing and text form over exactly those three fields.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiSkill(
	val skillLevel: String,
	val handicap: Int?,
	val lastUpdated: String)
{
	override fun toString(): String
	{
	    return StringBuilder("ApiSkill(skillLevel=").append(skillLevel)
		    .append(", handicap=").append(handicap).append(", lastUpdated=")
		    .append(lastUpdated).append(")").toString()
	}

	/**
	 * Computes (skillLevel hash * 31 + handicap hash) * 31 + lastUpdated hash, counting a null
	 * handicap as 0. For "A", 5 and "B" this is (65 * 31 + 5) * 31 + 66 = 62686.
	 */
	override fun hashCode(): Int
	{
	    return this.lastUpdated.hashCode() +
		    ((this.skillLevel.hashCode() * 31 + (this.handicap?.hashCode()?:0)) * 31)
	}

	override fun equals(other: Any?): Boolean
	{
	    if (this === other)
	    {
		return true
	    }
	    if (other !is ApiSkill)
	    {
		return false
	    }
	    if (this.skillLevel != other.skillLevel)
	    {
		return false
	    }
	    if (this.handicap != other.handicap)
	    {
		return false
	    }
	    if (this.lastUpdated != other.lastUpdated)
	    {
		return false
	    }
	    return true
	}
    }
