/*
 * Picks the first automated action that carries a known behavior type, and wraps an item usage in
 * a settings action item.
 */
package app.ui5

/**
 * A null behaviors set counts as no match.
 */
fun List<AutomatedAction>.firstMatchingItem() : AutomatedAction? = firstOrNull { action -> action.behaviors?.any { type -> type in ActionTypes.allTypes } == true }

fun ItemUsage.create(
    speedOnline: Boolean = false,
    enabled: Boolean = false,
    behavior: Descriptor? = null
) = SettingsActionItem(this, enabled = enabled, speedOnline = speedOnline, behaviors = behavior?.let { setOf(it) })
