/*
 * Holds an ItemViewHolder binding and builds the holder on that binding's root view.
 */
package app.leaderboard

import frequencylimit.ItemViewHolder

class SimpleViewHolder(val binding: ItemViewHolder) : BaseItemHolder(binding.root)
