package launcher

import app.mvi.UiEffect

/** An effect LauncherActivity handles. */
interface AuthEffect : UiEffect
