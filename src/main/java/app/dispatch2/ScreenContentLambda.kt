/*
 * Renders one of sixteen screen fragments through a single Function2 whose invoke takes a composer
 * and a change mask. It picks the fragment by switchIndex and uses the two captured values as that
 * fragment's inputs. Indices 0 to 14 each have their own branch, and the else branch takes every
 * other index. Each branch casts its captures to the types its fragment needs, so a capture of the
 * wrong type fails with ClassCastException when invoked. Callbacks built in a branch are cached:
 * the value from G is compared by identity with A0.m_2.a, and a new object goes to a0 only on a
 * match or when a change check reports true.
 */
package app.dispatch2

import A0.b0_2
import A0.r_2
import A0.t0_2
import M0.o_2
import app.assessment.AssessmentCombinedState
import app.buttons.ActionButtons
import app.cards.LambdaInvoker
import app.club.compose.ClubLambda
import app.core2.LoadingComponents
import app.core3.SettingsComponentsKt
import app.countries.SelectRangeViewState
import app.dashboard.HomeContentState
import app.dashboard.HomeListState
import app.dialog.HomeEventHandler
import app.event.create.GameModeData
import app.eventdetail.EventDetailsModel
import app.eventdetail.EventDetailsViewState
import app.golf.ui.DropdownItem
import app.hashing.DoubleHashing
import app.home.HomeListContent
import app.profile3.CompleteProfileInformation
import app.profile3.HeaderInformation
import app.profile3.MyBagShortcutState
import app.profile3.ProfileLaunchAction
import app.profile3.ProfileStartupLambda
import app.stats.ui.StatsScreenKt
import app.textstyles.ShadowStyles
import app.theme.SizeTokens
import app.theme.StatusPalette
import app.ui.callbacks.ActivityPanel
import app.ui5.ComposeAndJsonUtils
import app.ui5.GameModeComposablesKt
import app.ui5.SearchWidgets
import app.ui5.ShotList
import app.ui5.ShotListComposables
import app.ui7.GlideModuleLoader
import app.ui7.KeyAndImageUtils
import app.ui7.MyBagShortcuts
import app.ui7.QrCodeComposables
import app.ui7.ResultScreens
import com.dralatia.library.profile.PlayerProfileFragment
import com.dralatia.library.view.fragments.HomeFragment
import com.dralatia.library.view.fragments.profile.ProfileFragment
import com.dralatia.library.view.helpers.DistanceType
import i0.v_2

