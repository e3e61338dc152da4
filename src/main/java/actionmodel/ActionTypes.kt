/*
 * Holds fixed lists of action types and two list checks built on them: one for any pager-next
 * variant, one for cancel or dismiss.
 */
package actionmodel

val pagerNextTypes = listOf(ActionType.PAGER_NEXT, ActionType.PAGER_NEXT_OR_DISMISS, ActionType.PAGER_NEXT_OR_FIRST)
val allTypes = listOf(
    ActionType.CANCEL, ActionType.DISMISS, ActionType.PAGER_NEXT,
    ActionType.PAGER_PREVIOUS, ActionType.PAGER_NEXT_OR_DISMISS,
    ActionType.PAGER_NEXT_OR_FIRST, ActionType.PAGER_PAUSE, ActionType.PAGER_RESUME
)

/**
 * True on the first element found in pagerNextTypes; an empty list yields false.
 */
fun List<ActionType>.containsPagerNext() = any { type ->
    pagerNextTypes.contains(type)
}

fun List<ActionType>.isCancelOrDismiss() = contains(ActionType.CANCEL) || contains(ActionType.DISMISS)
