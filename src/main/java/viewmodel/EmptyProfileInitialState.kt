package viewmodel

/** ConnectToAccountFragment's name for its view model's (EmptyProfileViewModel) state. */
typealias EmptyProfileInitialState = app.account2.SignupState
