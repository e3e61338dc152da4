package app.databinding

/** The session details' binding under the name its scroll listeners (app.gamestats) import. */
typealias GameDetailsBinding = databinding.GameDetailsBinding
