package app.feedback

/**
 * The user's last answer to the app-review prompt. Stored by ordinal ("last_review_state"), so the
 * order is fixed: no answer, approved, disapproved.
 */
enum class ReviewState { NONE, APPROVE, DISAPPROVE }
