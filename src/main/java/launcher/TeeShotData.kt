package launcher

import app.mvi.ViewState

/** The view state LauncherActivity renders. */
interface TeeShotData : ViewState
