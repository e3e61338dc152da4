/*
 * Builds Home's DashboardViewModel from the app's ServiceModule in one call, wiring the module's
 * singletons together with repositories and helpers made fresh here. Several of these objects are
 * built once and passed to more than one consumer, so those consumers share them. The view model's
 * constructor is positional, so the arguments must keep its order.
 */
package app.dashboard

import app.api.MapsApi
import app.coroutine.EventDayFormatter
import app.coroutine.EventListRepository
import app.course.LocationRouteService
import app.course.TournamentCourseLoader
import app.di.ServiceModule
import app.flow.continuations.VerifyEmailApi
import app.flow.continuations.VerifyEmailRepository
import app.navigation.Navigator
import app.notifications.NotificationHelper
import app.rating.RatingContext
import app.rating.ReviewBindings
import app.scanner.ScannerRepository
import app.state.AppStateStore
import devicelocation.DeviceLocationClient
import devicelocation.DeviceLocationSettings
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import leaderboard.LeaderboardApi
import java.time.Clock
import java.util.Locale

/**
 * Builds Home's view model from the app's singletons, as the view-model component provides it. The
 * device's location comes through the location stand-in (devicelocation), since Play services' own
 * location service is not on the device.
 */
object DashboardViewModelProvider {
    @JvmStatic
    fun create(services: ServiceModule): DashboardViewModel {
        val app = services.application()
        // The same user repository also goes into the e-mail verification repository and the
        // Navigator.
        val users = services.userRepository()
        // Shared with EventListRepository, which reads the same ranges for its event lists.
        val ranges = services.userClubRepository()
        // One ReviewBindings instance is handed both to the view model and to RatingContext.
        val reviews = ReviewBindings(app, services.sharedPreferences())
        // Read once, when the view model is built: English in the US gives the leaderboard loader
        // the tag "en-US", and a later locale change is not picked up.
        val locale = Locale.getDefault()
        // One verification repository backs both ScannerRepository and VerificationEmailSource.
        val verifyEmail = VerifyEmailRepository(users, VerifyEmailApi(services.apolloClient()))
        return DashboardViewModel(
            users,
            ranges,
            reviews,
            services.permissionChecker(),
            LocationRouteService(services.userApi(MapsApi::class.java, ""),
                DeviceLocationSettings(app), DeviceLocationClient(app)),
            services.serviceRepository(),
            services.analyticsTracker(),
            services.airshipHelper(),
            TournamentCourseLoader(services.userApi(LeaderboardApi::class.java, "auth-proxy/"),
                "${locale.language}-${locale.country}"),
            EventListRepository(services.eventRepository(), ranges, EventDayFormatter(app)),
            services.featureFlagManager(),
            services.sharedPreferences(),
            FirebaseAnalytics.getInstance(app),
            NotificationHelper(),
            ReviewManagerFactory.create(app),
            AppStateStore(services.eventRepository()),
            ScannerRepository(verifyEmail),
            VerificationEmailSource(verifyEmail),
            Navigator(users),
            RatingContext(reviews, Clock.systemDefaultZone()),
        )
    }
}
