package app.events3;

import C2.y_2;

import android.view.autofill.AutofillId;

import models.NamedProperties;
import app.handicap2.ProfileSource;

import java.util.Map;

import rg.l;

import sg.B_2;

public final class HandicapQuestionEvent implements NamedProperties {
    public final Object attributes;

    public HandicapQuestionEvent(boolean z, ProfileSource profileSource) {
        String obj;
        l pair = new l("Handicap", Boolean.valueOf(z));
        // Source follows the ProfileSource declaration order: 0 and 1 are named and any other
        // ordinal throws, so reordering the constants changes what is reported.
        int ordinal = profileSource.ordinal();
        if (ordinal == 0) {
            obj = "Create Profile";
        } else if (ordinal == 1) {
            obj = "Edit Profile";
        } else {
            throw new y_2(0);
        }
        this.attributes = B_2.g(pair, new l("Source", obj));
    }

    @Override
    public String getName() {
        return "Handicap Question";
    }

    /**
     * Only instances from the boolean constructor hold a map.
     */
    @Override
    public Map getProperties() {
        return (Map) this.attributes;
    }

    public HandicapQuestionEvent(AutofillId autofillId) {
        this.attributes = autofillId;
    }
}
