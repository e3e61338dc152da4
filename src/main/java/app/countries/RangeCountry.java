/*
 * Value pairing a CountryInfo with its list of ranges. equals, hashCode and toString all use both
 * fields.
 */
package app.countries;

import app.events.CountryInfo;
import app.tracer.ListFormatter;

import java.util.ArrayList;

public final class RangeCountry implements ClubSpec {
    public final CountryInfo countryInfo;
    public final ArrayList ranges;

    public RangeCountry(CountryInfo countryInfo, ArrayList arrayList) {
        this.countryInfo = countryInfo;
        this.ranges = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RangeCountry)) {
            return false;
        }
        RangeCountry rangeCountry = (RangeCountry) obj;
        CountryInfo countryInfo = rangeCountry.countryInfo;
        // A null countryInfo on this object throws NullPointerException here; a null on the other
        // object just gives false.
        if (!this.countryInfo.equals(countryInfo)) {
            return false;
        }
        return this.ranges.equals(rangeCountry.ranges);
    }

    public final int hashCode() {
        // Combines with multiplier 31; for example, hashes 2 and 5 give 2 * 31 + 5 = 67. The order
        // of the fields changes the result.
        int hashCode2 = this.countryInfo.hashCode() * 31;
        return this.ranges.hashCode() + hashCode2;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RangeCountry(countryInfo=");
        sb.append(this.countryInfo);
        sb.append(", ranges=");
        return ListFormatter.appendAndClose(")", sb, this.ranges);
    }
}
