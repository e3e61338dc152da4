/*
 * Property-less analytics event whose name is chosen from a fixed table by an integer index given
 * at construction.
 */
package app.events3;

import app.tracking.SimpleEvent;

public final class ScreenActionEvent extends SimpleEvent {
    public final int index;

    public ScreenActionEvent(int index) {
        this.index = index;
    }

    @Override
    public final String getName() {
        // Indexes 0 through 28 each select a named screen action. For example, 7 gives "Open My
        // Bag" and 20 gives "Expand Dralatia30 Insight".
        switch (this.index) {
            case 0:
                return "Change Profile Name";
            case 1:
                return "Delete Account";
            case 2:
                return "Click FAQ";
            case 3:
                return "Link GDO";
            case 4:
                return "Open Assignment Overview";
            case 5:
                return "Open Contact Us Screen";
            case 6:
                return "Open Edit Profile Screen";
            case 7:
                return "Open My Bag";
            case 8:
                return "Open Privacy Policy Screen";
            case 9:
                return "Open Profile Tab";
            case 10:
                return "Reset Handicap";
            case 11:
                return "Submit Service Ticket";
            case 12:
                return "Unlink GDO";
            case 13:
                return "Exit Session Recap";
            case 14:
                return "Open Session Recap All Clubs View";
            case 15:
                return "Open Session Recap";
            case 16:
                return "Add Club";
            case 17:
                return "Change Club";
            case 18:
                return "Delete Club";
            case 19:
                return "Edit Club";
            case 20:
                return "Expand Dralatia30 Insight";
            case 21:
                return "Open Add Club Screen";
            case 22:
                return "Open Club Details Screen";
            case 23:
                return "Open Club Edit Screen";
            case 24:
                return "Open Edit Shot Screen";
            case 25:
                return "Open Glossary Screen";
            case 26:
                return "Open Mulligan Dialog";
            case 27:
                return "Open Multi Shot Edit Screen";
            case 28:
                return "Open My Stats Tab";
            default:
                // Any index outside 0 to 28, including negative values, falls through to this
                // name.
                return "Open Shot Details Screen";
        }
    }
}
