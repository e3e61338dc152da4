/*
 * Packs several callbacks into one Function1 whose three stored arguments are cast according to
 * mode. The modes cover picking a club type on the add-club screen (0), building lazy-list content
 * (1, 6 and default), forwarding suspend calls to Repository and BatchRunner (2 to 4), and
 * accepting text up to a length limit (5). The secondary constructors fix the mode for two
 * repository calls and for the grouped list. The suspend modes receive a Continuation as their
 * argument and return either a value or COROUTINE_SUSPENDED.
 */
package app.clubs.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import game.batch.BatchRunner
import app.core3.RegistryHolder
import app.composition.ComposableContent
import app.headers.GroupHeaderContent
import app.lazylist.LazyColumnScope
import app.lists.ContentTypeLambda
import app.repository.Repository
import app.repository.RepositoryTask
import app.rows.ListItemContent
import app.state.ResultStateHolder
import app.wifi.ScoreFormatter
import com.dralatia.library.service.api.stats.models.ClubCategory
import com.dralatia.library.service.api.stats.models.ClubType
import com.dralatia.library.view.activities.AddClubActivity
import db.ClubRowContent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import state.ui.ItemRenderer
import state.ui.RowItem

/** Several function bodies sharing one class; [mode] selects which one runs. */
class ClubListLambda(
    val args2: Any?,
    val args: Any?,
    val args3: Any?,
    val mode: Int,
) : Function1<Any?, Any?> {

    /**
     * Fixes mode 2, which forwards these three values to Repository.fetch.
     */
    constructor(repository: Repository, id: String, callback: Function1<*, *>) :
        this(repository, id, callback, 2)

    constructor(repository: Repository, ids: List<*>, action: Function2<*, *, *>) :
        this(repository, ids, action, 3)

    constructor(groups: ArrayList<*>, selector: Function1<*, *>, itemContent: ComposableContent) :
        this(groups, selector, itemContent, 6)

    /**
     * Nothing here is typed, so passing arguments that don't match the mode fails with
     * ClassCastException when the callback runs.
     */
    override fun invoke(states: Any?): Any? {
        when (mode) {
            0 -> {
                val type: ClubType
                // Mode 0 runs when a club type is picked: args2 is the binding, args the activity
                // and args3 the category the type belongs to.
                type = states as ClubType
                val host = args2 as ScoreFormatter
                val roundControls = host.ratingLabel as RegistryHolder
                val gun = (roundControls.extra as TextView)
                val it = args3 as ClubCategory
                gun.text = it.displayName
                val circle = (roundControls.secondary as AppCompatImageView)
                circle.visibility = View.VISIBLE
                // The icon is chosen by exact match on the category's display name; any other
                // name, including "iron" in lower case, gets the default image.
                when (it.displayName) {
                    "Hybrid" -> circle.setImageResource(2131231336)
                    "Iron" -> circle.setImageResource(2131231337)
                    "Wood" -> circle.setImageResource(2131231352)
                    else -> circle.setImageResource(2131231350)
                }
                val data = (args as AddClubActivity)
                data.selectedType = type
                val selectedClub = (host.strokeSuffix as TextView)
                selectedClub.text = type.displayName
                val anim = (host.regularTypeface as ViewFlipper)
                // One pair of animations is set for the flip back to page 0, then a second pair is
                // installed below for the next flip.
                anim.setInAnimation(anim.getContext(), 2130772022)
                anim.setOutAnimation(anim.getContext(), 2130772027)
                anim.displayedChild = 0
                data.updateSubmitButton()
                // The first section is activated only if the type page was reached, as recorded by
                // inSecondStep.
                data.setFirstSectionActivated(data.inSecondStep)
                data.setIconVisibility(false, true)
                val clubNicknameEditText = (host.footSuffix as EditText)
                // Focus and the keyboard move to the nickname only while it is blank after
                // trimming; "  " counts as blank.
                val isNicknameEmpty = clubNicknameEditText.text.toString().trim { it <= ' ' }.isEmpty()
                if (isNicknameEmpty) {
                    clubNicknameEditText.requestFocus()
                    data.toggleKeyboard(false)
                }
                anim.setInAnimation(anim.getContext(), 2130772024)
                anim.setOutAnimation(anim.getContext(), 2130772025)
            }

            1 -> {
                val scope = states as LazyColumnScope
                // Adds one item per RowItem, and every renderer shares the same two callbacks from
                // args and args3.
                for (item in args2 as List<*>) {
                    val renderer = ItemRenderer(
                        item as RowItem,
                        args as Function1<Any?, Any?>,
                        args3 as Function1<Any?, Any?>,
                        0
                    )
                    LazyColumnScope.addItem(scope, ComposableContent(-1091044900, renderer, true))
                }
            }

            2 -> {
                // The continuation is passed straight through, so the caller gets
                // Repository.fetch's result or COROUTINE_SUSPENDED unchanged.
                val y = states as Continuation<*>
                return Repository.fetch(
                    args2 as Repository,
                    args as String,
                    args3 as Function1<*, *>,
                    y
                )
            }

            3 -> {
                val y = states as Continuation<*>
                return Repository.fetchAll(
                    args2 as Repository,
                    args as List<*>,
                    args3 as Function2<*, *, *>,
                    y
                )
            }

            4 -> {
                val y = states as Continuation<*>
                val h = BatchRunner
                val h2 = RepositoryTask(
                    args2 as Repository,
                    args as String,
                    null as Continuation<Unit>?
                )
                val result = h.runAll(args3 as Set<*>, h2, y)
                // The result of runAll is dropped: the caller sees COROUTINE_SUSPENDED while work
                // is pending and Unit once it completes.
                return if (result === COROUTINE_SUSPENDED) result else Unit
            }

            5 -> {
                val x = states as String
                // A null limit accepts any text; otherwise longer text is ignored, leaving the
                // state and callback untouched. With a limit of 3, "abc" is accepted and "abcd" is
                // not.
                val maxLength = args2 as Int?
                if (maxLength == null || x.length <= maxLength) {
                    (args3 as ResultStateHolder<String>).setValue(x)
                    (args as Function1<String, Any?>).invoke(x)
                }
            }

            6 -> {
                val scope = states as LazyColumnScope
                val groups = args2 as ArrayList<*>
                // Each group adds one header followed by its items, in list order.
                groups.map { group ->
                    val header = ComposableContent(27671957, GroupHeaderContent(group), true)
                    // Remember where this sticky header starts before adding it.
                    var headerIndexes = scope.headerIndexes
                    // The header index list is created on first use and kept on the scope.
                    if (headerIndexes == null) {
                        headerIndexes = ArrayList()
                        scope.headerIndexes = headerIndexes
                    }
                    // The index recorded is the interval count before the header is added, which
                    // is the header's own position: with 5 intervals present, the header lands at
                    // 5.
                    headerIndexes.add(scope.intervals.size)
                    scope.item(header)
                    // args maps a group to its items, and its result must be a List.
                    val items = (args as Function1<Any?, Any?>).invoke(group) as List<*>
                    val size = items.size
                    val contentType = ContentTypeLambda(9, items)
                    val itemContent = ListItemContent(items, args3 as ComposableContent, 1)
                    scope.items(size, null, contentType, ComposableContent(-632812321, itemContent, true))
                }
            }

            else -> {
                // The default branch emits one row per club, each built with the same state holder
                // and action.
                val scope = states as LazyColumnScope
                val clubs = args2 as List<*>
                val size = clubs.size
                val contentType = ContentTypeLambda(11, clubs)
                val holder = args as ResultStateHolder<*>
                val action = args3 as Function1<*, *>
                val rowContent = ClubRowContent(clubs, holder, action, 2)
                scope.items(size, null, contentType, ComposableContent(-632812321, rowContent, true))
            }
        }
        return Unit
    }
}
