package app.activity

/** The assignment an assignment's details show: the table's row. */
typealias ActivityModel = app.assignment3.Assignment
