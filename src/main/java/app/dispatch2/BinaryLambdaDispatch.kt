/*
 * Holds two captured values and a case number, and when called with two arguments runs the body
 * that caseIndex selects. Almost every case casts both captures to the types its target expects,
 * casts arg1 to r_2, and forwards all of them with an A0.d_2.T value to one UI function. Case 5
 * acts on the onboarding screen directly instead. The secondary constructors fix caseIndex at 15
 * or 5, so their callers never pass it, and invoke returns Unit whatever the chosen call produced.
 */
package app.dispatch2

import A0.r_2
import C2.m_2
import M0.l
import M0.o_2
import app.angrybirds.ui.AngryBirdsSummary
import app.approach.ApproachCourseSelectorState
import app.cards.CardState
import app.clubtype.ClubTypeSelector
import taldabex.TeeData
import taldabex.TaldaBexCourseSelectorState
import app.dashboard.HomeListState
import app.databinding.GdoLayoutBinding
import app.event.create.CreateEventViewState
import app.event.create.DurationData
import app.eventdetail.EventDetailsModel
import app.eventdetail.EventDetailsViewState
import app.velredex.VelreDexScreens
import app.gamemode2.GameModeSelectorState
import app.leaderboard2.LeaderboardComposables
import app.model.VirtualTeeEntity
import app.results.LeaderboardResultScreens
import app.ui.fragment.VirtualHoleSelectorState
import app.ui.sections.SelectorItemData
import app.ui5.CardScreens
import app.ui5.ClubTypeScreens
import app.ui5.CountryFilterUtils
import app.ui5.FormContent
import app.ui5.GameModeConfigContent
import app.ui5.HeaderText
import app.ui5.ListScreens
import app.ui5.ScreenContentKt
import app.ui5.ScreenHelpers
import app.ui5.SectionScreens
import app.ui5.ServerCountLabelUtils
import app.ui5.SponsorScreens
import app.ui5.StatusSection
import app.ui5.UiHelpers
import app.ui7.CourseScreenUi
import app.ui7.GameScreens
import app.ui7.HoleSelectorScreens
import app.ui7.ResultScreens
import app.ui7.SummaryComposables
import app.widgets.WidgetScreens
import app.widgets.WidgetState
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.fragments.HomeFragment
import com.dralatia.library.view.fragments.onboarding.OnboardingGdoFragment
import event.leaderboard.result.Loaded
import event.leaderboard.result.ResultUiState
import q3.x_2
import x0.V_2
import x0.w0_2

/**
 * Two-argument lambda bodies, selected by [caseIndex]; most of them re-run a
 * composable with its two captured values.
 */
