package app.model

/** The features Home opens from its feature cards. */
enum class DashboardFeature { ANGRY_BIRDS }
