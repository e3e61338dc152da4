package Gd

/*
 * Hilt's activity injectors (the *_GeneratedInjector interfaces) that the activity component,
 * app.di.AppComponent, implements and app.clubs.ui.ActivityInjector casts to. Their activities
 * have no injected members, so they declare none.
 */
interface h_2
interface j_2
interface m_2
interface p_2
interface s_2
interface C_2
interface F_2
interface N_2
interface O_2
interface P_2
interface Q_2
interface X_2
interface HybridRangeSelectorCallback
interface LanguageCallback
interface LeaderboardCallback
interface LocationSelectorCallback2
interface MainNavigationCallback
interface OnboardingCallback
interface N0_2
interface S0_2
interface ScanQRCodeCallback
interface ScoreboardCallback2
interface UnableToConnectCallback
interface UnlinkGdoCallback
interface z1_2
interface C1_2
