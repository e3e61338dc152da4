/*
 * Serves as the Hilt activity-level component: each build of ComponentHolder's activity builder
 * makes a new one, and this object in turn builds a ServiceComponent for each fragment build and
 * an empty ViewComponent for each view build. Its view-model support is put together on every call
 * to getHiltInternalFactoryFactory. That method lists view-model class names under true and hands
 * the list to Hilt's default view-model factory machinery, along with a ModuleBindings made from
 * the shared ServiceModule and ComponentHolder. The only state passed down is the ServiceModule in
 * parent and the ComponentHolder in moduleProvider, and no field changes after construction.
 */
package app.di;

import Gd.C1_2;
import Gd.C_2;
import Gd.F_2;
import Gd.N0_2;
import Gd.N_2;
import Gd.O_2;
import Gd.P_2;
import Gd.Q_2;
import Gd.S0_2;
import Gd.X_2;
import Gd.HybridRangeSelectorCallback;
import Gd.ScanQRCodeCallback;
import Gd.LanguageCallback;
import Gd.LauncherCallback;
import Gd.LeaderboardCallback;
import Gd.LocationSelectorCallback2;
import Gd.MainNavigationCallback;
import Gd.OnboardingCallback;
import Gd.ScoreboardCallback2;
import Gd.UnableToConnectCallback;
import Gd.UnlinkGdoCallback;
import Gd.m_2;
import Gd.p_2;
import Gd.s_2;
import Gd.z1_2;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.core3.ModuleBindings;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

/**
 * The class is final and defines only the three methods below, so every interface in this list
 * must either declare nothing abstract or be covered by those three; giving any of them a new
 * abstract method means adding its body here.
 */
