/*
 * Packs five four-argument callbacks into one class: kind picks the branch, and each branch casts
 * the stored state and the untyped arguments to the types it expects. Kinds 1, 3, 4 and the
 * default fill the scope and index bits of the changed flags, then either call composer.L() or
 * emit one item, and return Unit. Kind 0 resolves a Typeface through the state's font resolver and
 * may extend its typeface chain. Kind 2 builds a SQLiteCursor after handing the query to the
 * state. A kind paired with the wrong state type fails with ClassCastException.
 */
package app.ui

import A0.r_2
import I0.d_2
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.compose.foundation.lazy.a_2
import app.chapters.ChapterCard
import app.angrybirds.ui.ChapterState
import app.event3.EventParticipant
import app.leaderboard2.LeaderboardSingletons
import app.typeface.CustomSwitchViews
import app.ui5.RankedNameRow
import text.e_2
import c3.h_2
import z1.L_2
import z1.m_2
import z1.n_2
import z1.s_2
import z1.t_2
import z1.w_2
import java.util.ArrayList

class DispatchLambda(val kind: Int, val state: Any?) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Fixes kind at 5, which no branch names, so the list goes to the else branch; any other
     * unlisted kind lands there too and needs an ArrayList state.
     */
    constructor(list: ArrayList<*>) : this(5, list)

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? =
        when (kind) {
            0 -> {
                val m = state as ClubSpec
                val m1 = p1 as m_2
                val w1 = p2 as w_2
                val a1 = (p3 as s_2).a
                val a2 = (p4 as t_2).a
                // An L_2 result returns its a field directly; any other result is recorded on the
                // chain first.
                val o = (m.fontResolver as n_2).b(m1, w1, a1, a2)
                if (o !is L_2) {
                    // Prepend the non-final result to the chain so it can be tracked later.
                    val d1 = m.typefaceChain
                    val head = CustomSwitchViews(o, d1)
                    m.typefaceChain = head
                    head.typeface as Typeface
                } else {
                    o.a as Typeface
                }
            }
            1 -> {
                val chapters = state as Wh.a_2<*>
                val scope = p1 as a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as r_2
                val changed = (p4 as Number).toInt()
                var flags = changed
                // Bits 0x6 carry the scope's state and bits 0x30 the index's; each is filled in
                // only when the caller left it zero, giving 2 or 4 and 16 or 32.
                if ((changed and 6) == 0) {
                    flags = (if (composer.f(scope)) 4 else 2) or changed
                }
                // Example: changed 0x80 with both checks false gives 0x80 | 2 | 16 = 0x92 = 146,
                // which passes the mask test; changed 0 gives 18 and never does.
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.d(index)) 32 else 16)
                }
                // Skip the item when its inputs are unchanged and the composer allows skipping.
                if ((flags and 0x93) == 146 && composer.x()) {
                    composer.L()
                } else {
                    val chapter = chapters[index] as ChapterState
                    composer.Q(-1300647105)
                    // The third argument is true for even indexes, so rows 0, 2 and 4 get true and
                    // odd rows get false.
                    ChapterCard(
                        chapter.scoreboardState,
                        chapter.chapter,
                        index % 2 == 0,
                        chapter.enabled,
                        composer,
                        0,
                    )
                    // Closes the group opened by Q before the item, so the two calls stay paired.
                    composer.p(false)
                }
                Unit
            }
            2 -> {
                val supportQuery = state as e_2
                val sQLiteDatabase = p1 as SQLiteDatabase
                val sQLiteCursorDriver = p2 as SQLiteCursorDriver
                val str = p3 as String
                val sQLiteQuery = p4 as SQLiteQuery
                // Matches the newCursor shape of SQLiteDatabase.CursorFactory; the query, wrapped
                // in h_2, goes to supportQuery.c before the cursor is built on it.
                supportQuery.c(h_2(sQLiteQuery))
                SQLiteCursor(sQLiteCursorDriver, str, sQLiteQuery)
            }
            3 -> {
                val content = state as d_2
                val scope = p1 as a_2
                (p2 as Number).toInt()
                val composer = p3 as r_2
                var changed = (p4 as Number).toInt()
                // Only scope bits are derived here; mask 0x83 checks bits 0x80, 0x02 and 0x01, so
                // changed 0x80 with f false gives 130.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(scope)) 4 else 2)
                }
                // Skip when the scope is unchanged and the composer allows skipping.
                if ((changed and 0x83) == 130 && composer.x()) {
                    composer.L()
                } else {
                    // Only bits 0x2, 0x4 and 0x8 of the flags are forwarded.
                    content.h(scope, composer, changed and 0xe)
                }
                Unit
            }
            4 -> {
                val scope = p1 as a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as r_2
                val changed = (p4 as Number).toInt()
                var flags = changed
                if ((changed and 6) == 0) {
                    flags = (if (composer.f(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.d(index)) 32 else 16)
                }
                // Skip the item when its inputs are unchanged and the composer allows skipping.
                if ((flags and 0x93) == 146 && composer.x()) {
                    composer.L()
                } else {
                    val participants = state as List<*>
                    val participant = participants[index] as EventParticipant
                    composer.Q(-348293946)
                    // Rank is one-based: the participant at index 0 is shown as 1.
                    RankedNameRow(index + 1, 0, composer, participant.name)
                    composer.p(false)
                }
                Unit
            }
            else -> {
                val list = state as ArrayList<*>
                val scope = p1 as a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as r_2
                val changed = (p4 as Number).toInt()
                var flags = changed
                if ((changed and 6) == 0) {
                    flags = (if (composer.f(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.d(index)) 32 else 16)
                }
                // Skip the item when its inputs are unchanged and the composer allows skipping.
                if ((flags and 0x93) == 146 && composer.x()) {
                    composer.L()
                } else {
                    val item = list[index]
                    composer.Q(2022562772)
                    // The shift moves the index bits 0x30 down to 0x6 and drops the scope bits:
                    // flags 0x32 gives (0x32 shr 3) and 0xe = 6.
                    LeaderboardSingletons.itemContent.o(index, item, composer, ((flags and 0x7e) shr 3) and 0xe)
                    composer.p(false)
                }
                Unit
            }
        }
    }
