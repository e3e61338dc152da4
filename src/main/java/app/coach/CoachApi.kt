package app.coach

/**
 * Retrofit service of the coach back end. No call of the app goes through it yet.
 */
interface CoachApi
