/*
 * Carries a GraphQL __typename plus three optional type-specific parts; toString prints them with
 * on-prefixed labels.
 */
package app.graphql

data class Details(
    val __typename: String,
    val background: BackgroundWrapper?,
    val basic: BasicWrapper?,
    val openFieldGame: StepsDefinitionData?,
) {
    override fun toString(): String =
        "Details(__typename=$__typename, onBackground=$background, onBasic=$basic, onOpenFieldGame=$openFieldGame)"
}
