package app.dashboard

import app.api.MapsApi
import app.course.LocationRouteService
import app.di.ServiceModule
import app.map.leaderboard.HomeRangeViewModel
import app.map.leaderboard.HomeRangeViewModel2
import devicelocation.DeviceLocationClient
import devicelocation.DeviceLocationSettings

/**
 * Builds the range details' view model (RangeDetailActivity) from the app's singletons, as the
 * view-model component provides it; the location comes through the location stand-in, as Home's.
 */
object RangeDetailsViewModelProvider {
    @JvmStatic
    fun create(services: ServiceModule): HomeRangeViewModel2 {
        val app = services.application()
        return HomeRangeViewModel2(
            services.userRepository(),
            services.userClubRepository(),
            LocationRouteService(services.userApi(MapsApi::class.java, ""),
                DeviceLocationSettings(app), DeviceLocationClient(app)),
            services.permissionChecker(),
            app,
            services.analyticsTracker(),
        )
    }

    /** The find-range page's view model (FindRangeFragment), on the same singletons and location stand-in. */
    @JvmStatic
    fun createHomeRange(services: ServiceModule): HomeRangeViewModel {
        val app = services.application()
        return HomeRangeViewModel(services.userRepository(), services.userClubRepository(), services.permissionChecker(),
            LocationRouteService(services.userApi(MapsApi::class.java, ""), DeviceLocationSettings(app), DeviceLocationClient(app)),
            services.analyticsTracker())
    }
}
