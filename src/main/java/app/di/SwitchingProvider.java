/*
 * Builds view model objects on demand for a dependency-injection graph. Each instance is fixed at
 * construction to one integer id, and every get() call switches on that id and constructs a new
 * object graph. Most dependencies come from accessor calls on parent. Cases that need saved state
 * read savedStateHandle from component after casting it to ViewModelComponentImpl. Helpers created
 * with new inside a case belong to that one result, and an id with no case is detected only when
 * get() runs.
 */
package app.di;

import app.account2.AccountManager;
import app.account2.AccountViewModel;
import app.account2.KeycloakAuthRequests;
import app.account2.LoginViewModel2;
import app.session.SessionManager;
import app.account2.SignUpViewModel;
import app.validation.ValidationModule;
import forms.FormValidator;
import validation.RequiredFieldValidationService;
import app.auth.OnboardingViewModel;
import app.eventjoin.JoinEventViewModel;
import registration.EventJoinedViewModel;
import app.gamemode2.GameModeSelectorViewModel;
import app.messagecenter.MessageCenterViewModel;
import app.completeprofile2.CompleteProfileCoordinator;
import app.handicap2.HandicapViewModel;
import app.onboarding.skilllevel.TrackedViewModel;
import app.player.RepositoryViewModel;
import app.player.StanceViewModel;
import glossary.GlossaryViewModel;

import javax.inject.Provider;

/**
 * One provider per view model of the view-model component: id picks the view model that get()
 * builds, each time anew, from the singleton component's bindings.
 */
