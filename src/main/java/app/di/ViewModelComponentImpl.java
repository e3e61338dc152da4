/*
 * Gives Hilt's view-model factory a provider for each view model it can build, keyed by that view
 * model's class. The component keeps the parent module, the holder and the saved-state handle it
 * was created with. It passes itself and the parent to every provider, so a provider can reach all
 * three when it runs. getHiltViewModelMap builds a new name-to-provider map on each call and lets
 * LazyClassKeyMap look entries up by class. The assisted map is empty.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * The view-model component: the providers of the view models that are in the build, under the
 * class names that AppComponent's key set names. LazyProviders, the component the code describes,
 * waits for the data layer its factory methods build; until it comes in, this one serves.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Passed to every provider in getHiltViewModelMap next to this component, so each provider
     * gets it along with this component's own fields.
     */
    public final ServiceModule parent;
    /**
     * Set once by the constructor and reachable by providers through the component reference they
     * receive.
     */
    public final ComponentHolder holder;
    /**
     * Hilt creates a view-model component for each view model it builds, so this handle belongs to
     * the one view model created through this component. Providers that need saved state read it
     * from here.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * Stores its three arguments unchanged and does nothing else. The map is not built until
     * Hilt's factory calls getHiltViewModelMap.
     */
    public ViewModelComponentImpl(ServiceModule parent, ComponentHolder holder, SavedStateHandle savedStateHandle) {
        this.parent = parent;
        this.holder = holder;
        this.savedStateHandle = savedStateHandle;
    }

    /**
     * Hilt's factory reads this map to find the provider for a requested view-model class. A class
     * with no entry has no provider here.
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // The argument is the expected size used to presize the builder. The builder still accepts
        // every entry put below.
        MapBuilder<String, Provider<ViewModel>> builder = MapBuilder.newMapBuilder(12);
        // Every entry differs from the others only in its class name and its int. Across the 92
        // entries each int occurs once, so no two class names share the same provider case.
        builder.put("app.auth.OnboardingViewModel", new SwitchingProvider<>(parent, this, 0));
        builder.put("app.auth.PrivacyPolicyStateHolder", new SwitchingProvider<>(parent, this, 41));
        builder.put("app.account2.ProfileNameSignupViewModel", new SwitchingProvider<>(parent, this, 67));
        builder.put("app.account3.ProfileViewModel", new SwitchingProvider<>(parent, this, 82));
        builder.put("app.account3.EmailSignupViewModel", new SwitchingProvider<>(parent, this, 53));
        builder.put("presentation.ChangeEmailViewModel", new SwitchingProvider<>(parent, this, 54));
        builder.put("viewmodel.LoginOptionsViewModel", new SwitchingProvider<>(parent, this, 55));
        builder.put("app.account3.ThirdPartyLoginViewModel", new SwitchingProvider<>(parent, this, 75));
        builder.put("app.account3.MarketingEmailsViewModel", new SwitchingProvider<>(parent, this, 76));
        builder.put("app.account3.RequiredFieldViewModel", new SwitchingProvider<>(parent, this, 77));
        builder.put("app.auth.PasswordSignupViewModel", new SwitchingProvider<>(parent, this, 78));
        builder.put("app.account4.DeleteAccountViewModel", new SwitchingProvider<>(parent, this, 65));
        builder.put("app.profile3.StatsViewModel", new SwitchingProvider<>(parent, this, 99));
        // Several keys share a simple name but differ in package, such as the two
        // OnboardingViewModel entries (ints 0 and 68). Keys are full names, so they never collide.
        builder.put("app.account2.OnboardingViewModel", new SwitchingProvider<>(parent, this, 68));
        builder.put("app.account2.OneTimeCodeViewModel", new SwitchingProvider<>(parent, this, 69));
        builder.put("accountviewmodel.ConnectToAccountCodeViewModel", new SwitchingProvider<>(parent, this, 98));
        builder.put("app.account2.AccountViewModel", new SwitchingProvider<>(parent, this, 1));
        builder.put("app.messagecenter.MessageCenterViewModel", new SwitchingProvider<>(parent, this, 2));
        builder.put("app.gamemode2.GameModeSelectorViewModel", new SwitchingProvider<>(parent, this, 3));
        builder.put("app.handicap2.HandicapViewModel", new SwitchingProvider<>(parent, this, 4));
        builder.put("app.player.StanceViewModel", new SwitchingProvider<>(parent, this, 5));
        builder.put("app.onboarding.skilllevel.TrackedViewModel", new SwitchingProvider<>(parent, this, 6));
        builder.put("app.completeprofile2.CompleteProfileCoordinator", new SwitchingProvider<>(parent, this, 7));
        builder.put("app.player.RepositoryViewModel", new SwitchingProvider<>(parent, this, 8));
        builder.put("app.account2.SignUpViewModel", new SwitchingProvider<>(parent, this, 9));
        builder.put("app.eventjoin.JoinEventViewModel", new SwitchingProvider<>(parent, this, 10));
        builder.put("app.friends.FriendsViewModel", new SwitchingProvider<>(parent, this, 11));
        builder.put("app.angrybirds.viewmodel.AngryBirdsViewModel", new SwitchingProvider<>(parent, this, 91));
        builder.put("glossary.GlossaryViewModel", new SwitchingProvider<>(parent, this, 12));
        builder.put("app.feature.stats.GameModesViewModel", new SwitchingProvider<>(parent, this, 13));
        builder.put("registration.EventJoinedViewModel", new SwitchingProvider<>(parent, this, 14));
        builder.put("app.account2.LoginViewModel2", new SwitchingProvider<>(parent, this, 15));
        // LoginViewModel, LoginViewModel2 and LoginViewModel3 are separate keys with the ints 38,
        // 15 and 23. The trailing digit is part of the name a lookup must match.
        builder.put("app.account2.LoginViewModel", new SwitchingProvider<>(parent, this, 38));
        builder.put("app.eventdetail.EventDetailViewModel", new SwitchingProvider<>(parent, this, 16));
        builder.put("app.event.create.CreateEventViewModel", new SwitchingProvider<>(parent, this, 46));
        builder.put("app.ui.fragment.HoleSelectorViewModel", new SwitchingProvider<>(parent, this, 109));
        builder.put("app.velredex.VelreDexViewModel", new SwitchingProvider<>(parent, this, 96));
        builder.put("approachselector.CourseApproachViewModel", new SwitchingProvider<>(parent, this, 110));
        builder.put("taldabex.TaldaBexCourseSelectorViewModel", new SwitchingProvider<>(parent, this, 111));
        builder.put("manageevent.ManageEventViewModel", new SwitchingProvider<>(parent, this, 47));
        builder.put("app.account3.SessionViewModel", new SwitchingProvider<>(parent, this, 17));
        builder.put("app.account3.SkillLevelViewModelFactory", new SwitchingProvider<>(parent, this, 42));
        builder.put("app.feature.stats.GameListViewModel", new SwitchingProvider<>(parent, this, 18));
        builder.put("app.auth.SystemInfoViewModel", new SwitchingProvider<>(parent, this, 19));
        builder.put("app.account2.SignupViewModel", new SwitchingProvider<>(parent, this, 20));
        builder.put("app.auth.CoachViewModel", new SwitchingProvider<>(parent, this, 21));
        builder.put("app.auth.SystemViewModel", new SwitchingProvider<>(parent, this, 30));
        builder.put("app.auth.AccountViewModel", new SwitchingProvider<>(parent, this, 33));
        builder.put("app.dashboard.DashboardViewModel", new SwitchingProvider<>(parent, this, 22));
        builder.put("app.account2.LoginViewModel3", new SwitchingProvider<>(parent, this, 23));
        builder.put("app.dashboard.TrackerViewModel", new SwitchingProvider<>(parent, this, 50));
        builder.put("app.leaderboard3.LeaderboardViewModel", new SwitchingProvider<>(parent, this, 45));
        builder.put("event.leaderboard.result.EventLeaderboardViewModel", new SwitchingProvider<>(parent, this, 62));
        builder.put("participantlist.EventParticipantListViewModel", new SwitchingProvider<>(parent, this, 63));
        builder.put("leaderboard2.LeaderboardViewModel", new SwitchingProvider<>(parent, this, 64));
        builder.put("leaderboard2.RangeLeaderboardViewModel", new SwitchingProvider<>(parent, this, 92));
        builder.put("leaderboard2.ChallengeSetupViewModel", new SwitchingProvider<>(parent, this, 93));
        // Example: a lookup for the class whose getName() is "app.recap.RecapViewModel" matches
        // this string. It returns the provider created here with the int 104.
        builder.put("app.recap.RecapViewModel", new SwitchingProvider<>(parent, this, 104));
        builder.put("leaderboard2.LeaderboardViewModel2", new SwitchingProvider<>(parent, this, 28));
        builder.put("app.dashboard.ScanViewModel", new SwitchingProvider<>(parent, this, 24));
        builder.put("app.dashboard.ScanQrCodeViewModel", new SwitchingProvider<>(parent, this, 60));
        builder.put("app.dashboard.TrmScanViewModelFactory", new SwitchingProvider<>(parent, this, 51));
        builder.put("app.account2.StanceViewModel", new SwitchingProvider<>(parent, this, 26));
        builder.put("app.account2.ProfileEditViewModel", new SwitchingProvider<>(parent, this, 71));
        builder.put("app.handicap2.ActionButtonsViewModel", new SwitchingProvider<>(parent, this, 72));
        builder.put("app.handicap2.EnterHandicapViewModel", new SwitchingProvider<>(parent, this, 73));
        builder.put("app.player.DemographicsViewModel", new SwitchingProvider<>(parent, this, 27));
        builder.put("app.account3.RangeViewModel", new SwitchingProvider<>(parent, this, 74));
        builder.put("app.map.leaderboard.RangeViewModel", new SwitchingProvider<>(parent, this, 57));
        builder.put("app.map.leaderboard.HomeRangeViewModel", new SwitchingProvider<>(parent, this, 58));
        builder.put("app.account3.SkillLevelViewModel", new SwitchingProvider<>(parent, this, 25));
        builder.put("app.completeprofile2.StartupGateProcessor", new SwitchingProvider<>(parent, this, 61));
        builder.put("app.account3.AirshipViewModel", new SwitchingProvider<>(parent, this, 52));
        builder.put("app.listeners.RangeSelectorViewModel", new SwitchingProvider<>(parent, this, 56));
        builder.put("app.country.SelectCountryViewModel", new SwitchingProvider<>(parent, this, 43));
        builder.put("viewmodel.ScreenViewModel", new SwitchingProvider<>(parent, this, 70));
        builder.put("app.feature.stats.GameStatsViewModel", new SwitchingProvider<>(parent, this, 79));
        builder.put("app.feature.stats.GameDetailsViewModel", new SwitchingProvider<>(parent, this, 80));
        builder.put("app.feature.stats.MultiShotEditViewModel", new SwitchingProvider<>(parent, this, 31));
        builder.put("app.toggle.GameDetailsViewModel", new SwitchingProvider<>(parent, this, 36));
        builder.put("app.feature.scoretype.ScoreTypeSelectorViewModel", new SwitchingProvider<>(parent, this, 35));
        builder.put("app.feature.stats.EditShotViewModel", new SwitchingProvider<>(parent, this, 32));
        builder.put("app.coach.AssignmentOverviewViewModel", new SwitchingProvider<>(parent, this, 89));
        builder.put("app.assignment.AssignmentDetailsViewModel", new SwitchingProvider<>(parent, this, 90));
        builder.put("app.dashboard.RangeChargeViewModel", new SwitchingProvider<>(parent, this, 86));
        builder.put("app.bravalor.BravaLorViewModel", new SwitchingProvider<>(parent, this, 87));
        builder.put("app.feature.stats.PracticeStatsViewModel", new SwitchingProvider<>(parent, this, 40));
        builder.put("app.feature.stats.ClubsViewModel", new SwitchingProvider<>(parent, this, 88));
        builder.put("app.account3.AccountViewModel", new SwitchingProvider<>(parent, this, 101));
        builder.put("app.countries.SelectRangeViewModel", new SwitchingProvider<>(parent, this, 102));
        builder.put("app.dashboard.RangeScanViewModel", new SwitchingProvider<>(parent, this, 83));
        // Last entry. Map order follows insertion order, but a lookup uses only the key, so the
        // order of these lines does not change which provider a class gets.
        builder.put("app.map.leaderboard.HomeRangeViewModel2", new SwitchingProvider<>(parent, this, 84));
        // LazyClassKeyMap exposes the name-keyed map as a map keyed by Class and matches a class
        // by its getName(). This means none of the view-model classes named above has to be loaded
        // to build the map. A key that differs from getName() by even one character, or a nested
        // class written with a dot instead of "$", would never be found.
        return LazyClassKeyMap.of(builder.build());
    }

    /**
     * Hilt's factory checks this map for view models built through an assisted factory.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // No view model here is built through an assisted factory. The returned map is immutable
        // and empty, so every lookup in it finds nothing.
        return Collections.emptyMap();
    }
}
