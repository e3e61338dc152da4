package app.leaderboard3

import app.model.Tee

/** The kinds of tee a leaderboard category names, known by the tee's name. */
enum class TeeType(private val teeName: String) {
    Red("red"), White("white"), Blue("blue"), Black("black"), Gold("gold"), Green("green"),
    Six("6"), Twelve("12"), Eighteen("18"), Rojo("rojo"), Negro("negro"), Amarillo("amarillo");

    companion object {
        /** The kind of [tee] (its name, in any case), or null for no tee or another name. */
        fun of(tee: Tee?): TeeType? = tee?.let { t -> entries.firstOrNull { it.teeName.equals(t.name.trim(), ignoreCase = true) } }
    }
}
