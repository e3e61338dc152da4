package app.course

/** A directions answer whose status is not "OK" (LocationRouteService.executeRequest). */
class RouteStatusException(message: String) : Exception(message)
