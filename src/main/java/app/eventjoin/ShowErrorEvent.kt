package app.eventjoin

import registration.JoinEventEffect

/** The event screens' error effect (JoinEventViewModel's, as ErrorRouter emits it): one error dialog. */
typealias ShowErrorEvent = JoinEventEffect.ShowError
