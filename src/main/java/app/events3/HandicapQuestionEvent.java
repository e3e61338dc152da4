/*
 * Analytics event type whose attributes field is filled by one of two constructors. One builds a
 * two-entry property map from a handicap flag and a profile source. The other stores an
 * AutofillId.
 */
package app.events3;

import kotlin.NoWhenBranchMatchedException;

import android.view.autofill.AutofillId;

import models.NamedProperties;
import app.handicap2.ProfileSource;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class HandicapQuestionEvent implements NamedProperties {
    public final Object attributes;

    public HandicapQuestionEvent(boolean z, ProfileSource profileSource) {
        String obj;
        Pair pair = new Pair("Handicap", Boolean.valueOf(z));
        int ordinal = profileSource.ordinal();
        // Ordinal 0 maps to "Create Profile" and ordinal 1 to "Edit Profile". Any other ordinal
        // throws NoWhenBranchMatchedException.
        if (ordinal == 0) {
            obj = "Create Profile";
        } else if (ordinal == 1) {
            obj = "Edit Profile";
        } else {
            throw new NoWhenBranchMatchedException();
        }
        this.attributes = MapsKt.mapOf(pair, new Pair("Source", obj));
    }

    @Override
    public String getName() {
        return "Handicap Question";
    }

    @Override
    public Map getProperties() {
        // The cast holds only for instances built by the first constructor. One holding an
        // AutofillId throws ClassCastException here.
        return (Map) this.attributes;
    }

    public HandicapQuestionEvent(AutofillId autofillId) {
        this.attributes = autofillId;
    }
}
