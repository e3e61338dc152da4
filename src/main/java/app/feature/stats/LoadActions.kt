package app.feature.stats

/** The details' info menu item: the view model opens the glossary. */
object FirstLoadAction : InitAction

/** The details' compare menu item: the view model opens the multi-shot edit of the club's shots. */
object SecondLoadAction : InitAction
