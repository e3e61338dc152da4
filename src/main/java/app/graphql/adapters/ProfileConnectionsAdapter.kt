/*
 * Converts a profile and its followers and following lists between JSON and UserProfile. The
 * profile object goes to ProfileWithSkillAdapter, each follower to ProfileNameAdapter and each
 * followed entry to ProfileIdNameAdapter, all wrapped by obj(). Reading builds untyped ArrayLists,
 * and writing casts each element back to Follower2 or Following2.
 */
package app.graphql.adapters

import app.graphql.Profile
import app.graphql.UserProfile
import app.graphql.Follower2
import app.graphql.Following2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ProfileConnectionsAdapter : Adapter<UserProfile> {
  val RESPONSE_NAMES = listOf("profile", "followers", "following")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProfile {
    var profile: Profile? = null
    var followers: ArrayList<Any?>? = null
    var following: ArrayList<Any?>? = null
    // The loop ends when selectName returns -1. Each branch number is a position in
    // RESPONSE_NAMES, so reordering that list means reordering these branches.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> profile = ProfileWithSkillAdapter.obj().fromJson(reader, customScalarAdapters)
        1 -> {
          val adapter = ProfileNameAdapter.obj()
          // An empty JSON array yields an empty list, not null, so it passes the !! check when the
          // result is built.
          reader.beginArray()
          val list = ArrayList<Any?>()
          while (reader.hasNext()) {
            list.add(adapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
          followers = list
        }
        2 -> {
          val adapter = ProfileIdNameAdapter.obj()
          reader.beginArray()
          val list = ArrayList<Any?>()
          while (reader.hasNext()) {
            list.add(adapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
          following = list
        }
        else -> break
      }
    }
    // All three fields are required: if any is missing from the response, its !! throws.
    return UserProfile(
      profile!!,
      followers!!,
      following!!
    )
  }

  /**
   * Fields are written in the same order as RESPONSE_NAMES, each list as a JSON array of objects.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserProfile) {
    writer.name("profile")
    ProfileWithSkillAdapter.obj().toJson(writer, customScalarAdapters, value.profile)
    writer.name("followers")
    val followersAdapter = ProfileNameAdapter.obj()
    writer.beginArray()
    for (follower in value.followers) {
      followersAdapter.toJson(writer, customScalarAdapters, follower as Follower2)
    }
    writer.endArray()
    writer.name("following")
    val followingAdapter = ProfileIdNameAdapter.obj()
    writer.beginArray()
    for (followed in value.following) {
      followingAdapter.toJson(writer, customScalarAdapters, followed as Following2)
    }
    writer.endArray()
  }
}
