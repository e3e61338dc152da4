package validation

import app.graphql.IsProfaneQuery
import com.apollographql.apollo3.ApolloClient

/**
 * Checks the create-event form's free text (its title and description) with the back end's
 * profanity check (GraphQL isProfane).
 */
class TextValidator(private val apollo: ApolloClient) {

    /** Whether the back end finds [text] profane; an empty text is not sent. */
    suspend fun isInvalid(text: String): Boolean =
        text.isNotBlank() && apollo.query(IsProfaneQuery(text)).execute().dataAssertNoErrors.isProfane?.isProfane == true
}
