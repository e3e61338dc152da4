package app.graphql.adapters

import app.graphql.Profile
import app.graphql.UserProfile
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

object ProfileConnectionsAdapter : a_2<UserProfile> {
  /**
   * Positions in this list match the branch numbers in j (0 profile, 1 followers, 2 following), so
   * the two must change together.
   */
  val RESPONSE_NAMES = listOf("profile", "followers", "following")

  override fun j(reader: d_2, customScalarAdapters: i): UserProfile {
    var profile: Profile? = null
    var followers: ArrayList<Any?>? = null
    var following: ArrayList<Any?>? = null
    while (true) {
      when (reader.V(RESPONSE_NAMES)) {
        0 -> profile = c_2.b(ProfileWithSkillAdapter,
            false).j(reader, customScalarAdapters)
        // Every element is read with the same adapter, and a list with no elements still gives a
        // non-null followers.
        1 -> {
          val adapter = c_2.b(ProfileNameAdapter, false)
          reader.i()
          val list = ArrayList<Any?>()
          while (reader.hasNext()) {
            list.add(adapter.j(reader, customScalarAdapters))
          }
          reader.h()
          followers = list
        }
        2 -> {
          val adapter = c_2.b(ProfileIdNameAdapter, false)
          reader.i()
          val list = ArrayList<Any?>()
          while (reader.hasNext()) {
            list.add(adapter.j(reader, customScalarAdapters))
          }
          reader.h()
          following = list
        }
        else -> break
      }
    }
    // All three fields are required. A !! throws if any one key never appeared, even when the
    // others did.
    return UserProfile(
      profile = profile!!,
      followers = followers!!,
      following = following!!
    )
  }

  override fun n(writer: e_2, customScalarAdapters: i, value: UserProfile) {
    writer.f0("profile")
    c_2.b(ProfileWithSkillAdapter, false).n(writer, customScalarAdapters, value.profile)
    writer.f0("followers")
    val followersAdapter = c_2.b(ProfileNameAdapter, false)
    writer.i()
    for (follower in value.followers) {
      followersAdapter.n(writer, customScalarAdapters, follower)
    }
    writer.h()
    writer.f0("following")
    val followingAdapter = c_2.b(ProfileIdNameAdapter, false)
    writer.i()
    for (followed in value.following) {
      followingAdapter.n(writer, customScalarAdapters, followed)
    }
    writer.h()
  }
}
