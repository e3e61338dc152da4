package app.api

import api.TokenApi

/**
 * Retrofit service on the apps back end (the base URL of the GraphQL endpoint). The token
 * sources reach its refresh token call through [TokenApi].
 */
interface AppsApi : TokenApi
