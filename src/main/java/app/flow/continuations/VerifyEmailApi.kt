package app.flow.continuations

import com.apollographql.apollo3.ApolloClient

/**
 * The e-mail verification runs as the GraphQL verifyEmail mutation on this client.
 */
class VerifyEmailApi(val client: ApolloClient)