public final class AppComponent implements mc.b_2, Gd.h_2, Gd.j_2, m_2, p_2, s_2, C_2, F_2, N_2, O_2, P_2, Q_2, X_2, HybridRangeSelectorCallback, LanguageCallback, LauncherCallback, LeaderboardCallback, LocationSelectorCallback2, MainNavigationCallback, OnboardingCallback, N0_2, S0_2, ScanQRCodeCallback, ScoreboardCallback2, UnableToConnectCallback, UnlinkGdoCallback, z1_2, C1_2, app.clubs.ui.BayTypeInfoComponent, app.clubs.ui.AssessmentInfoComponent, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Lets the anonymous builders below pass this component on, since inside them a plain this is
     * the builder itself.
     */
    public final AppComponent self = this;

    /**
     * The app-wide ServiceModule; each ServiceComponent and each ModuleBindings made below receive
     * this same instance.
     */
    public final ServiceModule parent;
    /**
     * Holds the ComponentHolder given as the second constructor argument, handed on unchanged to
     * fragment components and to ModuleBindings.
     */
    public final ComponentHolder moduleProvider;

    /**
     * Nothing is built here; every object this component hands out is created on demand by the
     * methods below.
     */
    public AppComponent(ServiceModule moduleProvider, ComponentHolder holder) {
        this.parent = moduleProvider;
        this.moduleProvider = holder;
    }

    /**
     * Builds everything anew on each call: a fresh map of names, a fresh ModuleBindings and a
     * fresh factory, so nothing is cached between callers, including the fragment components that
     * delegate here.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The 96 is only a capacity hint for the map being filled; the names put below outnumber
        // it and are all kept, because the map grows as needed.
        MapBuilder<String, Boolean> builder = MapBuilder.newMapBuilder(96);
        // Every entry shares this one true value, so only whether a name is present matters, and a
        // repeated name would just overwrite its own entry.
        Boolean bool = (Boolean) true;
        // Each string must equal the getName() of a view-model class, because LazyClassKeyMap
        // answers a Class lookup by that name. Hilt builds only the classes found this way through
        // its own factory and leaves the rest to the default one. Renaming or moving such a class
        // without updating its string here drops it from Hilt's path.
        builder.put("app.auth.PrivacyPolicyStateHolder", bool);
        builder.put("app.account2.ProfileNameSignupViewModel", bool);
        builder.put("app.account3.ProfileViewModel", bool);
        builder.put("app.account3.EmailSignupViewModel", bool);
        builder.put("presentation.ChangeEmailViewModel", bool);
        builder.put("viewmodel.LoginOptionsViewModel", bool);
        builder.put("app.account3.ThirdPartyLoginViewModel", bool);
        builder.put("app.account3.MarketingEmailsViewModel", bool);
        builder.put("app.account3.RequiredFieldViewModel", bool);
        builder.put("app.auth.PasswordSignupViewModel", bool);
        builder.put("app.account4.DeleteAccountViewModel", bool);
        builder.put("app.profile3.StatsViewModel", bool);
        builder.put("app.account2.OnboardingViewModel", bool);
        builder.put("app.account2.OneTimeCodeViewModel", bool);
        builder.put("accountviewmodel.ConnectToAccountCodeViewModel", bool);
        builder.put("app.auth.OnboardingViewModel", bool);
        builder.put("app.account2.AccountViewModel", bool);
        builder.put("app.messagecenter.MessageCenterViewModel", bool);
        builder.put("app.gamemode2.GameModeSelectorViewModel", bool);
        builder.put("app.handicap2.HandicapViewModel", bool);
        builder.put("app.player.StanceViewModel", bool);
        builder.put("app.onboarding.skilllevel.TrackedViewModel", bool);
        builder.put("app.completeprofile2.CompleteProfileCoordinator", bool);
        builder.put("app.player.RepositoryViewModel", bool);
        builder.put("app.account2.SignUpViewModel", bool);
        builder.put("app.friends.FriendsViewModel", bool);
        builder.put("app.angrybirds.viewmodel.AngryBirdsViewModel", bool);
        builder.put("glossary.GlossaryViewModel", bool);
        // From here the entries are short package-and-class names, and the same rule applies: each
        // must match the exact getName() of its class.
        builder.put("se.v", bool);
        builder.put("Bb.k", bool);
        builder.put("Eb.o", bool);
        builder.put("qe.m", bool);
        builder.put("qe.n", bool);
        builder.put("qe.E", bool);
        builder.put("qe.H", bool);
        builder.put("se.X", bool);
        builder.put("Ta.n", bool);
        builder.put("vc.v", bool);
        builder.put("ne.w", bool);
        builder.put("ne.H", bool);
        builder.put("oe.d", bool);
        builder.put("ne.J", bool);
        builder.put("ie.d", bool);
        builder.put("me.b", bool);
        builder.put("le.a", bool);
        builder.put("fb.c0", bool);
        builder.put("yc.q", bool);
        builder.put("qe.J", bool);
        builder.put("se.a0", bool);
        builder.put("re.s", bool);
        builder.put("ie.k", bool);
        builder.put("ib.W", bool);
        builder.put("mb.t", bool);
        builder.put("tb.n", bool);
        builder.put("pb.s", bool);
        builder.put("qb.r", bool);
        builder.put("rb.g", bool);
        builder.put("vc.B", bool);
        builder.put("ie.l", bool);
        builder.put("me.F", bool);
        builder.put("ne.f0", bool);
        builder.put("ne.n0", bool);
        builder.put("Sa.s", bool);
        builder.put("se.p0", bool);
        builder.put("lb.j", bool);
        builder.put("se.O0", bool);
        builder.put("ke.q", bool);
        builder.put("ke.r", bool);
        builder.put("ac.h", bool);
        builder.put("ke.R0", bool);
        builder.put("ke.T0", bool);
        builder.put("ke.U0", bool);
        builder.put("tb.H", bool);
        builder.put("re.w", bool);
        builder.put("qe.N", bool);
        builder.put("ie.I", bool);
        builder.put("le.E", bool);
        builder.put("le.H", bool);
        builder.put("qe.S", bool);
        builder.put("ne.B0", bool);
        builder.put("ie.U", bool);
        builder.put("ub.r", bool);
        builder.put("fc.n", bool);
        builder.put("se.e1", bool);
        builder.put("Hc.o", bool);
        builder.put("se.i1", bool);
        builder.put("ne.E0", bool);
        builder.put("ne.J0", bool);
        builder.put("ne.g1", bool);
        builder.put("vc.H", bool);
        builder.put("ne.o1", bool);
        builder.put("Ub.n", bool);
        builder.put("pe.a", bool);
        builder.put("vc.K", bool);
        builder.put("rc.L0", bool);
        builder.put("ie.X", bool);
        builder.put("pe.w", bool);
        builder.put("pe.E", bool);
        builder.put("qe.g0", bool);
        builder.put("me.i0", bool);
        builder.put("ke.X0", bool);
        builder.put("qe.q0", bool);
        builder.put("ke.k1", bool);
        builder.put("Rb.o", bool);
        builder.put("le.S", bool);
        builder.put("Ec.y", bool);
        builder.put("yb.w", bool);
        builder.put("re.L", bool);
        builder.put("ge.r", bool);
        builder.put("ne.O1", bool);
        builder.put("Ud.D", bool);
        builder.put("qe.C0", bool);
        builder.put("qe.E0", bool);
        builder.put("qe.G0", bool);
        builder.put("app.feature.stats.GameModesViewModel", bool);
        builder.put("app.feature.stats.GameListViewModel", bool);
        builder.put("ie.j0", bool);
        builder.put("zb.u", bool);
        builder.put("nb.l", bool);
        // The order of the puts has no effect on which classes are found; it only fixes the
        // iteration order of the built map.
        builder.put("registration.EventJoinedViewModel", bool);
        builder.put("app.eventjoin.JoinEventViewModel", bool);
        builder.put("app.account2.LoginViewModel2", bool);
        builder.put("app.account2.LoginViewModel", bool);
        builder.put("app.eventdetail.EventDetailViewModel", bool);
        builder.put("app.event.create.CreateEventViewModel", bool);
        builder.put("app.ui.fragment.HoleSelectorViewModel", bool);
        builder.put("app.velredex.VelreDexViewModel", bool);
        builder.put("approachselector.CourseApproachViewModel", bool);
        builder.put("taldabex.TaldaBexCourseSelectorViewModel", bool);
        builder.put("manageevent.ManageEventViewModel", bool);
        builder.put("app.leaderboard3.LeaderboardViewModel", bool);
        builder.put("leaderboard2.LeaderboardViewModel", bool);
        builder.put("leaderboard2.RangeLeaderboardViewModel", bool);
        builder.put("leaderboard2.ChallengeSetupViewModel", bool);
        builder.put("app.recap.RecapViewModel", bool);
        builder.put("leaderboard2.LeaderboardViewModel2", bool);
        builder.put("event.leaderboard.result.EventLeaderboardViewModel", bool);
        builder.put("participantlist.EventParticipantListViewModel", bool);
        builder.put("app.account3.SessionViewModel", bool);
        builder.put("app.account3.SkillLevelViewModelFactory", bool);
        builder.put("app.auth.SystemInfoViewModel", bool);
        builder.put("app.account2.SignupViewModel", bool);
        builder.put("app.auth.SystemViewModel", bool);
        builder.put("app.auth.AccountViewModel", bool);
        builder.put("app.auth.CoachViewModel", bool);
        builder.put("app.dashboard.DashboardViewModel", bool);
        builder.put("app.account2.LoginViewModel3", bool);
        builder.put("app.dashboard.TrackerViewModel", bool);
        builder.put("app.dashboard.TrmScanViewModelFactory", bool);
        builder.put("app.dashboard.ScanQrCodeViewModel", bool);
        builder.put("app.account2.StanceViewModel", bool);
        builder.put("app.account2.ProfileEditViewModel", bool);
        builder.put("app.handicap2.ActionButtonsViewModel", bool);
        builder.put("app.handicap2.EnterHandicapViewModel", bool);
        builder.put("app.player.DemographicsViewModel", bool);
        builder.put("app.account3.RangeViewModel", bool);
        builder.put("app.map.leaderboard.RangeViewModel", bool);
        builder.put("app.map.leaderboard.HomeRangeViewModel", bool);
        builder.put("app.account3.SkillLevelViewModel", bool);
        builder.put("app.completeprofile2.StartupGateProcessor", bool);
        builder.put("app.account3.AirshipViewModel", bool);
        builder.put("app.listeners.RangeSelectorViewModel", bool);
        builder.put("app.country.SelectCountryViewModel", bool);
        builder.put("viewmodel.ScreenViewModel", bool);
        builder.put("app.feature.stats.GameStatsViewModel", bool);
        builder.put("app.feature.stats.GameDetailsViewModel", bool);
        builder.put("app.feature.stats.MultiShotEditViewModel", bool);
        builder.put("app.toggle.GameDetailsViewModel", bool);
        builder.put("app.feature.scoretype.ScoreTypeSelectorViewModel", bool);
        builder.put("app.feature.stats.EditShotViewModel", bool);
        builder.put("app.coach.AssignmentOverviewViewModel", bool);
        builder.put("app.assignment.AssignmentDetailsViewModel", bool);
        builder.put("app.dashboard.RangeChargeViewModel", bool);
        builder.put("app.dashboard.RangeScanViewModel", bool);
        builder.put("app.map.leaderboard.HomeRangeViewModel2", bool);
        builder.put("app.bravalor.BravaLorViewModel", bool);
        builder.put("app.feature.stats.PracticeStatsViewModel", bool);
        builder.put("app.feature.stats.ClubsViewModel", bool);
        builder.put("app.account3.AccountViewModel", bool);
        builder.put("app.countries.SelectRangeViewModel", bool);
        // LazyClassKeyMap.of turns the name-keyed map into one that can be queried by Class. The
        // ModuleBindings fills the factory's view-model component builder slot and is built from
        // the same ServiceModule and ComponentHolder as this component. Its middle argument, 25,
        // is passed through as written.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(builder.build()), new ModuleBindings(this.parent, 25, this.moduleProvider));
    }

    /** The fragment component of each fragment of these activities. */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Hands out a new builder object on each call, and that builder keeps no state of its own.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment is not kept, so the component built next does not depend on which
                // fragment was passed, or on whether this call was made at all.
                return this;
            }

            @Override
            public FragmentComponent build() {
                // Each build makes a separate ServiceComponent that shares this activity
                // component, its ServiceModule and its ComponentHolder; it passes self because
                // this, here, is the builder.
                return new ServiceComponent(parent, moduleProvider, self);
            }
        };
    }

    /** Views of these activities have no members to inject: their component is a plain one. */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilder() {
            @Override
            public ViewComponentBuilder view(View view) {
                // The view is ignored, as the fragment is above, so build gives the same kind of
                // component for any view.
                return this;
            }

            @Override
            public ViewComponent build() {
                // Returns a new empty anonymous ViewComponent per build, which holds no reference
                // to this activity component or to the view.
                return new ViewComponent() {
                };
            }
        };
    }
}
