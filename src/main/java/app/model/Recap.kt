package app.model

/**
 * Base for game mode recaps; each must supply its RecapData.
 */
abstract class Recap {

    abstract val recapData: RecapData

}