public final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Supplies every dependency a case asks for; the accessors are called again on every get(),
     * because this class keeps no cached results of its own.
     */
    public final ServiceModule parent;
    /**
     * Typed as Object and cast to ViewModelComponentImpl only in the cases that read
     * savedStateHandle (ids 3, 12, 16, 31, 32, 35, 63, 79, 90, 91, 109, 110, 111). No other id
     * touches it, so a component of another type fails with ClassCastException only for those ids.
     */
    public final Object component;
    /**
     * Must equal one of the case labels in get(). The labels are sparse and unordered: for example
     * 41, 67 and 82 exist while 29 does not.
     */
    public final int id;

    /**
     * Stores the three values without checking them, so a null parent or an unmatched id surfaces
     * only later, inside get().
     */
    public SwitchingProvider(ServiceModule parent, Object component, int id) {
        this.parent = parent;
        this.component = component;
        this.id = id;
    }

    /**
     * The casts to T are unchecked because T is erased at run time. If a caller's T does not match
     * the class built for id, the ClassCastException appears where the caller uses the result, not
     * here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        // Dispatches on the fixed id. The order of cases in the source has no effect, and a new
        // case may go anywhere as long as its label is unused, since duplicate labels do not
        // compile.
        switch (id) {
            case 41:
                return (T) new app.auth.PrivacyPolicyStateHolder(parent.userRepository());
            case 67:
                // The profile-name check is built from the context and a UserApi client requested
                // with the "auth-proxy/" string argument. The same userApi call shape, a class
                // literal plus that string, recurs in most cases below that need an API client.
                return (T) new app.account2.ProfileNameSignupViewModel(
                        validation.SignupChecks.INSTANCE.profileName(parent.context(), parent.userApi(userapi.UserApi.class, "auth-proxy/")),
                        parent.analyticsTracker(), new app.account2.ThirdPartySignUp(parent.userRepository()),
                        new app.account2.MarketingAcceptance(parent.userRepository()), parent.authRepository());
            case 82:
                return (T) new app.account3.ProfileViewModel(parent.userRepository(), parent.analyticsTracker());
            case 0:
                return (T) new OnboardingViewModel(parent.authRepository(), parent.crashlytics());
            case 1:
                return (T) new AccountViewModel(parent.authRepository(), parent.sessionRepository());
            case 2:
                return (T) new MessageCenterViewModel(parent.airshipHelper());
            case 3:
                // The cast here is needed only to reach savedStateHandle. It throws
                // ClassCastException if component is not a ViewModelComponentImpl.
                return (T) new GameModeSelectorViewModel(((ViewModelComponentImpl) component).savedStateHandle);
            case 4:
                return (T) new HandicapViewModel(parent.userRepository(), parent.analyticsTracker());
            case 5:
                return (T) new StanceViewModel(parent.userRepository(), parent.analyticsTracker());
            case 6:
                return (T) new TrackedViewModel(parent.userRepository(), parent.analyticsTracker());
            case 7:
                return (T) new CompleteProfileCoordinator(parent.userRepository(), parent.analyticsTracker(), parent.permissionChecker());
            case 8:
                return (T) new RepositoryViewModel(parent.userRepository());
            case 9:
                // Builds its own RequiredFieldValidationService, FormValidator and AccountManager
                // on every call. Cases 68 and 77 repeat the same required-field service
                // construction, each producing a separate instance.
                return (T) new SignUpViewModel(new RequiredFieldValidationService(ValidationModule.INSTANCE.requiredRule(parent.context())),
                        parent.userRepository(), parent.analyticsTracker(), new FormValidator(), new AccountManager(parent.userRepository()));
            case 10:
                return (T) new JoinEventViewModel(parent.eventRepository(), parent.userRepository(), parent.analyticsTracker());
            case 11:
                return (T) new app.friends.FriendsViewModel(parent.communityRepository());
            case 12:
                return (T) new GlossaryViewModel(((ViewModelComponentImpl) component).savedStateHandle, parent.analyticsTracker());
            case 13:
                return (T) new app.feature.stats.GameModesViewModel(parent.statsRepository(), parent.userRepository(), parent.analyticsTracker(), parent.featureFlagManager());
            case 14:
                return (T) new EventJoinedViewModel(parent.eventRepository());
            case 15:
                // SessionManager and KeycloakAuthRequests are created fresh here. tokenManager()
                // is requested twice: once wrapped in KeycloakAuthRequests and once passed
                // directly.
                return (T) new LoginViewModel2(parent.analyticsTracker(), new SessionManager(parent.userRepository()),
                        parent.featureFlagManager(), new KeycloakAuthRequests(parent.tokenManager()), parent.tokenManager(),
                        parent.userRepository());
            case 16:
                // Has the largest graph in this switch. It combines a CourseLookup over a new
                // VirtualHoleRepository, formatters built from the context, and a
                // CustomSwitchViews joining an EventApi client with parent.apolloClient(). It also
                // passes the context on its own and the saved state last.
                return (T) new app.eventdetail.EventDetailViewModel(parent.eventRepository(), parent.userClubRepository(), parent.userRepository(),
                        new app.eventdetail.CourseLookup(new holes.VirtualHoleRepository(parent.appDatabase(), parent.userRepository())), new app.coroutine.EventDayFormatter(parent.context()), parent.context(),
                        parent.analyticsTracker(), new app.api.CustomSwitchViews(parent.userApi(app.event2.EventApi.class, "auth-proxy/"), parent.apolloClient()),
                        new share.ShareTextFormatter(parent.context()), parent.featureFlagManager(),
                        ((ViewModelComponentImpl) component).savedStateHandle);
            case 17:
                // authRepository() is requested twice, once for the SessionApi wrapper and once
                // for SessionStore. AppLoader and KeycloakConfig are new per call.
                return (T) new app.account3.SessionViewModel(parent.userRepository(), new session.SessionApi(parent.userApi(app.api.SessionApi.class, "auth-proxy/"), parent.authRepository()),
                        parent.analyticsTracker(), new store.SessionStore(parent.authRepository()), parent.featureFlagManager(),
                        new loading.AppLoader(parent.context()), new app.account3.KeycloakConfig());
            case 42:
                return (T) new app.account3.SkillLevelViewModelFactory(parent.userRepository(), parent.analyticsTracker());
            case 18:
                return (T) new app.feature.stats.GameListViewModel(parent.statsRepository(), parent.userRepository(), parent.userClubRepository(), parent.analyticsTracker());
            case 19:
                return (T) new app.auth.SystemInfoViewModel(parent.userRepository(), parent.serviceRepository());
            case 20:
                // Builds three checks. The email and profile-name checks each call userApi
                // separately with the same arguments, while the password check needs only the
                // context.
                return (T) new app.account2.SignupViewModel(validation.SignupChecks.INSTANCE.email(parent.context(), parent.userApi(userapi.UserApi.class, "auth-proxy/")),
                        validation.SignupChecks.INSTANCE.profileName(parent.context(), parent.userApi(userapi.UserApi.class, "auth-proxy/")),
                        validation.SignupChecks.INSTANCE.password(parent.context()), parent.userRepository(), parent.analyticsTracker());
            case 21:
                return (T) new app.auth.CoachViewModel(parent.userRepository(), parent.sessionRepository(),
                        parent.assignmentRepository(), new usecase.CoachUseCase(parent.assignmentRepository()));
            case 30:
                return (T) new app.auth.SystemViewModel(parent.userRepository(), parent.serviceRepository(), parent.analyticsTracker());
            case 33:
                return (T) new app.auth.AccountViewModel(parent.userRepository(), parent.serviceRepository(), parent.analyticsTracker());
            case 22:
                // Construction is handed to DashboardViewModelProvider.create, which receives the
                // whole parent instead of selected dependencies. Cases 58 and 84 do the same with
                // RangeDetailsViewModelProvider.
                return (T) app.dashboard.DashboardViewModelProvider.create(parent);
            case 38:
                // Builds a new KeycloakAuthRequests around tokenManager() and also passes
                // tokenManager() directly, as case 15 does.
                return (T) new app.account2.LoginViewModel(parent.analyticsTracker(), parent.userRepository(),
                        new app.account2.WelcomeUserSync(parent.userRepository()), new app.account2.FeatureFlagHolder(parent.featureFlagManager()),
                        parent.tokenManager(), new app.account2.KeycloakAuthRequests(parent.tokenManager()));
            case 23:
                return (T) new app.account2.LoginViewModel3(parent.analyticsTracker(), new app.account2.WelcomeUserSync(parent.userRepository()),
                        new app.account2.FeatureFlagHolder(parent.featureFlagManager()));
            case 50:
                return (T) new app.dashboard.TrackerViewModel(parent.analyticsTracker());
            case 111:
                // RangeGraphQlSource gets parent.apolloClient() and serviceRepository(), and
                // serviceRepository() is passed to the view model a second time directly.
                return (T) new taldabex.TaldaBexCourseSelectorViewModel(((ViewModelComponentImpl) component).savedStateHandle,
                        new app.syntax.RangeGraphQlSource(parent.apolloClient(), parent.serviceRepository()), parent.serviceRepository());
            case 110:
                return (T) new approachselector.CourseApproachViewModel(((ViewModelComponentImpl) component).savedStateHandle,
                        new courses.ApproachCoursesRepository(parent.appDatabase()));
            case 96:
                // Repeats the CourseLookup over VirtualHoleRepository construction from case 16,
                // but as a separate instance for this result.
                return (T) new app.velredex.VelreDexViewModel(parent.eventRepository(),
                        new app.eventdetail.CourseLookup(new holes.VirtualHoleRepository(parent.appDatabase(), parent.userRepository())),
                        new app.leaderboard3.CategoryTeeResolver(parent.serviceRepository()));
            case 109:
                return (T) new app.ui.fragment.HoleSelectorViewModel(((ViewModelComponentImpl) component).savedStateHandle,
                        new holes.VirtualHoleRepository(parent.appDatabase(), parent.userRepository()));
            case 47:
                return (T) new manageevent.ManageEventViewModel(parent.eventRepository(), parent.analyticsTracker());
            case 46:
                // Clock.systemDefaultZone() is called twice, so the EventRepository wrapper and
                // the view model each get their own Clock. Both clocks use the default zone as it
                // is when get() runs.
                return (T) new app.event.create.CreateEventViewModel(
                        new events.EventRepository(parent.eventRepository(), org.threeten.bp.Clock.systemDefaultZone(), parent.analyticsTracker()),
                        new holes.VirtualHoleRepository(parent.appDatabase(), parent.userRepository()), new validation.TextValidator(parent.apolloClient()),
                        new courses.ApproachCoursesRepository(parent.appDatabase()), parent.serviceRepository(), parent.analyticsTracker(),
                        org.threeten.bp.Clock.systemDefaultZone(), parent.featureFlagManager());
            case 45:
                return (T) new app.leaderboard3.LeaderboardViewModel(new app.leaderboard3.CategoryTeeResolver(parent.serviceRepository()),
                        parent.eventRepository(), parent.analyticsTracker());
            case 24:
                // ModuleBindings receives parent together with a new ComponentHolder around
                // parent. Cases 60, 51, 87 and 83 repeat this construction, and each call builds a
                // fresh pair.
                return (T) new app.dashboard.ScanViewModel(parent.userRepository(), parent.serviceRepository(),
                        new app.core3.ModuleBindings(parent, 0, new ComponentHolder(parent)), parent.analyticsTracker(),
                        new app.dashboard.RangeCodeCheck(parent.userRepository()), parent.permissionChecker(),
                        new app.navigation.Navigator(parent.userRepository()));
            case 60:
                return (T) new app.dashboard.ScanQrCodeViewModel(parent.userRepository(), parent.serviceRepository(),
                        new app.core3.ModuleBindings(parent, 0, new ComponentHolder(parent)), parent.analyticsTracker(),
                        new app.dashboard.RangeCodeCheck(parent.userRepository()), parent.permissionChecker(),
                        new app.navigation.Navigator(parent.userRepository()), new app.dashboard.ScanSettings(parent.sharedPreferences()));
            case 51:
                return (T) new app.dashboard.TrmScanViewModelFactory(parent.userRepository(),
                        new app.core3.ModuleBindings(parent, 0, new ComponentHolder(parent)), parent.serviceRepository(), parent.analyticsTracker());
            case 57:
                return (T) new app.map.leaderboard.RangeViewModel(parent.userRepository(), parent.userClubRepository());
            case 58:
                return (T) app.dashboard.RangeDetailsViewModelProvider.createHomeRange(parent);
            case 43:
                // Casts parent.context() to android.app.Application, which throws
                // ClassCastException if the context is not the application object. Cases 92 and
                // 102 make the same cast.
                return (T) new app.country.SelectCountryViewModel((android.app.Application) parent.context(), parent.userClubRepository());
            case 56:
                return (T) new app.listeners.RangeSelectorViewModel(parent.userClubRepository(), new app.config.ConfigMapper(parent.userRepository()));
            case 26:
                return (T) new app.account2.StanceViewModel(parent.userRepository());
            case 71:
                // The birth-year and gender checks come from ProfileEditChecks and the context.
                // Case 27 builds the same pair for DemographicsViewModel.
                return (T) new app.account2.ProfileEditViewModel(app.account2.ProfileEditChecks.INSTANCE.birthYear(parent.context()),
                        app.account2.ProfileEditChecks.INSTANCE.gender(parent.context()), parent.userRepository());
            case 72:
                return (T) new app.handicap2.ActionButtonsViewModel(parent.analyticsTracker());
            case 27:
                return (T) new app.player.DemographicsViewModel(app.account2.ProfileEditChecks.INSTANCE.birthYear(parent.context()),
                        app.account2.ProfileEditChecks.INSTANCE.gender(parent.context()), parent.userRepository());
            case 73:
                return (T) new app.handicap2.EnterHandicapViewModel(parent.userRepository());
            case 74:
                return (T) new app.account3.RangeViewModel(parent.userRepository(), parent.userClubRepository(), parent.analyticsTracker());
            case 25:
                return (T) new app.account3.SkillLevelViewModel(parent.userRepository(), parent.analyticsTracker());
            case 99:
                // getBaseUrl is called with the context each time get() runs for this id, not once
                // per provider.
                return (T) new app.profile3.StatsViewModel(parent.userRepository(), parent.statsRepository(), parent.analyticsTracker(),
                        parent.userClubRepository(), parent.featureFlagManager(), parent.assignmentRepository(),
                        app.wifi.RequestHelpers.getBaseUrl(parent.context()));
            case 61:
                // StartupGateProcessor takes no arguments, so this case uses neither parent nor
                // component.
                return (T) new app.completeprofile2.StartupGateProcessor();
            case 52:
                return (T) new app.account3.AirshipViewModel(parent.userRepository(), parent.analyticsTracker(), parent.airshipHelper(),
                        new app.airship.PushHelper(parent.sharedPreferences()));
            case 53:
                return (T) new app.account3.EmailSignupViewModel(parent.userRepository(),
                        validation.SignupChecks.INSTANCE.email(parent.context(), parent.userApi(userapi.UserApi.class, "auth-proxy/")), parent.analyticsTracker());
            case 54:
                return (T) new presentation.ChangeEmailViewModel(parent.userRepository());
            case 55:
                return (T) new viewmodel.LoginOptionsViewModel(parent.userRepository());
            case 63:
                return (T) new participantlist.EventParticipantListViewModel(((ViewModelComponentImpl) component).savedStateHandle,
                        parent.eventRepository());
            case 64:
                // The locale tag is read from the default Locale when get() runs, for example
                // en_US gives "en-US". Cases 64, 28, 92 and 93 each build their own
                // LeaderboardRepository over a LeaderboardApi client and a CourseStorage backed by
                // shared preferences and the range DAO.
                return (T) new leaderboard2.LeaderboardViewModel(new app.data.LeaderboardRepository(parent.userApi(leaderboard.LeaderboardApi.class, "auth-proxy/"),
                        new app.config.sync.CourseStorage(parent.sharedPreferences(), parent.appDatabase().getRangeDao())), parent.userRepository(),
                        parent.statsRepository(), parent.analyticsTracker(), new app.course.TournamentCourseLoader(parent.userApi(leaderboard.LeaderboardApi.class,
                        "auth-proxy/"), java.util.Locale.getDefault().getLanguage() + "-" + java.util.Locale.getDefault().getCountry()), parent.userClubRepository());
            case 28:
                return (T) new leaderboard2.LeaderboardViewModel2(new app.data.LeaderboardRepository(parent.userApi(leaderboard.LeaderboardApi.class, "auth-proxy/"),
                        new app.config.sync.CourseStorage(parent.sharedPreferences(), parent.appDatabase().getRangeDao())),
                        parent.userClubRepository(), parent.userRepository());
            case 92:
                return (T) new leaderboard2.RangeLeaderboardViewModel((android.app.Application) parent.context(),
                        new app.data.LeaderboardRepository(parent.userApi(leaderboard.LeaderboardApi.class, "auth-proxy/"),
                        new app.config.sync.CourseStorage(parent.sharedPreferences(), parent.appDatabase().getRangeDao())),
                        parent.userRepository(), parent.userClubRepository());
            case 93:
                return (T) new leaderboard2.ChallengeSetupViewModel(new app.data.LeaderboardRepository(parent.userApi(leaderboard.LeaderboardApi.class, "auth-proxy/"),
                        new app.config.sync.CourseStorage(parent.sharedPreferences(), parent.appDatabase().getRangeDao())), parent.userRepository(),
                        parent.serviceRepository(), new app.syntax.RangeGraphQlSource(parent.apolloClient(), parent.serviceRepository()));
            case 62:
                // ScoreMapper is built around the user repository, and the event repository goes
                // to the view model directly.
                return (T) new event.leaderboard.result.EventLeaderboardViewModel(parent.eventRepository(),
                        new event.leaderboard.result.ScoreMapper(parent.userRepository()));
            case 75:
                return (T) new app.account3.ThirdPartyLoginViewModel(parent.userRepository(), parent.serviceRepository(), parent.analyticsTracker());
            case 76:
                return (T) new app.account3.MarketingEmailsViewModel(parent.userRepository());
            case 77:
                return (T) new app.account3.RequiredFieldViewModel(new RequiredFieldValidationService(ValidationModule.INSTANCE.requiredRule(parent.context())), parent.userRepository());
            case 78:
                return (T) new app.auth.PasswordSignupViewModel(validation.SignupChecks.INSTANCE.password(parent.context()), parent.userRepository(), parent.analyticsTracker());
            case 68:
                return (T) new app.account2.OnboardingViewModel(new RequiredFieldValidationService(ValidationModule.INSTANCE.requiredRule(parent.context())), parent.userRepository(), parent.analyticsTracker());
            case 69:
                // The wrong-code error text is looked up from the string resource when get() runs,
                // using the context's resources at that moment. OneTimeCodeValidationService pairs
                // the required-field rule with a OneTimeCodeRule holding that text and the user
                // repository.
                return (T) new app.account2.OneTimeCodeViewModel(new app.onetimecode.OneTimeCodeValidationService(ValidationModule.INSTANCE.requiredRule(parent.context()),
                        new app.onetimecode.OneTimeCodeRule(parent.userRepository(), new app.validation.ErrorText(parent.context().getString(com.dralatia.library.R.string.verification_code_wrong)))),
                        parent.userRepository(), parent.analyticsTracker());
            case 98:
                return (T) new accountviewmodel.ConnectToAccountCodeViewModel(parent.userRepository());
            case 65:
                return (T) new app.account4.DeleteAccountViewModel(parent.userRepository(), parent.serviceRepository(), parent.analyticsTracker());
            case 70:
                return (T) new viewmodel.ScreenViewModel(parent.statsRepository());
            case 35:
                return (T) new app.feature.scoretype.ScoreTypeSelectorViewModel(((ViewModelComponentImpl) component).savedStateHandle, parent.statsRepository());
            case 36:
                return (T) new app.toggle.GameDetailsViewModel(parent.statsRepository(), parent.userRepository());
            case 80:
                return (T) new app.feature.stats.GameDetailsViewModel(parent.userRepository(), parent.statsRepository(), parent.analyticsTracker());
            case 31:
                return (T) new app.feature.stats.MultiShotEditViewModel(((ViewModelComponentImpl) component).savedStateHandle,
                        parent.statsRepository(), parent.userRepository(), parent.analyticsTracker());
            case 32:
                return (T) new app.feature.stats.EditShotViewModel(((ViewModelComponentImpl) component).savedStateHandle, parent.statsRepository());
            case 79:
                // RepositoryHolder wraps statsRepository(), and the view model never receives
                // statsRepository() directly.
                return (T) new app.feature.stats.GameStatsViewModel(((ViewModelComponentImpl) component).savedStateHandle,
                        new app.data.RepositoryHolder(parent.statsRepository()), parent.userRepository(), parent.analyticsTracker());
            case 89:
                return (T) new app.coach.AssignmentOverviewViewModel(parent.userRepository(),
                        new app.tagging.ProTaggedHolder(parent.assignmentRepository()), parent.analyticsTracker(), parent.assignmentRepository());
            case 91:
                return (T) new app.angrybirds.viewmodel.AngryBirdsViewModel(((ViewModelComponentImpl) component).savedStateHandle,
                        parent.communityRepository(), parent.featureFlagManager(), parent.userRepository());
            case 90:
                // MultiTypeHolder wraps assignmentRepository(), and case 89 wraps the same
                // repository in ProTaggedHolder instead.
                return (T) new app.assignment.AssignmentDetailsViewModel(((ViewModelComponentImpl) component).savedStateHandle, parent.userRepository(),
                        new app.common.MultiTypeHolder(parent.assignmentRepository()), parent.analyticsTracker());
            case 87:
                return (T) new app.bravalor.BravaLorViewModel(parent.statsRepository(), parent.userRepository(),
                        new app.core3.ModuleBindings(parent, 0, new ComponentHolder(parent)), parent.analyticsTracker());
            case 104:
                // RecapDispatcher nests a TournamentCourseLoader that uses the same
                // language-country locale tag as case 64, together with the stats and club
                // repositories.
                return (T) new app.recap.RecapViewModel(parent.userRepository(), new app.recap.RecapDispatcher(
                        new app.course.TournamentCourseLoader(parent.userApi(leaderboard.LeaderboardApi.class, "auth-proxy/"),
                        java.util.Locale.getDefault().getLanguage() + "-" + java.util.Locale.getDefault().getCountry()),
                        parent.statsRepository(), parent.userClubRepository()), new date.DateService(parent.context()), parent.featureFlagManager());
            case 102: {
                // One CountryMapper is created and passed to both DataSource and
                // SelectRangeViewModel, so the two share a single instance within this result. The
                // braces limit the local variable to this case.
                app.countries.CountryMapper countryMapper = new app.countries.CountryMapper((android.app.Application) parent.context());
                // RangeLocationUseCase chains the permission checker with a LocationRouteService.
                // That service is built from a MapsApi client plus new device-location settings
                // and client objects made from the context.
                return (T) new app.countries.SelectRangeViewModel(new app.countries.DataSource(parent.userClubRepository(), countryMapper), countryMapper,
                        new app.countries.RangeLocationUseCase(parent.permissionChecker(), new app.course.LocationRouteService(
                        parent.userApi(app.api.MapsApi.class, ""), new devicelocation.DeviceLocationSettings(parent.context()),
                        new devicelocation.DeviceLocationClient(parent.context()))), parent.eventRepository(), parent.userRepository());
            }
            case 101:
                return (T) new app.account3.AccountViewModel(parent.userRepository(), parent.analyticsTracker());
            case 40:
                // The distance type and speed unit are read from the user repository when get()
                // runs and handed to ScoreFormatter at that point.
                return (T) new app.feature.stats.PracticeStatsViewModel(parent.statsRepository(), parent.analyticsTracker(),
                        new app.wifi.ScoreFormatter(parent.context(), parent.userRepository().getDistanceType(), parent.userRepository().getSpeedUnit()),
                        parent.userClubRepository());
            case 88:
                return (T) new app.feature.stats.ClubsViewModel(parent.statsRepository(), parent.analyticsTracker());
            case 86:
                return (T) new app.dashboard.RangeChargeViewModel(parent.userClubRepository());
            case 83:
                return (T) new app.dashboard.RangeScanViewModel(parent.userRepository(), parent.userClubRepository(), parent.serviceRepository(),
                        new app.core3.ModuleBindings(parent, 0, new ComponentHolder(parent)), parent.analyticsTracker());
            case 84:
                return (T) app.dashboard.RangeDetailsViewModelProvider.create(parent);
            default:
                // Reached for any id without a case, with the id as the error's detail message.
                // Nothing checks the id earlier, so this is the first point where an unknown id
                // fails.
                throw new AssertionError(id);
        }
    }
}
