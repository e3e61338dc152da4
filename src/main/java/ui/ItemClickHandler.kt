package ui

/** A list's host that takes its rows' clicks (LanguageItemClickListener's modes other than 0). */
interface ItemClickHandler {
    fun onItemClick(item: Any?)

    companion object {
        /** Hands the clicked row's item to [handler]. */
        @JvmStatic
        fun handleItemClick(items: List<*>, handler: ItemClickHandler, position: Int) = handler.onItemClick(items[position])
    }
}
