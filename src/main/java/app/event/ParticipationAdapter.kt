package app.event

import Mi.f_2
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

/**
 * joined and lastResult may be null; the key list is required but may be empty.
 */
object ParticipationAdapter:a_2<UserParticipation> {
    val RESPONSE_NAMES= listOf("joined", "lastResult", "includedInLeaderboardKeys")
    override fun j(reader: d_2, customScalarAdapters:i): UserParticipation {
        var joined0:f_2?=null
                    var lastResult1:f_2?=null
                                var includedInLeaderboardKeys2:List<String>?=null
while (true) {
            when (reader.V(RESPONSE_NAMES)) {
                0 ->joined0=c_2.a(te.a_2.b).j(reader, customScalarAdapters)
                1 ->lastResult1=c_2.a(te.a_2.b).j(reader, customScalarAdapters)
                2 -> {
                    // JSON array of strings
                    reader.i()
                    val keys = ArrayList<String>()
                    // The list is assigned before it is filled, so an empty array yields an empty
                    // list rather than null.
                    includedInLeaderboardKeys2 = keys
                    while (reader.hasNext()) {
                        keys.add(c_2.a.j(reader, customScalarAdapters))
                    }
                    reader.h()
                }
                else -> break
            }
        }
        val joined = joined0
        val lastResult = lastResult1
        // A missing includedInLeaderboardKeys throws NullPointerException.
        val includedInLeaderboardKeys = includedInLeaderboardKeys2!!


        return UserParticipation(joined, lastResult, includedInLeaderboardKeys, )
    }

    override fun n(writer: e_2, customScalarAdapters:i, value: UserParticipation) {
        writer.f0("joined")
        c_2.a(te.a_2.b).n(writer, customScalarAdapters, value.joined)
        writer.f0("lastResult")
        c_2.a(te.a_2.b).n(writer, customScalarAdapters, value.lastResult)
        writer.f0("includedInLeaderboardKeys")
        // Keys are written in list order between writer.i() and writer.h(), mirroring the
        // reader.i() and reader.h() pair on the read side.
        writer.i()
        for (key in value.includedInLeaderboardKeys) {
            c_2.a.n(writer, customScalarAdapters, key)
        }
        writer.h()
    }
}
