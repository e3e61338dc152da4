/*
 * Packs many unrelated two-argument callbacks into one function object, and the integer kind
 * chosen at construction picks which one runs. The captured target is cast to whatever type that
 * branch needs, so the kind and the target must be paired correctly by whoever builds the
 * dispatcher. Most branches either render a composable with p1 as the Composer, or act on a
 * fragment by launching a coroutine, showing a quit dialog or navigating up. A few branches return
 * values instead: a list-equality check, a key comparator, a character search and a
 * coroutine-context fold.
 */
package app.ui.callbacks

import android.content.ContextWrapper
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import app.account3.DistanceUpdateLambda
import app.adapter2.LoadRangesJob
import app.angrybirds.ui.AngryBirdsState
import app.angrybirds.ui.AngryBirdsSummary
import app.assignment2.AssignmentData
import app.clubs.ui.SwitchingObserver
import app.club.compose.ClubSelectionState
import app.coach.AssignmentOverviewLoader
import app.dispatch.Composer
import app.compose.updateChangedFlags
import app.content.ActivityModel
import app.coroutines.ChildHandleRegistry
import app.dashboard.DashboardData
import app.deferred.UiCallback
import app.dialog.HomeSuspendCallB
import app.dialog.HomeSuspendCallC
import app.events.CountryInfo
import app.fanout.FanoutContext
import glossary.GlossaryFragmentCoroutine
import app.model.Country
import app.onboarding.SignUpSuccessSender
import app.profile2.PlayerInfoOtherCoroutine
import app.scope.ScopeMarker
import app.stats.ActivityUIData
import app.stats.AssignmentUIData
import app.stats.CustomActivityStepUIData
import app.tracing.OverlayTracer
import app.ui.skilllevel.SkillLevelSelectionAdapter
import app.ui5.ActionRow
import app.ui5.ActivityContent
import app.ui5.CountryBadge
import app.ui5.DetailContent
import app.ui5.EventWidgets
import app.ui5.NavControllerLookup
import app.ui5.RangeGroupList
import app.ui5.CustomActivityStepContent
import app.ui5.DateRangeText
import app.ui5.renderAssignmentContent
import app.ui7.ClubSelectionContent
import app.ui7.CourseUtils
import app.ui7.QuitDialogFactory
import app.ui7.SummaryComposables
import app.wifi.RequestHelpers
import com.dralatia.library.feature.coach.overview.AssignmentOverviewFragment
import com.dralatia.library.glossary.GlossaryFragment
import com.dralatia.library.rangeselection.view.MultipleRangesSelectorFragment
import com.dralatia.library.view.customViews.GreenSwitch
import com.dralatia.library.view.fragments.FindRangeFragment
import com.dralatia.library.view.fragments.HomeFragment
import com.dralatia.library.view.fragments.onboarding.OnboardingEnterProfileNameFragment
import com.dralatia.library.view.fragments.onboarding.SignUpWithEmailFragment
import com.dralatia.library.view.fragments.onboarding.WelcomeFragment
import com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel.EditProfileSelectSkillLevelFragment
import com.dralatia.library.view.fragments.onboarding.connect.ConnectToAccountFragment
import com.dralatia.library.view.fragments.profile.UnitFragment
import com.dralatia.library.view.fragments.profile.editprofile.ProfileEditPlayerInfoFragment
import com.dralatia.library.view.fragments.profile.editprofile.ProfileKnowHandicapFragment
import com.dralatia.library.view.fragments.stats.EditShotFragment
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Two-argument callback whose behaviour is chosen by kind; target is the captured object.
class CallbackDispatcher(
    val kind: Int,
    val target: Any?
) : (Any?, Any?) -> Any? {
    /**
     * The first argument is discarded, so this builds the same dispatcher as the primary
     * constructor.
     */
    constructor(ignored: Int, kind: Int, target: Any?) : this(kind, target)

    /**
     * A target or argument of the wrong type for the kind throws ClassCastException. Kinds 6, 9,
     * 18 and 27 return a Boolean, an Int, a Pair or null, and an Int; every other kind returns
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Each rendering branch passes p1 as the Composer and updateChangedFlags(1), and ignores
        // p2.
        0 -> { ActivityContent(target as ActivityUIData, p1 as Composer, updateChangedFlags(1)); Unit }
        1 -> { RangeGroupList(target as ArrayList<*>, p1 as Composer, updateChangedFlags(1)); Unit }
        2 -> { DetailContent(target as AssignmentUIData, p1 as Composer, updateChangedFlags(1)); Unit }
        3 -> { CustomActivityStepContent(target as CustomActivityStepUIData, p1 as Composer, updateChangedFlags(1)); Unit }
        4 -> { CountryBadge(target as CountryInfo, p1 as Composer, updateChangedFlags(1)); Unit }
        5 -> { val f = target as AssignmentOverviewFragment; RequestHelpers.launchInLifecycleScope(f, AssignmentOverviewLoader(f, null)); Unit }
        // Lists of equal size count as equal when every item in a has some item in b with the same
        // id, title, subtitle, position and image. The match need not be one-to-one, so [x, x]
        // against [x, y] also returns true.
        6 -> { val a = p1 as List<ActivityModel>; val b = p2 as List<ActivityModel>; a.size == b.size && a.all { i -> b.any { j -> i.id == j.id && i.title == j.title && i.subtitle == j.subtitle && i.position == j.position && i.image == j.image } } }
        7 -> { renderAssignmentContent(target as AssignmentData, p1 as Composer, updateChangedFlags(1)); Unit }
        8 -> { val f = target as MultipleRangesSelectorFragment; f.lifecycleScope.launch(block = LoadRangesJob(f, null)); Unit }
        // Compares two map keys through their Country values, and a key that is absent from the
        // map throws through !!. When both bestMinDistance values are positive, the distances
        // decide the order: 5 against 3 gives a positive result. If either distance is zero or
        // below, compareCountry decides instead.
        9 -> { val a = p1 as String; val b = p2 as String; val m = target as HashMap<String, Country>; val c1 = m[a]!!; val c2 = m[b]!!; if (c1.bestMinDistance > 0L) { val d2 = c2.bestMinDistance; if (d2 > 0L) c1.bestMinDistance.compareTo(d2) else c1.compareCountry(c2) } else c1.compareCountry(c2) }
        10 -> { ClubSelectionContent(target as ClubSelectionState, p1 as Composer, updateChangedFlags(1)); Unit }
        // When the sheet's state is 3, it is set to 4 and navigation is left alone. In every other
        // state the fragment navigates up.
        11 -> { val f = target as FindRangeFragment; if (f.mBottomSheetBehavior.state == 3) f.mBottomSheetBehavior.setState(4) else NavControllerLookup.findNavController(f).navigateUp(); Unit }
        // Nothing happens unless isProfileComplete is true and requester is present. "createEvent"
        // launches HomeSuspendCallB and "browseEvents" launches HomeSuspendCallC; any other
        // requester value is ignored.
        12 -> { val b = p2 as Bundle; val y = b.getBoolean("isProfileComplete"); val t = b.getString("requester"); if (y && t != null) { val ce = t == "createEvent"; val f = target as HomeFragment; if (ce) RequestHelpers.launchInLifecycleScope(f, HomeSuspendCallB(f, null)) else if (t == "browseEvents") RequestHelpers.launchInLifecycleScope(f, HomeSuspendCallC(f, null)) }; Unit }
        13 -> { val f = target as OnboardingEnterProfileNameFragment; QuitDialogFactory.buildQuitDialog(2132018431, 2132018361, f).show(f.parentFragmentManager, null as String?); Unit }
        14 -> { val f = target as SignUpWithEmailFragment; f.lifecycleScope.launch(block = SignUpSuccessSender(f, null)); Unit }
        // The activity starts only when the profile is complete and the fragment still has a
        // context.
        15 -> { val b = p2 as Bundle; val y = b.getBoolean("isProfileComplete"); if (y) { val f = target as WelcomeFragment; val c = f.context; if (c != null) { f.startActivity(ActionRow.version(c as ContextWrapper, false)) } }; Unit }
        16 -> { CourseUtils.showFillState(target as AngryBirdsState, p1 as Composer, updateChangedFlags(1)); Unit }
        17 -> { SummaryComposables.SummaryContent(target as AngryBirdsSummary, p1 as Composer, updateChangedFlags(1)); Unit }
        // Searches case-sensitively from startIndex for any of the captured characters. For
        // example, "a,b" with ',' and start 0 returns (1, 1), and no hit returns null.
        18 -> { val chars = p1 as CharSequence; val charArray = target as CharArray; val startIndex = p2 as Int; val index = chars.indexOfAny(charArray, startIndex, false); if (index >= 0) Pair(index, 1) else null }
        // Shows the quit dialog only when an argument skill level exists and differs from the view
        // model's selected value. Otherwise the fragment navigates up.
        19 -> { val f = target as EditProfileSelectSkillLevelFragment; val s = f.args.skillLevel; if (s != null && f.getViewModel().selectedSkillLevel.value != s) QuitDialogFactory.buildQuitDialog(2132018431, 2132018361, f).show(f.parentFragmentManager, null as String?) else NavControllerLookup.findNavController(f).navigateUp(); Unit }
        20 -> { val p = p1 as Int; (target as SkillLevelSelectionAdapter).selectItem(p); Unit }
        21 -> { val f = target as ConnectToAccountFragment; QuitDialogFactory.buildQuitDialog(2132018431, 2132018361, f).show(f.parentFragmentManager, null as String?); Unit }
        // The preferences are sent only when the distance or speed type differs from the stored
        // height or score. The result LiveData is observed on the view lifecycle and routed to
        // UiCallback kind 22 through SwitchingObserver kind 6.
        22 -> { val f = target as UnitFragment; val ok = f.distanceType != f.getViewModel().preferences.height || f.speedType != f.getViewModel().preferences.score; if (!ok) NavControllerLookup.findNavController(f).navigateUp() else { RequestHelpers.setErrorState(f, true, null); OverlayTracer.getInstance().log("sending prefs"); liveData(EmptyCoroutineContext, block = DistanceUpdateLambda(f.getViewModel(), f.distanceType, f.speedType, null)).observe(f.viewLifecycleOwner, SwitchingObserver(6, UiCallback(22, f))) }; Unit }
        23 -> { val f = target as ProfileEditPlayerInfoFragment; f.lifecycleScope.launch(block = PlayerInfoOtherCoroutine(f, null)); Unit }
        24 -> { val f = target as ProfileKnowHandicapFragment; QuitDialogFactory.buildQuitDialog(2132018518, 2132018359, f).show(f.parentFragmentManager, null as String?); Unit }
        25 -> { val f = target as GlossaryFragment; RequestHelpers.launchInLifecycleScope(f, GlossaryFragmentCoroutine(f, null)); Unit }
        // With the check mark pressed, the shots are moved with the inverse of the switch's
        // checked state, and nothing happens if the binding is null. Without the check mark, the
        // fragment navigates up.
        26 -> { val f = target as EditShotFragment; if (f.pressedCheckMark) { val b = f.binding; if (b != null) { f.moveShots(f.shots, f.args.mapName, !(b.reboot as GreenSwitch).isChecked, true) } } else NavControllerLookup.findNavController(f).navigateUp(); Unit }
        // Works as a fold step over a coroutine context: p1 is the running count and p2 is the
        // current element. A non-Job element adds one when it is the same instance stored under
        // its key, and otherwise forces Int.MIN_VALUE so the total cannot match. For a Job, the
        // walk climbs through parent handles past ScopeMarker jobs until it reaches the expected
        // job or a non-marker. It throws if the job it lands on is not the expected one, and
        // counts the Job only when an expected Job exists.
        27 -> { var matched = p1 as Int; val ce = p2 as CoroutineContext.Element; val k = ce.key; val rem = (target as FanoutContext).collectContext[k]; if (k === Job) { val rj = rem as Job?; var ej: Job? = ce as Job; var parent: Job? = null; while (ej != null) { if (ej === rj || ej !is ScopeMarker) { parent = ej; break }; ej = ChildHandleRegistry.parentHandles[ej]?.parent }; if (parent !== rj) error("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $parent, expected child of $rj.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"); if (rj != null) matched++ } else if (ce !== rem) matched = Int.MIN_VALUE else matched++; matched }
        28 -> { EventWidgets.renderWeatherIcons(target as DashboardData, p1 as Composer, updateChangedFlags(1)); Unit }
        else -> { DateRangeText(target as Pair<*, *>, p1 as Composer, updateChangedFlags(1)); Unit }
    }
}
