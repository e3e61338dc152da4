/*
 * Plain data record for one range with both an Int internalId and a String id; address lines,
 * city, phone and timezone may be null, while coordinates, distance, country code, tax rate and
 * status flags are always present.
 */
package app.range2

data class RangeEntity(
    val internalId: Int,
    
    val id: String,
    
    val name: String,
    
    val addressLine1: String?,
    
    val addressLine2: String?,
    
    val addressLine3: String?,
    
    val addressLine4: String?,
    
    val city: String?,
    val latitude: Double,
    val longitude: Double,
    val distance: Long,
    
    val phoneNumber: String?,
    
    val countryCode: String,
    
    val timezone: String?,
    val rangeType: Int,
    val taxRate: Float,
    val isPrivate: Boolean,
    val isLive: Boolean,
    val isDoesRangeCharge: Boolean,
    val hasActiveEvents: Boolean,
    val longDriveLeaderboardEnabled: Boolean
)
