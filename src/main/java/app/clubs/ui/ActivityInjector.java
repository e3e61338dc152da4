/*
 * Performs a one-time setup step for one screen, chosen by the integer kind passed in with the
 * screen object. A caller builds an instance with the screen and its kind, then calls a(), whose
 * switch downcasts the screen to the class that kind stands for. Every branch except kind 27
 * checks and sets the screen's injected flag, then casts the screen's generated component to an
 * expected type and uses it, which throws at once if the component has the wrong type. Kind 4 also
 * builds an ActiveGameModesUseCase and stores it on the screen. Kind 27 instead runs a call
 * sequence on the screen with the appcompat key.
 */
package app.clubs.ui;

import com.dralatia.library.oss.OssActivity;
import com.dralatia.library.view.activities.AddClubActivity;
import com.dralatia.library.view.activities.AssessmentInfoPopoverActivity;
import com.dralatia.library.view.activities.BayTypeInfoActivity;
import com.dralatia.library.view.activities.ChangeProfileNameActivity;
import com.dralatia.library.view.activities.CheckOutGamesActivity;
import com.dralatia.library.view.activities.ContactUsActivity;
import com.dralatia.library.view.activities.CountrySelectorActivity;
import com.dralatia.library.view.activities.CourseSpecifierActivity;
import com.dralatia.library.view.activities.FaqActivity;
import com.dralatia.library.view.activities.GetRangeChargeActivity;
import com.dralatia.library.view.activities.GlobalTournamentActivity;
import com.dralatia.library.view.activities.GlobalTournamentScoreboardActivity;
import com.dralatia.library.view.activities.HybridRangeSelectorActivity;
import com.dralatia.library.view.activities.LanguageActivity;
import com.dralatia.library.view.activities.LauncherActivity;
import com.dralatia.library.view.activities.LeaderboardActivity;
import com.dralatia.library.view.activities.LocationSelectorModalActivity;
import com.dralatia.library.view.activities.MainNavigationActivity;
import com.dralatia.library.view.activities.OnboardingActivity;
import com.dralatia.library.view.activities.RangeDetailActivity;
import com.dralatia.library.view.activities.RangeSelectorActivity;
import com.dralatia.library.view.activities.ScanQRCodeActivity;
import com.dralatia.library.view.activities.ScoreboardActivity;
import com.dralatia.library.view.activities.UnableToConnectActivity;
import com.dralatia.library.view.activities.UnlinkGdoActivity;
import com.dralatia.library.view.activities.UnlinkGdoChangePasswordActivity;
import com.dralatia.library.view.activities.WiFiConnectorActivity;
import app.di.ActivityComponentImpl;
import app.filters.GameModeFilter;
import app.flags.FeatureFlagManager;
import app.io.coroutine.OssComponent;
import app.modes.GameModeMapper;
import app.usecases.ActiveGameModesUseCase;

/**
 * Implements g.a_2 through a(); no branch reads the e.j_2 argument, so behaviour depends only on
 * kind and target.
 */
public final class ActivityInjector implements g.a_2 {
    /**
     * Chooses the branch in a(): 0 to 27 name specific screens, and any other value, negatives
     * included, lands on the OssActivity branch.
     */
    public final int kind;

    /**
     * The second argument becomes kind and must match the runtime class of target, e.g. kind 4
     * needs a CheckOutGamesActivity, or the downcast in a() throws ClassCastException.
     */
    public ActivityInjector(k.g_2 target, int g) {
        
        this.kind = g;
        this.target = target;
    }

    /**
     * Typed as k.g_2 so one field can hold any of the screens; each branch downcasts it to its own
     * class.
     */
    public final k.g_2 target;

