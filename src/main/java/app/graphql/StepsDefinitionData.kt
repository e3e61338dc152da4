package app.graphql

/** Details' name for the open-field game part that BackgroundAdapter reads as OpenFieldGameWrapper. */
typealias StepsDefinitionData = OpenFieldGameWrapper
