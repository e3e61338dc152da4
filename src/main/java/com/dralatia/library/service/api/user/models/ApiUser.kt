/*
 * Holds one user record mapped from JSON by Moshi: required strings, counters and flags, many
 * nullable fields and a nested ApiSkill. Equality, hashing and the text form are written by hand
 * over all 22 properties in declaration order. All three must be edited together whenever a
 * property is added, removed or reordered. equals and hashCode agree because they walk the same
 * fields.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

/**
 * When a caller omits them, ssoProviderType falls back to -1 and anovaId to null; every other
 * property must be supplied.
 */
@JsonClass(generateAdapter = true)
class ApiUser(
	val id: String,
	val email: String,
	val profileName: String?,
	val acceptsEmailMarketing: Int,
	val memberSince: String,
	val profileNameChangeCounter: Int,
	val userInitiatedInfoChangeCounter:Int?,
	val birthdate: String?,
	val distanceType: Int?,
	val language: String?,
	val favoriteRangeId: Int?,
	val gender: Int?,
	val speedUnitType: Int?,
	val ssoProviderType: Int = -1,
	val stance: Int?,
	val latestPrivacyPolicyAccepted: Boolean?,
	val loginTypes: List<Int>?,
	val skill: ApiSkill?,
	val extendedReports: Boolean,
	val ssoGdo: String?,
	val anovaId: String? = null,
	val emailStatus:Int)
{
	/**
	 * Builds a running total: it starts from id's hash, then for each later property multiplies by
	 * 31 and adds that property's hash, with Int overflow wrapping. For example, an id of "A" (65)
	 * and an email of "B" (66) give 65 * 31 + 66 = 2081 after the second step.
	 */
	override fun hashCode(): Int
	{
	    var result = this.id.hashCode()
	    result = result * 31 + this.email.hashCode()
	    // A null property adds 0 at its step, the same as a value whose hash is 0; equals still
	    // tells the two apart.
	    result = result * 31 + (this.profileName?.hashCode() ?: 0)
	    result = result * 31 + this.acceptsEmailMarketing.hashCode()
	    result = result * 31 + this.memberSince.hashCode()
	    result = result * 31 + this.profileNameChangeCounter.hashCode()
	    result = result * 31 + (this.userInitiatedInfoChangeCounter?.hashCode() ?: 0)
	    result = result * 31 + (this.birthdate?.hashCode() ?: 0)
	    result = result * 31 + (this.distanceType?.hashCode() ?: 0)
	    result = result * 31 + (this.language?.hashCode() ?: 0)
	    result = result * 31 + (this.favoriteRangeId?.hashCode() ?: 0)
	    result = result * 31 + (this.gender?.hashCode() ?: 0)
	    result = result * 31 + (this.speedUnitType?.hashCode() ?: 0)
	    result = result * 31 + this.ssoProviderType.hashCode()
	    result = result * 31 + (this.stance?.hashCode() ?: 0)
	    result = result * 31 + (this.latestPrivacyPolicyAccepted?.hashCode() ?: 0)
	    // A List hash depends on its elements and their order, which matches the element-wise List
	    // comparison in equals.
	    result = result * 31 + (this.loginTypes?.hashCode() ?: 0)
	    // Relies on ApiSkill.hashCode, which covers the same three fields that ApiSkill.equals
	    // compares.
	    result = result * 31 + (this.skill?.hashCode() ?: 0)
	    result = result * 31 + this.extendedReports.hashCode()
	    result = result * 31 + (this.ssoGdo?.hashCode() ?: 0)
	    result = result * 31 + (this.anovaId?.hashCode() ?: 0)
	    result = result * 31 + this.emailStatus.hashCode()
	    return result
	}

	/**
	 * Prints every property in declaration order, with null ones shown as null and skill printed
	 * through ApiSkill.toString.
	 */
	override fun toString(): String
	{
	    return StringBuilder("ApiUser(id=").append(this.id).append(", email=").append(this.email)
		    .append(", profileName=").append(this.profileName)
		    .append(", acceptsEmailMarketing=").append(this.acceptsEmailMarketing)
		    .append(", memberSince=").append(this.memberSince)
		    .append(", profileNameChangeCounter=").append(this.profileNameChangeCounter)
		    .append(", userInitiatedInfoChangeCounter=").append(this.userInitiatedInfoChangeCounter)
		    .append(", birthdate=").append(this.birthdate)
		    .append(", distanceType=").append(this.distanceType)
		    .append(", language=").append(this.language)
		    .append(", favoriteRangeId=").append(this.favoriteRangeId)
		    .append(", gender=").append(this.gender)
		    .append(", speedUnitType=").append(this.speedUnitType)
		    .append(", ssoProviderType=").append(this.ssoProviderType)
		    .append(", stance=").append(this.stance)
		    .append(", latestPrivacyPolicyAccepted=").append(this.latestPrivacyPolicyAccepted)
		    .append(", loginTypes=").append(this.loginTypes)
		    .append(", skill=").append(this.skill)
		    .append(", extendedReports=").append(this.extendedReports)
		    .append(", ssoGdo=").append(this.ssoGdo)
		    .append(", anovaId=").append(this.anovaId)
		    .append(", emailStatus=").append(this.emailStatus)
		    .append(")").toString()
	}

	/**
	 * Compares the same 22 properties that hashCode uses and returns false at the first
	 * difference. loginTypes is compared element by element, and skill through ApiSkill.equals.
	 */
	override fun equals(other: Any?): Boolean
	{
	    if (this === other)
	    {
		return true
	    }
	    // Rejects null and any other type; since ApiUser is final, no subclass can make the
	    // comparison one-sided.
	    if (other !is ApiUser)
	    {
		return false
	    }
	    if (this.id != other.id)
	    {
		return false
	    }
	    if (this.email != other.email)
	    {
		return false
	    }
	    if (this.profileName != other.profileName)
	    {
		return false
	    }
	    if (this.acceptsEmailMarketing != other.acceptsEmailMarketing)
	    {
		return false
	    }
	    if (this.memberSince != other.memberSince)
	    {
		return false
	    }
	    if (this.profileNameChangeCounter != other.profileNameChangeCounter)
	    {
		return false
	    }
	    if (this.userInitiatedInfoChangeCounter != other.userInitiatedInfoChangeCounter)
	    {
		return false
	    }
	    if (this.birthdate != other.birthdate)
	    {
		return false
	    }
	    if (this.distanceType != other.distanceType)
	    {
		return false
	    }
	    if (this.language != other.language)
	    {
		return false
	    }
	    if (this.favoriteRangeId != other.favoriteRangeId)
	    {
		return false
	    }
	    if (this.gender != other.gender)
	    {
		return false
	    }
	    if (this.speedUnitType != other.speedUnitType)
	    {
		return false
	    }
	    if (this.ssoProviderType != other.ssoProviderType)
	    {
		return false
	    }
	    if (this.stance != other.stance)
	    {
		return false
	    }
	    if (this.latestPrivacyPolicyAccepted != other.latestPrivacyPolicyAccepted)
	    {
		return false
	    }
	    if (this.loginTypes != other.loginTypes)
	    {
		return false
	    }
	    if (this.skill != other.skill)
	    {
		return false
	    }
	    if (this.extendedReports != other.extendedReports)
	    {
		return false
	    }
	    if (this.ssoGdo != other.ssoGdo)
	    {
		return false
	    }
	    if (this.anovaId != other.anovaId)
	    {
		return false
	    }
	    if (this.emailStatus != other.emailStatus)
	    {
		return false
	    }
	    return true
	}
    }
