/*
 * Acts as the fragment-level component: AppComponent's fragment builder creates one per build and
 * gives it the ServiceModule, the ComponentHolder and that activity's AppComponent. Its only
 * behaviour is to answer view-model factory requests by delegating to that AppComponent. Fragments
 * therefore use the same view-model name list as their activity.
 */
package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import Kd.n_2;

import Rd.E0_2;
import Rd.G0_2;
import app.dialog.HomeCallbacks;
import Rd.K0_2;
import app.dialog.NavigationMarker;
import app.dialog.ViewModelMarker;

import Sd.F_2;
import Sd.GdoEntryPoint;
import Sd.OnboardingEnterNameEntryPoint;
import app.onboarding.StartEntryPoint;

import Td.o_2;

import Ud.A_2;
import Ud.SkillLevelMarker;

import Yb.v_2;

import Yd.H_2;
import Yd.K_2;
import Yd.ProfileMarker;
import Yd.x_2;

import Zd.C_2;
import Zd.w_2;

import app.gamestats.FragmentMarker;
import app.gamestats.GameDetailsEntryPoint;
import app.gamestats.GameStatsOverviewEntryPoint;
import app.gamestats.MultiShotEditEntryPoint;
import app.gamestats.MyStatsEntryPoint;

import app.event.create.CreateEventFragmentInjector;

import app.eventdetail.y_2;

import app.profile3.T_2;

import app.eventjoin.z_2;

import ub.l;

import app.profile4.m_2;
import app.profile4.r_2;

import taldabex.p_2;

/**
 * The class is final and has a single method, so each listed interface must have no abstract
 * methods or only ones that method covers; giving any of them a new abstract method means adding
 * it here.
 */
public final class ServiceComponent implements Sa.j_2, Ta.d_2, bb.a_2, db.f_2, CreateEventFragmentInjector, y_2, kb.i, lb.f_2, mb.j_2, nb.g_2, pb.i, qb.i, rb.b_2, tb.h_2, z_2, l, p_2, Bb.d_2, Eb.g_2, Rb.h_2, Sb.b_2, v_2, ac.d_2, fc.e_2, nc.c_2, nc.i, T_2, m_2, r_2, yc.k_2, Ec.h_2, Gc.h_2, n_2, Rd.h_2, app.dialog.UiMarker, app.fragments.ApproachData, app.dialog.ScreenMarker, app.dialog.DialogMarker, NavigationMarker, E0_2, G0_2, ViewModelMarker, K0_2, HomeCallbacks, app.dialog.LeaderboardMarker, F_2, OnboardingEnterNameEntryPoint, GdoEntryPoint, StartEntryPoint, Sd.SignUpWithEmailEntryPoint, Sd.WelcomeEntryPoint, Td.j_2, o_2, Ud.d_2, Ud.g_2, Ud.i, Ud.k_2, A_2, SkillLevelMarker, Wd.c_2, Wd.f_2, Xd.b_2, Xd.i, Yd.e_2, Yd.i, Yd.k_2, Yd.p_2, x_2, H_2, K_2, ProfileMarker, app.profile2.StanceSpec, app.profile2.ProfileComponent, app.onboarding.skilllevel.SelectSkillInjector, app.onboarding.skilllevel.KnowHandicapInjector, app.onboarding.skilllevel.EnterHandicapInjector, app.completeprofile.EditPlayerInfoComponent, app.completeprofile.StanceComponent, app.profile2.ClubSpec, app.profile4.CompleteProfileCoordinatorInjector, app.profile4.AllowedSchemes, app.onboarding.skilllevel.SkillLevelInfoExtendedInjector, Zd.d_2, Zd.t_2, w_2, Zd.EmptyMarker, C_2, Zd.K_2, app.gamestats.AssessmentDetailsEntryPoint, app.gamedetails.AllClubsHost, app.gamestats.ClubDetailEntryPoint, app.recap.HiltBaseFragment_GeneratedInjector, app.feature.scoretype.ServiceContainer, FragmentMarker, GameDetailsEntryPoint, GameStatsOverviewEntryPoint, MultiShotEditEntryPoint, MyStatsEntryPoint, clubselection.AllClubsFragmentInjector, glossary.ClubSpec_GeneratedInjector, ge.o_2, app.messagecenter.MessageCenterFragmentInjector, app.profile.ChangeEmailInjector, app.eventlist.ParticipantListInjector, app.coach.MenuState, app.country.ServiceContainer, app.leaderboard3.FragmentInjector, app.eventselect.SelectEventRangeFragmentInjector, app.adapter2.FragmentInjector, app.assignment.ClubSpec, app.account4.Listener, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
    public final ServiceModule parent;
    // The activity component this fragment component belongs to, which
    // getHiltInternalFactoryFactory calls into.
    public final AppComponent appComponent;

    public ServiceComponent(ServiceModule moduleProvider, ComponentHolder holder, AppComponent component) {
        this.parent = moduleProvider;
        // Set from the third argument; if null were passed here, getHiltInternalFactoryFactory
        // would throw NullPointerException.
        this.appComponent = component;
    }

    /** A fragment's view models come from its activity's factory, as Hilt's fragment component does. */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // AppComponent builds a new map and factory on each call, so each request here also gets a
        // fresh factory rather than a shared one.
        return appComponent.getHiltInternalFactoryFactory();
    }
}
