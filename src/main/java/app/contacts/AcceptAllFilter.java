/*
 * Predicate over strings that returns true for every input, whatever its value.
 */
package app.contacts;

import java.util.regex.Pattern;

public final class AcceptAllFilter implements ze.q_2 {
    @Override
    public final boolean apply(Object obj) {
        String str = (String) obj;
        Pattern pattern = VersionPatterns.versionPattern;
        return true;
    }
}
