package app.util

/** An assignment as the step that marks assignments viewed reads it (CollectNamesContinuation): the table's row. */
typealias ActivityModel = app.assignment3.Assignment
