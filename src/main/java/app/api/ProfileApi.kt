package app.api

/**
 * Retrofit service on the auth proxy. No call of the app goes through it yet.
 */
interface ProfileApi