// Composable content lambda; switchIndex selects which screen part is rendered.
class ScreenContentLambda(
    val firstCapture: Any?,
    val switchIndex: Int,
    val secondCapture: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Always returns Unit, and every branch needs composerArg to be an r_2 and changed to be a
     * Number. The skip test reads only the low two bits of changed. For changed = 6, 6 and 3 gives
     * 2, so when x() is also true the branch calls L and draws nothing. For changed = 7 the bits
     * give 3 and the content is built.
     */
    override fun invoke(
        composerArg: Any?,
        changed: Any?,
    ): Any? {
        val modifier: M0.l = M0.l.a
        // Stays null except in branch 6, where it records that the title row was drawn so the hint
        // is skipped.
        var composable: Unit? = null
        // Identity sentinel: every cache check below compares the value read from G against this
        // object with ===.
        val instance: b0_2 = A0.m_2.a
        val second: Any? = secondCapture
        val first: Any? = firstCapture
        // Every branch skips its content when nothing changed and the composer allows skipping.
        when (switchIndex) {
            // The find-ranges button is drawn only when the view state flag is set. Otherwise
            // nothing is emitted and second is never cast.
            0 -> {
                val composer: r_2 = composerArg as r_2
                if ((((changed as Number).toInt() and 3) == 2) && composer.x()) {
                    composer.L()
                } else if ((first as SelectRangeViewState).showFindRangesNearMe) {
                    ComposeAndJsonUtils.findRangesNearMeButton(second as Function0<Unit>, composer, 0)
                }
                return Unit
            }

            1 -> {
                val composer: r_2 = composerArg as r_2
                if ((((changed as Number).toInt() and 3) == 2) && composer.x()) {
                    composer.L()
                } else {
                    val listContent: HomeListContent = HomeListContent
                    composer.Q(912560257)
                    val homeFragment: HomeFragment = second as HomeFragment
                    val hasChanged: Boolean = composer.h(homeFragment)
                    var handler: Any? = composer.G()
                    // The handler is rebuilt when h reports a change for homeFragment or when G
                    // returns the sentinel. The new HomeEventHandler, built with the int 3, is
                    // stored through a0 so that later passes reuse it.
                    if (hasChanged || handler === instance) {
                        handler = HomeEventHandler(homeFragment, 3)
                        composer.a0(handler)
                    }
                    val eventHandler: Function1<Any?, Any?> = handler as Function1<Any?, Any?>
                    composer.p(false)
                    listContent.HomeList(first as HomeListState, eventHandler, composer, 384)
                }
                return Unit
            }

            2 -> {
                val composer: r_2 = composerArg as r_2
                if ((((changed as Number).toInt() and 3) == 2) && composer.x()) {
                    composer.L()
                } else {
                    // A null first means there is no state yet, so the loading animation is drawn
                    // and second is never cast. Each arm opens with its own Q value and closes
                    // with p(false).
                    val listState: HomeContentState? = first as HomeContentState?
                    if (listState == null) {
                        composer.Q(-1609664697)
                        LoadingComponents.loadingAnimation(0, composer)
                        composer.p(false)
                    } else {
                        composer.Q(-1609663376)
                        (second as HomeFragment).HomeContent(listState, composer, 0)
                        composer.p(false)
                    }
                }
                return Unit
            }

            3 -> {
                val composer: r_2 = composerArg as r_2
                if ((((changed as Number).toInt() and 3) == 2) && composer.x()) {
                    composer.L()
                } else {
                    val accountUrl: String = "https://login.example/realms/main/account"
                    // The fixed account address is passed through A0.d_2.L, and the result is
                    // captured in MenuState along with the fragment and the int 6.
                    val accountUrlState = A0.d_2.L(accountUrl, composer)
                    composer.Q(1241764944)
                    var handler: Any? = composer.G()
                    // Unlike branch 1 there is no change check here. A MenuState is built only
                    // when G returns the sentinel; otherwise the cached one is reused, whatever
                    // second or the address state now hold.
                    if (handler === instance) {
                        handler = MenuState(second as ProfileFragment, 6, accountUrlState)
                        composer.a0(handler)
                    }
                    val onClick: Function0<Unit> = handler as Function0<Unit>
                    composer.p(false)
                    // first must be a String. It is wrapped by A0.d_2.L, and its value is read
                    // back and cast to String as the row text.
                    SettingsComponentsKt.EmailRow(A0.d_2.L(first as String, composer).value as String, onClick, composer, 48)
                }
                return Unit
            }

            4 -> {
                val composer: r_2 = composerArg as r_2
                if ((((changed as Number).toInt() and 3) == 2) && composer.x()) {
                    composer.L()
                } else {
                    // first is taken as a list of any element type, second must be a DistanceType,
                    // and the third argument is fixed to true.
                    ShotList.DistanceList(first as List<*>, second as DistanceType, true, composer, 384)
                }
                return Unit
            }

            5 -> {
                val composer: r_2 = composerArg as r_2
                if ((((changed as Number).toInt() and 3) == 2) && composer.x()) {
                    composer.L()
                } else {
                    // Only the configuration of the GameModeData is passed on. second must be a
                    // Function1 and is handed over unchanged.
                    GameModeComposablesKt.GameModeConfigContent((first as GameModeData).configuration, second as Function1<Any?, Any?>, composer, 0)
                }
                return Unit
            }

            6 -> {
                val composer: r_2 = composerArg as r_2
                if ((((changed as Number).toInt() and 3) == 2) && composer.x()) {
                    composer.L()
                } else {
                    composer.Q(1335645500)
                    // Exactly one of the title row and the hint is drawn. With a non-null dropdown
                    // the title row runs and composable becomes Unit, so the hint below is
                    // skipped. With null, second must be the hint String.
                    val dropdown: DropdownItem? = first as DropdownItem?
                    if (dropdown != null) {
                        SearchWidgets.renderTitleRow(dropdown, composer, 0)
                        composable = Unit
                    }
                    composer.p(false)
                    if (composable == null) {
                        SearchWidgets.renderHint(second as String, composer, 0)
                    }
                }
                return Unit
            }

            7 -> {
                val composer: r_2 = composerArg as r_2
                if ((((changed as Number).toInt() and 3) == 2) && composer.x()) {
                    composer.L()
                } else {
                    val bottomContainerState: EventDetailsModel? = (first as EventDetailsViewState).bottomContainerState
                    // With no bottom container state nothing is drawn. Otherwise an ActivityPanel
                    // built from the state, the int 3 and second is wrapped by I0.i.b and passed
                    // as the content of ScreenWrapper.
                    if (bottomContainerState != null) {
                        val lambdaObj: ActivityPanel = ActivityPanel(bottomContainerState, 3, second as Function1<Any?, Any?>)
                        ResultScreens.ScreenWrapper(I0.i.b(-1797572041, lambdaObj, composer), composer, 6)
                    }
                }
                return Unit
            }

            8 -> {
                val composer: r_2 = composerArg as r_2
                if ((((changed as Number).toInt() and 3) == 2) && composer.x()) {
                    composer.L()
                } else {
                    // screenPadding is applied through b_2.h, and the measure policy spaces
                    // children by itemSpacing through i0.k_2.g.
                    val paddedModifier: o_2 = androidx.compose.foundation.layout.b_2.h(modifier, SizeTokens.screenPadding)
                    val box: i0.b_2 = i0.k_2.a
                    val measurePolicy: v_2 = i0.t_2.a(i0.k_2.g(SizeTokens.itemSpacing), M0.b_2.n, composer, 48)
                    // keyHash and the provider from m() are read before U is called. The P calls
                    // and the hash update below then use them, in the same sequence as branches 13
                    // and 14.
                    val keyHash: Int = composer.P
                    val prospectiveProvider: t0_2 = composer.m()
                    val modifierWrapped: o_2 = M0.a_2.d(composer, paddedModifier)
                    val nodeConstructor: l1.n_2 = l1.i.b
                    composer.U()
                    // composer.O selects between l with the node constructor and d0. The P calls
                    // that follow run in either case.
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.d0()
                    }
                    A0.d_2.P(composer, l1.i.e, measurePolicy)
                    A0.d_2.P(composer, l1.i.d, prospectiveProvider)
                    val hashLambda: l1.h_2 = l1.i.f
                    // The key hash is written when O is true or when the value read by G differs
                    // from keyHash.
                    if (composer.O || composer.G() != keyHash) {
                        DoubleHashing.updateCompositeKeyHash(keyHash, composer, keyHash, hashLambda)
                    }
                    A0.d_2.P(composer, l1.i.c, modifierWrapped)
                    val qrContent: String = first as String
                    // Children are emitted after the three P calls and before p(true): first the
                    // QR image for first, then the action button that calls second.
                    QrCodeComposables.QrCodeImage(qrContent, null, null, composer, 48)
                    ActionButtons.ActionButton(second as Function0<Unit>, composer, 0)
                    composer.p(true)
                }
                return Unit
            }

            9 -> {
                val composer: r_2 = composerArg as r_2
                if ((((changed as Number).toInt() and 3) == 2) && composer.x()) {
                    composer.L()
                } else {
                    // Copies hardShadow.medium through u1.J_2.a, setting the colour to
                    // StatusPalette.primary and passing the remaining arguments and the final int
                    // as given.
                    val textStyle: u1.J_2 = u1.J_2.a(ShadowStyles.hardShadow.medium as u1.J_2, StatusPalette.primary, 0L, null, null, 0L, 0L, null, 16777214)
                    composer.Q(342890173)
                    val onClick: Function0<Unit> = second as Function0<Unit>
                    // Here the change check is f on the callback rather than h. A new ClubLambda
                    // wrapping onClick with the int 2 is built when f reports true or G returns
                    // the sentinel.
                    val callbackChanged: Boolean = composer.f(onClick)
                    var handler: Any? = composer.G()
                    if (callbackChanged || handler === instance) {
                        handler = ClubLambda(onClick, 2)
                        composer.a0(handler)
                    }
                    val clickHandler: Function1<Any?, Any?> = handler as Function1<Any?, Any?>
                    composer.p(false)
                    // first must be a u1.f_2. The cached ClubLambda is passed as the click
                    // handler, together with the primary-coloured style built above.
                    o0.Y_2.c(first as u1.f_2, null, textStyle, false, 0, 0, null, clickHandler, composer, 0)
                }
                return Unit
            }

            10 -> {
                val composer: r_2 = composerArg as r_2
                if ((((changed as Number).toInt() and 3) == 2) && composer.x()) {
                    composer.L()
                } else {
                    // Three handlers are built from the same fragment, differing only in the int
                    // given to ProfileStartupLambda (3, 4 and 5). Each has its own Q and p(false)
                    // pair and its own cache read, and they reach HeaderSection in that order.
                    composer.Q(1790688091)
                    val profileFragment: PlayerProfileFragment = second as PlayerProfileFragment
                    val stateResult: Boolean = composer.h(profileFragment)
                    var handler1: Any? = composer.G()
                    if (stateResult || handler1 === instance) {
                        handler1 = ProfileStartupLambda(profileFragment, 3)
                        composer.a0(handler1)
                    }
                    val callbackLambda1: Function0<Unit> = handler1 as Function0<Unit>
                    composer.p(false)
                    composer.Q(1790691482)
                    val stateResult2: Boolean = composer.h(profileFragment)
                    var handler2: Any? = composer.G()
                    if (stateResult2 || handler2 === instance) {
                        handler2 = ProfileStartupLambda(profileFragment, 4)
                        composer.a0(handler2)
                    }
                    val callbackLambda2: Function0<Unit> = handler2 as Function0<Unit>
                    composer.p(false)
                    composer.Q(1790694998)
                    val stateResult3: Boolean = composer.h(profileFragment)
                    var handler3: Any? = composer.G()
                    if (stateResult3 || handler3 === instance) {
                        handler3 = ProfileStartupLambda(profileFragment, 5)
                        composer.a0(handler3)
                    }
                    val callbackLambda3: Function0<Unit> = handler3 as Function0<Unit>
                    composer.p(false)
                    GlideModuleLoader.HeaderSection(first as HeaderInformation, callbackLambda1, callbackLambda2, callbackLambda3, composer, 0)
                }
                return Unit
            }

            11 -> {
                val composer: r_2 = composerArg as r_2
                if ((((changed as Number).toInt() and 3) == 2) && composer.x()) {
                    composer.L()
                } else {
                    // Follows the pattern of branch 10 with a single handler, built with the int
                    // 6, passed as the action of the complete-profile prompt.
                    composer.Q(255588061)
                    val fragmentInstance: PlayerProfileFragment = second as PlayerProfileFragment
                    val fragmentChanged: Boolean = composer.h(fragmentInstance)
                    var handler: Any? = composer.G()
                    if (fragmentChanged || handler === instance) {
                        handler = ProfileStartupLambda(fragmentInstance, 6)
                        composer.a0(handler)
                    }
                    val profileClick: Function0<Unit> = handler as Function0<Unit>
                    composer.p(false)
                    KeyAndImageUtils.showCompleteProfilePrompt(first as CompleteProfileInformation, profileClick, composer, 0)
                }
                return Unit
            }

            12 -> {
                val composer: r_2 = composerArg as r_2
                if ((((changed as Number).toInt() and 3) == 2) && composer.x()) {
                    composer.L()
                } else {
                    // The holder is built once, when G returns the sentinel. A0.d_2.x supplies the
                    // value kept in field a of A0.B_2, and later passes read it back from the
                    // cached holder.
                    var stateHolder: Any? = composer.G()
                    if (stateHolder === instance) {
                        val lifecycleScope: di.c_2 = A0.d_2.x(composer)
                        val holder: A0.B_2 = A0.B_2(lifecycleScope)
                        composer.a0(holder)
                        stateHolder = holder
                    }
                    val coroutineScope: di.c_2 = (stateHolder as A0.B_2).a
                    composer.Q(255779114)
                    val scopeChanged: Boolean = composer.h(coroutineScope)
                    val fragment: PlayerProfileFragment = second as PlayerProfileFragment
                    // Kotlin's or on Booleans does not short-circuit, so h is called for both the
                    // scope and the fragment on every pass. A change in either one rebuilds the
                    // ProfileLaunchAction.
                    val fragmentChanged: Boolean = scopeChanged or composer.h(fragment)
                    var handler1: Any? = composer.G()
                    if (fragmentChanged || handler1 === instance) {
                        handler1 = ProfileLaunchAction(coroutineScope, fragment, 0)
                        composer.a0(handler1)
                    }
                    val actionHandler: Function0<Unit> = handler1 as Function0<Unit>
                    composer.p(false)
                    composer.Q(255786011)
                    val fragmentChanged2: Boolean = composer.h(coroutineScope) or composer.h(fragment)
                    var handler2: Any? = composer.G()
                    if (fragmentChanged2 || handler2 === instance) {
                        // The int 1 gives the second action and the int 0 above gives the first.
                        // drawStatsContent receives them in that order, after first cast to
                        // AssessmentCombinedState.
                        handler2 = ProfileLaunchAction(coroutineScope, fragment, 1)
                        composer.a0(handler2)
                    }
                    val secondaryHandler: Function0<Unit> = handler2 as Function0<Unit>
                    composer.p(false)
                    StatsScreenKt.drawStatsContent(first as AssessmentCombinedState, actionHandler, secondaryHandler, composer, 0)
                }
                return Unit
            }

            13 -> {
                val composer: r_2 = composerArg as r_2
                if ((((changed as Number).toInt() and 3) == 2) && composer.x()) {
                    composer.L()
                } else {
                    val screenPadding: Float = SizeTokens.screenPadding
                    // b_2.k takes screenPadding in three of its four positions and sectionSpacing
                    // in the second.
                    val inner1: o_2 = androidx.compose.foundation.layout.b_2.k(modifier, screenPadding, SizeTokens.sectionSpacing, screenPadding, screenPadding)
                    val measurePolicy: v_2 = i0.t_2.a(i0.k_2.c, M0.b_2.m, composer, 0)
                    val keyHash: Int = composer.P
                    val prospectiveProvider: t0_2 = composer.m()
                    val modifierWrapped: o_2 = M0.a_2.d(composer, inner1)
                    val nodeConstructor: l1.n_2 = l1.i.b
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.d0()
                    }
                    A0.d_2.P(composer, l1.i.e, measurePolicy)
                    A0.d_2.P(composer, l1.i.d, prospectiveProvider)
                    val hashLambda: l1.h_2 = l1.i.f
                    if (composer.O || composer.G() != keyHash) {
                        DoubleHashing.updateCompositeKeyHash(keyHash, composer, keyHash, hashLambda)
                    }
                    A0.d_2.P(composer, l1.i.c, modifierWrapped)
                    val color: Long = StatusPalette.primary
                    val style: u1.J_2 = ShadowStyles.mediumShadow.medium as u1.J_2
                    // The shot list is drawn inside the node opened above, using
                    // StatusPalette.primary and mediumShadow.medium. first must be an ArrayList
                    // and second a String.
                    ShotListComposables.ShotList(first as ArrayList<*>, color, style, null, second as String, composer, 0, 8)
                    composer.p(true)
                }
                return Unit
            }

            14 -> {
                val composer: r_2 = composerArg as r_2
                if ((((changed as Number).toInt() and 3) == 2) && composer.x()) {
                    composer.L()
                } else {
                    // Uses the same node setup as branches 8 and 13, but with the unmodified
                    // modifier and no padding.
                    val composeUi: v_2 = i0.t_2.a(i0.k_2.c, M0.b_2.m, composer, 0)
                    val keyHash: Int = composer.P
                    val prospectiveProvider: t0_2 = composer.m()
                    val defaultValue: o_2 = M0.a_2.d(composer, modifier)
                    val nodeConstructor: l1.n_2 = l1.i.b
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.d0()
                    }
                    A0.d_2.P(composer, l1.i.e, composeUi)
                    A0.d_2.P(composer, l1.i.d, prospectiveProvider)
                    val hashLambda: l1.h_2 = l1.i.f
                    if (composer.O || composer.G() != keyHash) {
                        DoubleHashing.updateCompositeKeyHash(keyHash, composer, keyHash, hashLambda)
                    }
                    A0.d_2.P(composer, l1.i.c, defaultValue)
                    val header: HeaderInformation = first as HeaderInformation
                    val profileName: String = header.profileName
                    val style: u1.J_2 = ShadowStyles.softShadow.small as u1.J_2
                    // The profile name is drawn first, in StatusPalette.secondary with
                    // softShadow.small, followed by a spacer sized by sectionSpacing through
                    // c_2.j.
                    x0.H1_2.b(profileName, null, StatusPalette.secondary, 0L, 0L, null, null, 0L, 0, false, 1, 0, style, composer, 0, 3072, 57338)
                    i0.c_2.b(composer, androidx.compose.foundation.layout.c_2.j(modifier, SizeTokens.sectionSpacing))
                    composer.Q(1510892373)
                    val onClickCallback: Function0<Unit> = second as Function0<Unit>
                    val labelLambdaContent: Boolean = composer.f(onClickCallback)
                    var cache: Any? = composer.G()
                    // The LambdaInvoker wrapping second with the int 8 is rebuilt when f reports
                    // that the callback changed or when G returns the sentinel.
                    if (labelLambdaContent || cache === instance) {
                        cache = LambdaInvoker(onClickCallback, 8)
                        composer.a0(cache)
                    }
                    val onClick: Function0<Unit> = cache as Function0<Unit>
                    composer.p(false)
                    // The modifier returned by a_2.e carries onClick and is attached to the row
                    // that shows header.skill. The node is then closed with p(true).
                    val clickable: o_2 = androidx.compose.foundation.a_2.e(modifier, false, null, onClick, 7)
                    GlideModuleLoader.LabeledIconRow(header.skill, clickable, composer, 0, 0)
                    composer.p(true)
                }
                return Unit
            }

            else -> {
                // Every index not matched above, including negative ones, lands here. first must
                // be a MyBagShortcutState; only its clubCount is passed on, with second as the
                // action.
                val composer: r_2 = composerArg as r_2
                if ((((changed as Number).toInt() and 3) == 2) && composer.x()) {
                    composer.L()
                } else {
                    MyBagShortcuts.MyBagShortcutRow((first as MyBagShortcutState).clubCount, null, second as Function0<Unit>, composer, 0)
                }
                return Unit
            }
        }
    }
}
