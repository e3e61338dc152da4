package app.tagging

/**
 * What the coach's assignment overview is built with: [value] is the coach's repository (an
 * app.coroutines.AssignmentRepository), which the overview and the step that marks assignments
 * viewed ([primary]) read.
 */
class ProTaggedHolder(val value: Any) {
    val primary: Any
        get() = value
}
