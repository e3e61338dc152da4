package app.account

/** The signed-in user as the app keeps it: [User] under the name the user API side uses. */
typealias UserModel = User
