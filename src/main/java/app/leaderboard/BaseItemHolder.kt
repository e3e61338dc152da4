package app.leaderboard

/** The plain list holder (BaseHolderD: it only hands its view on), under the name SimpleViewHolder extends. */
typealias BaseItemHolder = BaseHolderD