class BinaryLambdaDispatch(
    val firstCapture: Any?,
    val secondCapture: Any?,
    flags: Int,
    val caseIndex: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the case-15 body: both captures must be I0.d_2 values, because case 15 casts both to
     * that type before calling SelectorLayout.
     */
    constructor(content: I0.d_2, title: I0.d_2, flags: Int) : this(content, title, flags, 15)

    /**
     * Builds the case-5 body with flags 0; the binding must be firstCapture and the fragment
     * secondCapture, because case 5 casts them in that order.
     */
    constructor(binding: GdoLayoutBinding, fragment: OnboardingGdoFragment) : this(binding, fragment, 0, 5)

    /**
     * The suppression covers casts such as Function1<Any, Unit> and List<Any?>, which are checked
     * only against the raw type at run time, so a capture with the wrong type arguments passes
     * here and can fail later inside the callee.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Each case casts its captures with plain as, so a capture of the wrong type throws
        // ClassCastException before the target runs; no case falls through into another.
        when (caseIndex) {
            0 -> {
                // arg1 is cast to r_2 and passed third in every UI case except 27, and the fourth
                // argument is A0.d_2.T(1) except in cases 8 and 15, which pass other values, and
                // 27, which passes it first.
                CountryFilterUtils.CountryFilterSection(
                    firstCapture as ArrayList<Any?>,
                    secondCapture as Function1<Any, Unit>,
                    arg1 as r_2,
                    A0.d_2.T(1)
                )
            }

            1 -> {
                ListScreens.ListContent(
                    firstCapture as List<Any?>,
                    secondCapture as Function1<Any, Unit>,
                    arg1 as r_2,
                    A0.d_2.T(1)
                )
            }

            2 -> {
                CardScreens.CardContent(
                    firstCapture as CardState,
                    secondCapture as Function0<Unit>,
                    arg1 as r_2,
                    A0.d_2.T(1)
                )
            }

            3 -> {
                WidgetScreens.WidgetContent(
                    firstCapture as WidgetState,
                    secondCapture as Function0<Unit>,
                    arg1 as r_2,
                    A0.d_2.T(1)
                )
            }

            // The call goes to a method on the captured HomeFragment instance, so the fragment
            // must be firstCapture and the HomeListState secondCapture.
            4 -> {
                (firstCapture as HomeFragment).showHomeList(
                    secondCapture as HomeListState,
                    arg1 as r_2,
                    A0.d_2.T(1)
                )
            }

            // Both invoke arguments are ignored here; only the two captures decide what happens.
            5 -> {
                val binding = firstCapture as GdoLayoutBinding
                val fragment = secondCapture as OnboardingGdoFragment
                // A visibility of 0 calls hideLoading on the fragment; any other visibility calls
                // finish on what fragment.p() returns, and does nothing if that is null.
                if (binding.gdoLayout.visibility == 0) {
                    fragment.hideLoading()
                } else {
                    fragment.p()?.finish()
                }
                Unit
            }

            6 -> {
                SummaryComposables.TitleRow(
                    firstCapture as AngryBirdsSummary,
                    secondCapture as o_2,
                    arg1 as r_2,
                    A0.d_2.T(1)
                )
            }

            7 -> {
                ScreenHelpers.IntentScreen(
                    firstCapture as ApproachCourseSelectorState,
                    secondCapture as Function1<Any, Unit>,
                    arg1 as r_2,
                    A0.d_2.T(1)
                )
            }

            // This case passes A0.d_2.T(49) instead of T(1); keep that value if the call is moved
            // or copied.
            8 -> {
                SectionScreens.TitledSection(
                    firstCapture as String,
                    secondCapture as I0.d_2,
                    arg1 as r_2,
                    A0.d_2.T(49)
                )
            }

            9 -> {
                UiHelpers.BannerContent(
                    firstCapture as SelectorItemData,
                    secondCapture as Function0<Unit>,
                    arg1 as r_2,
                    A0.d_2.T(1)
                )
            }

            10 -> {
                StatusSection(
                    firstCapture as DurationData,
                    secondCapture as Function0<Unit>,
                    arg1 as r_2,
                    A0.d_2.T(1)
                )
            }

            11 -> {
                FormContent(
                    firstCapture as CreateEventViewState,
                    secondCapture as Function1<Any, Unit>,
                    arg1 as r_2,
                    A0.d_2.T(1)
                )
            }

            12 -> {
                GameModeConfigContent(
                    firstCapture as m_2,
                    secondCapture as Function1<Any, Unit>,
                    arg1 as r_2,
                    A0.d_2.T(1)
                )
            }

            13 -> {
                HeaderText(
                    firstCapture as w0_2,
                    secondCapture as V_2,
                    arg1 as r_2,
                    A0.d_2.T(1)
                )
            }

            14 -> {
                ClubTypeScreens.ClubTypeSelectorContent(
                    firstCapture as ClubTypeSelector,
                    secondCapture as Function0<Unit>,
                    arg1 as r_2,
                    A0.d_2.T(1)
                )
            }

            // Reached through the three-argument constructor; like case 8, it passes its own T
            // value, 439, rather than T(1).
            15 -> {
                ClubTypeScreens.SelectorLayout(
                    firstCapture as I0.d_2,
                    secondCapture as I0.d_2,
                    arg1 as r_2,
                    A0.d_2.T(439)
                )
            }

            16 -> {
                SponsorScreens.EventDetailsContent(
                    firstCapture as EventDetailsViewState,
                    secondCapture as Function1<Any, Unit>,
                    arg1 as r_2,
                    A0.d_2.T(1)
                )
            }

            17 -> {
                ResultScreens.ErrorContent(
                    firstCapture as EventDetailsModel,
                    secondCapture as Function1<Any, Unit>,
                    arg1 as r_2,
                    A0.d_2.T(1)
                )
            }

            18 -> {
                GameScreens.StateScreen(
                    firstCapture as GameModeSelectorState,
                    secondCapture as Function1<Any, Unit>,
                    arg1 as r_2,
                    A0.d_2.T(1)
                )
            }

            19 -> {
                GameScreens.GameModeChip(
                    firstCapture as GameMode,
                    secondCapture as Function0<Unit>,
                    arg1 as r_2,
                    A0.d_2.T(1)
                )
            }

            // A single VirtualTeeEntity and a list of them are passed; the list cast checks only
            // that secondCapture is a List, not its element type.
            20 -> {
                VelreDexScreens.TeeCategoryRow(
                    firstCapture as VirtualTeeEntity,
                    secondCapture as List<VirtualTeeEntity>,
                    arg1 as r_2,
                    A0.d_2.T(1)
                )
            }

            21 -> {
                HoleSelectorScreens.HoleSelector(
                    firstCapture as VirtualHoleSelectorState,
                    secondCapture as Function1<Any, Unit>,
                    arg1 as r_2,
                    A0.d_2.T(1)
                )
            }

            22 -> {
                x_2.a(
                    firstCapture as l,
                    secondCapture as String,
                    arg1 as r_2,
                    A0.d_2.T(1)
                )
            }

            23 -> {
                LeaderboardComposables.TeeRow(
                    firstCapture as String,
                    secondCapture as VirtualTeeEntity,
                    arg1 as r_2,
                    A0.d_2.T(1)
                )
            }

            24 -> {
                LeaderboardResultScreens.ResultContent(
                    firstCapture as ResultUiState,
                    secondCapture as Function0<Unit>,
                    arg1 as r_2,
                    A0.d_2.T(1)
                )
            }

            25 -> {
                LeaderboardResultScreens.LoadedContent(
                    firstCapture as Loaded,
                    secondCapture as Function0<Unit>,
                    arg1 as r_2,
                    A0.d_2.T(1)
                )
            }

            // firstCapture is cast to a nullable Int, so a null count reaches serverCountLabel,
            // while a null secondCapture throws on the String cast.
            26 -> {
                ServerCountLabelUtils.serverCountLabel(
                    firstCapture as Int?,
                    secondCapture as String,
                    arg1 as r_2,
                    A0.d_2.T(1)
                )
            }

            // Unlike every other UI case, the T(1) value comes first and arg1 second, followed by
            // the function capture and then the o_2 capture, matching PrimaryButtonSection's
            // parameter order.
            27 -> {
                ScreenContentKt.PrimaryButtonSection(
                    A0.d_2.T(1),
                    arg1 as r_2,
                    firstCapture as Function0<Unit>,
                    secondCapture as o_2
                )
            }

            28 -> {
                CourseScreenUi.showTeeItem(
                    firstCapture as TeeData,
                    secondCapture as Function0<Unit>,
                    arg1 as r_2,
                    A0.d_2.T(1)
                )
            }

            else -> {
                // Every index not matched above, including 29, lands here. An unexpected caseIndex
                // therefore fails on the TaldaBexCourseSelectorState cast rather than doing
                // nothing.
                CourseScreenUi.showCourseScreen(
                    firstCapture as TaldaBexCourseSelectorState,
                    secondCapture as Function1<Any, Unit>,
                    arg1 as r_2,
                    A0.d_2.T(1)
                )
            }
        }
        // Whatever the selected call produced is discarded, so callers always receive Unit,
        // including after case 5.
        return Unit
    }
}
