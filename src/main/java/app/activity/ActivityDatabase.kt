package app.activity

/** The assignments table's DAO as ActivityQueryCallable and AssignmentRepository name it. */
typealias ActivityDatabase = dao.ClubItem
