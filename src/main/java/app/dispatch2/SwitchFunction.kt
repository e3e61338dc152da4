/*
 * A two-argument function object whose behaviour is fixed by kind. Most kinds call a composable
 * with the first argument cast to Composer and flags from updateChangedFlags(1), ignoring the
 * second. Other kinds act as fold steps or comparators over coroutine contexts, thread context
 * elements, ranges, participants and strings. Arguments must match the types each kind casts to,
 * or the call throws ClassCastException.
 */
package app.dispatch2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.ThreadState
import app.ui5.StateViews
import app.ui5.AssignmentScreen
import app.ui5.SponsorScreens
import app.ui5.ScreenContent
import app.ui5.FormSections
import app.ui5.ComposePlaceholderUtils
import app.ui5.MixedWidgets
import app.ui5.PrimaryActions
import app.ui5.ReviewScreens
import app.ui7.ActivityScreens
import app.model.Range
import app.velredex.VelreDexScreens
import app.stats.ui.StatsScreen
import app.core2.LoadingComponents
import app.event3.EventParticipant
import app.club.compose.ClubBag

class SwitchFunction(val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * The first argument is discarded, so SwitchFunction(x, k) behaves exactly like
     * SwitchFunction(k).
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    override fun invoke(a: Any?, b: Any?): Any? {
        return when (kind) {
            // Composable kinds return whatever the composable call returns, and b is never read.
            0 -> {
                StateViews.LoadingState(a as Composer, updateChangedFlags(1))
            }
            1 -> {
                MixedWidgets.EmptyPlaceholder(a as Composer, updateChangedFlags(1))
            }
            2 -> {
                ComposePlaceholderUtils.ErrorState(a as Composer, updateChangedFlags(1))
            }
            3 -> {
                ActivityScreens.ActivityContent(a as Composer, updateChangedFlags(1))
            }
            4 -> {
                ClubBag.ClubList(a as Composer, updateChangedFlags(1))
            }
            5 -> {
                // Returns a unchanged if it is a Boolean; any other value throws.
                a as Boolean
            }
            // Kinds 6 and 7 both add the element b to the context a with plus.
            6 -> {
                (a as CoroutineContext).plus(b as CoroutineContext.Element)
            }
            7 -> {
                (a as CoroutineContext).plus(b as CoroutineContext.Element)
            }
            8 -> {
                a == b
            }
            9 -> {
                // Increments an Int accumulator, for example 3 becomes 4.
                a as Int + 1
            }
            10 -> {
                // Counts thread context elements in a fold: if a is 0 the element itself is
                // returned; if a is a non-Int (such as an element kept earlier) it counts as 1,
                // giving 2; a value of 2 gives 3. Non-element b leaves a unchanged.
                if (b is ThreadContextElement<*>) {
                    val acc = a as? Int ?: 1
                    if (acc == 0) b
                    else acc + 1
                } else a
            }
            11 -> {
                (a as ThreadContextElement<*>?) ?: (b as? ThreadContextElement<*>)
            }
            12 -> {
                // For each thread context element, updateThreadContext is called with the state's
                // context and the value it returns is stored at values[i]; i is then incremented
                // and the element stored at elements[i - 1], so values and elements stay paired by
                // index. The arrays must have room for every element folded in. Other elements
                // leave the state untouched, and the state is returned for the next step.
                val threadState = a as ThreadState
                if (b is ThreadContextElement<*>) {
                    val oldValue = b.updateThreadContext(threadState.context)
                    threadState.values[threadState.i] = oldValue
                    threadState.i++
                    threadState.elements[threadState.i - 1] = b as ThreadContextElement<Any?>
                }
                threadState
            }
            13 -> {
                FormSections.TitleSection(a as Composer, updateChangedFlags(1))
            }
            14 -> {
                FormSections.OptionsSection(a as Composer, updateChangedFlags(1))
            }
            15 -> {
                FormSections.ActionsSection(a as Composer, updateChangedFlags(1))
            }
            16 -> {
                FormSections.InfoSection(a as Composer, updateChangedFlags(1))
            }
            17 -> {
                val range1 = a as Range
                val range2 = b as Range

                when {
                    // Ranges with positive sortIndex on both sides order by it (2 before 5); if
                    // either is 0 or below, names are compared ignoring case.
                    range1.sortIndex > 0 && range2.sortIndex > 0 -> range1.sortIndex.compareTo(range2.sortIndex)
                    else -> range1.name.compareTo(range2.name, ignoreCase = true)
                }
            }
            18 -> {
                ScreenContent.EventDetailsContent(a as Composer, updateChangedFlags(1))
            }
            19 -> {
                com.bumptech.glide.c_2.a(a as Composer, updateChangedFlags(1))
            }
            20 -> {
                VelreDexScreens.SetupContent(a as Composer, updateChangedFlags(1))
            }
            21 -> {
                ReviewScreens.ReviewContent(a as Composer, updateChangedFlags(1))
            }
            // Returns the id of the participant in b; a is ignored.
            22 -> {
                (b as EventParticipant).id
            }
            23 -> {
                AssignmentScreen.AssignmentContent(a as Composer, updateChangedFlags(1))
            }
            24 -> {
                StatsScreen.StatsContent(a as Composer, updateChangedFlags(1))
            }
            25 -> {
                LoadingComponents.LoadingIndicator(a as Composer, updateChangedFlags(1))
            }
            26 -> {
                PrimaryActions.ActionRow(a as Composer, updateChangedFlags(1))
            }
            27 -> {
                SponsorScreens.SponsorContent(a as Composer, updateChangedFlags(1))
            }
            28 -> {
                // Joins values with commas: starting from "" and folding "x" then "y" gives "x",
                // then "x, y".
                val acc = a as String
                if (acc.isEmpty()) b.toString()
                else "$acc, $b"
            }
            else -> {
                // Adds element to the context while keeping any ContinuationInterceptor outermost.
                // Any entry with the element's key is removed first; if nothing remains, the
                // element alone is returned.
                val left = a as CoroutineContext
                val element = b as CoroutineContext.Element
                val removed = left.minusKey(element.key)
                if (removed === EmptyCoroutineContext) element
                else {
                    val interceptor = removed[ContinuationInterceptor]
                    // Without an interceptor, the element is simply appended after the remaining
                    // context.
                    if (interceptor == null) CombinedContext(
                        removed,
                        element
                    ) else {
                        // With an interceptor, it is stripped and re-added last: Job plus
                        // Dispatcher merged with a name element becomes ((Job, name), Dispatcher).
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) CombinedContext(element, interceptor)
                        else CombinedContext(
                            CombinedContext(
                                left,
                                element
                            ), interceptor
                        )
                    }
                }
            }
        }
    }
}
