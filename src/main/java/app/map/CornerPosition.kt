package app.map

/** Which option of a boxed switch the shuttle is on, and so which of its corners are round. */
enum class CornerPosition { Start, Middle, End }
