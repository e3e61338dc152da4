package app.preview

/**
 * Holds the object a list's pieces call back into: the course picker's rows reach their adapter,
 * and its tee rows the picker, through [target].
 */
class PreviewOwner(val target: Any?)
