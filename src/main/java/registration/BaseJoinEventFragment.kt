package registration

/** The join form's Hilt base, under the name the form imports. */
typealias BaseJoinEventFragment<VM, S, I, E> = app.eventjoin.JoinEventFragmentBase<VM, S, I, E>
