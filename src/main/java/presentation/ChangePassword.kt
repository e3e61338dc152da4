package presentation

import app.account3.AuthStateMarker
import app.account3.SignedOutStateSingleton

/*
 * The current-password step's names (ChangePasswordEnterCurrentFragment): it runs on
 * app.account3.RequiredFieldViewModel, its intents, effect and states.
 */

typealias EnterCurrentViewModel = app.account3.RequiredFieldViewModel
typealias EnterCurrentState = app.account3.AsyncState
typealias EnterCurrentAction = app.account3.AllClubsHost
typealias EnterCurrentEffect = app.account3.GoToChangePasswordEnterNew

/** The back end refused the password (the view model's signed-in singleton). */
typealias WrongPasswordError = app.account3.SignedInStateSingleton

/** The view model's refresh singleton, which the step renders as an error state. */
typealias ValidationError = app.account3.RefreshStateSingleton

/** Nothing checked yet: the view model's first state. */
val IdleState: AuthStateMarker get() = SignedOutStateSingleton.instance
