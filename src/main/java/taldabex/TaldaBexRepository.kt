package taldabex

/** The virtual golf course selector's repository: the app's settings repository, which keeps the virtual courses. */
typealias TaldaBexRepository = app.course.ServiceRepository