    @Override
    public final void a(e.j_2 context) {
        // kind is final, so an instance always takes the same branch; a different screen needs its
        // own ActivityInjector.
        switch (kind) {
            
            case 0:
                AddClubActivity activity = (AddClubActivity) target;

                // The flag is set before the component is read, so a later a() call on the same
                // screen instance finds it true and skips the whole block.
                if (!activity.injected) {
                    activity.injected = true;
                    // Casting and touching the component fails fast when injection is misconfigured.
                    ((ServiceContainer) activity.generatedComponent()).getClass();
                }
                break;

            
            // Kinds 1 to 3 and 5 to 26 repeat the kind 0 pattern; only the screen class and the
            // component type change.
            case 1:
                AssessmentInfoPopoverActivity assessmentInfoActivity = (AssessmentInfoPopoverActivity) target;
                if (!assessmentInfoActivity.injected) {
                    assessmentInfoActivity.injected = true;
                    ((AssessmentInfoComponent) assessmentInfoActivity.generatedComponent()).getClass();
                }
                break;

            
            case 2:
                BayTypeInfoActivity bayInfoActivity = (BayTypeInfoActivity) target;
                if (!bayInfoActivity.injected) {
                    bayInfoActivity.injected = true;
                    ((BayTypeInfoComponent) bayInfoActivity.generatedComponent()).getClass();
                }
                break;

            
            case 3:
                ChangeProfileNameActivity changeNameActivity = (ChangeProfileNameActivity) target;
                if (!changeNameActivity.injected) {
                    changeNameActivity.injected = true;
                    ((ChangeProfileNameComponent) changeNameActivity.generatedComponent()).getClass();
                }
                break;

           
            case 4:
                CheckOutGamesActivity checkOutGamesActivity = (CheckOutGamesActivity) target;
                // Without this guard a second call would replace activeGameModesUseCase with a new
                // instance.
                if (!checkOutGamesActivity.injected) {
                    checkOutGamesActivity.injected = true;
                    // The component is cast to ActivityComponent and then to
                    // ActivityComponentImpl, so it must be that concrete class; its
                    // singletonComponent field exposes featureFlagManagerProvider.
                    ActivityComponentImpl component = (ActivityComponentImpl) (ActivityComponent) checkOutGamesActivity.generatedComponent();
                    // Each injection creates new mapper and filter objects, both built with 10,
                    // while the flag manager is whatever the provider's get() returns, cast to
                    // FeatureFlagManager.
                    checkOutGamesActivity.activeGameModesUseCase = new ActiveGameModesUseCase(
                            new GameModeMapper(10),
                            new GameModeFilter(10),
                            (FeatureFlagManager) component.singletonComponent.featureFlagManagerProvider.get());
                }
                break;

            
             case 5:
                ContactUsActivity contactUsActivity = (ContactUsActivity) target;
                if (!contactUsActivity.injected) {
                    contactUsActivity.injected = true;
                    ((ContactUsComponent) contactUsActivity.generatedComponent()).getClass();
                }
                break;

            
          
            case 6:
                CountrySelectorActivity countrySelectorActivity = (CountrySelectorActivity) target;
                if (!countrySelectorActivity.injected) {
                    // The component must implement TeeShotData, a name that does not follow the
                    // screen's; swapping in a type the component lacks makes this cast throw
                    // ClassCastException.
                    countrySelectorActivity.injected = true;
                    ((TeeShotData) countrySelectorActivity.generatedComponent()).getClass();
                }
                break;

            
            case 7:
                CourseSpecifierActivity courseSpecifierActivity = (CourseSpecifierActivity) target;
                if (!courseSpecifierActivity.injected) {
                    courseSpecifierActivity.injected = true;
                    ((CourseSpecifierComponent) courseSpecifierActivity.generatedComponent()).getClass();
                }
                break;

           
            case 8:
                FaqActivity faqActivity = (FaqActivity) target;
                if (!faqActivity.injected) {
                    faqActivity.injected = true;
                    ((FaqComponent) faqActivity.generatedComponent()).getClass();
                }
                break;

            
            case 9:
                GetRangeChargeActivity getRangeChargeActivity = (GetRangeChargeActivity) target;
                if (!getRangeChargeActivity.injected) {
                    getRangeChargeActivity.injected = true;
                    ((GetRangeChargeComponent) getRangeChargeActivity.generatedComponent()).getClass();
                }
                break;

            
            
            case 10:
                GlobalTournamentActivity globalTournamentActivity = (GlobalTournamentActivity) target;
                if (!globalTournamentActivity.injected) {
                    globalTournamentActivity.injected = true;
                    ((GlobalTournamentComponent) globalTournamentActivity.generatedComponent()).getClass();
                }
                break;

           
            case 11:
            	
                GlobalTournamentScoreboardActivity tournamentScoreboardActivity = (GlobalTournamentScoreboardActivity) target;
                if (!tournamentScoreboardActivity.injected) {
                    // As with kind 6, the required type, DisconnectAction, does not follow the
                    // screen name, but the component must still implement it.
                    tournamentScoreboardActivity.injected = true;
                    ((DisconnectAction) tournamentScoreboardActivity.generatedComponent()).getClass();
                }
                break;

            
             case 12: 
                // The Callback types cast to here and in later cases are empty interfaces, so the
                // cast only checks the component's type and adds no methods.
                HybridRangeSelectorActivity hybridRangeActivity = (HybridRangeSelectorActivity) target;
                if (!hybridRangeActivity.injected) {
                    hybridRangeActivity.injected = true;
                    ((HybridRangeSelectorCallback) hybridRangeActivity.generatedComponent()).getClass();
                }
                break;

            
            case 13:
                LanguageActivity languageActivity = (LanguageActivity) target;
                if (!languageActivity.injected) {
                    languageActivity.injected = true;
                    ((LanguageCallback) languageActivity.generatedComponent()).getClass();
                }
                break;

            
            case 14:
                LauncherActivity launcherActivity = (LauncherActivity) target;
                if (!launcherActivity.injected) {
                    launcherActivity.injected = true;
                    ((LauncherCallback) launcherActivity.generatedComponent()).getClass();
                }
                break;

            case 15:
                LeaderboardActivity leaderboardActivity = (LeaderboardActivity) target;
                if (!leaderboardActivity.injected) {
                    leaderboardActivity.injected = true;
                    ((LeaderboardCallback) leaderboardActivity.generatedComponent()).getClass();
                }
                break;

            
            case 16:
                LocationSelectorModalActivity locSelectorActivity = (LocationSelectorModalActivity) target;
                if (!locSelectorActivity.injected) {
                    locSelectorActivity.injected = true;
                    ((LocationSelectorCallback2) locSelectorActivity.generatedComponent()).getClass();
                }
                break;

            
            case 17:
                MainNavigationActivity mainNavActivity = (MainNavigationActivity) target;
                if (!mainNavActivity.injected) {
                    mainNavActivity.injected = true;
                    ((MainNavigationCallback) mainNavActivity.generatedComponent()).getClass();
                }
                break;

            
            case 18:
                OnboardingActivity onboardingActivity = (OnboardingActivity) target;
                if (!onboardingActivity.injected) {
                    onboardingActivity.injected = true;
                    ((OnboardingCallback) onboardingActivity.generatedComponent()).getClass();
                }
                break;

            
            case 19:
                RangeDetailActivity rangeDetailActivity = (RangeDetailActivity) target;
                if (!rangeDetailActivity.injected) {
                    rangeDetailActivity.injected = true;
                    ((RangeDetailComponent) rangeDetailActivity.generatedComponent()).getClass();
                }
                break;

            
            
            case 20:
                RangeSelectorActivity rangeSelectorActivity = (RangeSelectorActivity) target;
                if (!rangeSelectorActivity.injected) {
                    // The component of RangeSelectorActivity must implement AuthSuccessType,
                    // another type whose name does not follow the screen's.
                    rangeSelectorActivity.injected = true;
                    ((AuthSuccessType) rangeSelectorActivity.generatedComponent()).getClass();
                }
                break;

            
            case 21:
                ScanQRCodeActivity qrCodeActivity = (ScanQRCodeActivity) target;
                if (!qrCodeActivity.injected) {
                    qrCodeActivity.injected = true;
                    ((ScanQRCodeCallback) qrCodeActivity.generatedComponent()).getClass();
                }
                break;

            
            case 22:
                ScoreboardActivity scoreboardActivity = (ScoreboardActivity) target;
                if (!scoreboardActivity.injected) {
                    scoreboardActivity.injected = true;
                    ((ScoreboardCallback2) scoreboardActivity.generatedComponent()).getClass();
                }
                break;

           
            case 23:
                UnableToConnectActivity connectActivity = (UnableToConnectActivity) target;
                if (!connectActivity.injected) {
                    connectActivity.injected = true;
                    ((UnableToConnectCallback) connectActivity.generatedComponent()).getClass();
                }
                break;

            case 24:
                UnlinkGdoActivity unlinkGdoActivity = (UnlinkGdoActivity) target;
                if (!unlinkGdoActivity.injected) {
                    unlinkGdoActivity.injected = true;
                    ((UnlinkGdoCallback) unlinkGdoActivity.generatedComponent()).getClass();
                }
                break;

           
            case 25:
                UnlinkGdoChangePasswordActivity unlinkPasswordActivity = (UnlinkGdoChangePasswordActivity) target;
                if (!unlinkPasswordActivity.injected) {
                    unlinkPasswordActivity.injected = true;
                    ((UnlinkGdoChangePasswordComponent) unlinkPasswordActivity.generatedComponent()).getClass();
                }
                break;

            
            case 26:
                WiFiConnectorActivity wifiActivity = (WiFiConnectorActivity) target;
                if (!wifiActivity.injected) {
                    wifiActivity.injected = true;
                    ((WiFiConnectorComponent) wifiActivity.generatedComponent()).getClass();
                }
                break;

           
            // Kind 27 has no injected guard and no downcast, so it runs on every a() call and
            // works on target as a plain k.g_2.
            case 27:
                // Restores the state saved under the appcompat key before the delegate is created.
                k.g_2 hostActivity = target;
                // The v() result is kept in one local so b() and f() go to the same object, with
                // the appcompat key call on target's d.d between them.
                k.k_2 baseActivity = hostActivity.v();
                baseActivity.b();
                ((B5.b_2) hostActivity.d.d).e("androidx:appcompat");
                baseActivity.f();
                break;

            
            // Reached for kind 28 and above or any negative kind; target must then be an
            // OssActivity.
            default:
                OssActivity ossActivity = (OssActivity) target;
                // Guarded like the numbered cases, so this block runs at most once per OssActivity
                // instance.
                if (!ossActivity.injected) {
                    ossActivity.injected = true;
                    ((OssComponent) ossActivity.generatedComponent()).getClass();
                }
                break;
        }
    }
}
