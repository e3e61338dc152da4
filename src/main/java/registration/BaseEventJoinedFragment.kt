package registration

/** The joined screen's Hilt base, under the name the screen imports. */
typealias BaseEventJoinedFragment<VM, S, I, E> = app.eventjoin.EventJoinedFragmentBase<VM, S, I, E>
