/*
 * Holds a user's id, name, optional skill profile, and lists of followers and followed users.
 */
package app.community

import app.model.PlayerProfile

data class CommunityProfile(
    val userId: String,
    val name: String,
    val skill: PlayerProfile?,
    val followers: ArrayList<Friend>,
    val following: ArrayList<Friend>)
